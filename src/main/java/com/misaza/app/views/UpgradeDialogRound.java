/*
 * Both constructors set how the dialog may be cancelled and pass the second button's text and
 * listener to build. build lays out the title, the description and a row of two equal-width
 * buttons. Each button is wrapped so that a tap dismisses the dialog before its listener runs.
 * show then sizes the window.
 */
package com.misaza.app.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Offers a new version: its name and what is new, with an upgrade button and a second button
 * ("later", or "exit" for an upgrade that can't be put off). Either button closes the dialog and
 * goes to its listener.
 */
public class UpgradeDialogRound extends Dialog {

	/** theme: the dialog's style. */
	public UpgradeDialogRound(Context context, int theme, String versionName, String description,
			boolean cancelable, View.OnClickListener onUpgrade, View.OnClickListener onLater) {
		super(context, theme);
		// Passing false stops the back key from closing the dialog, leaving the two buttons as the
		// only way out.
		setCancelable(cancelable);
		build(context, versionName, description, onUpgrade, "以后再说", onLater);
	}

	/** An upgrade that can't be put off: the second button exits. */
	public UpgradeDialogRound(Context context, int theme, String versionName, String description,
			boolean cancelable, boolean canceledOnTouchOutside, View.OnClickListener onUpgrade,
			View.OnClickListener onExit) {
		super(context, theme);
		setCancelable(cancelable);
		// Only this constructor sets the touch-outside rule; the other one leaves the Dialog
		// default in place.
		setCanceledOnTouchOutside(canceledOnTouchOutside);
		build(context, versionName, description, onUpgrade, "退出", onExit);
	}

	private void build(Context context, String versionName, String description, View.OnClickListener onUpgrade,
			String secondText, View.OnClickListener onSecond) {
		LinearLayout column = new LinearLayout(context);
		column.setOrientation(LinearLayout.VERTICAL);
		column.setBackgroundColor(Color.WHITE);
		column.setPadding(48, 40, 48, 24);
		TextView title = new TextView(context);
		title.setText(versionName);
		title.setTextSize(18);
		title.setTextColor(Color.BLACK);
		column.addView(title);
		TextView text = new TextView(context);
		text.setText(description);
		text.setTextColor(Color.DKGRAY);
		text.setPadding(0, 24, 0, 24);
		column.addView(text);
		LinearLayout buttons = new LinearLayout(context);
		// Width 0 with weight 1 on each button splits the row evenly. The second button is added
		// first, so the upgrade button sits last, at the end side.
		buttons.addView(button(context, secondText, onSecond),
				new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		buttons.addView(button(context, "立即升级", onUpgrade),
				new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		column.addView(buttons);
		setContentView(column);
	}

	private Button button(Context context, String text, final View.OnClickListener listener) {
		Button button = new Button(context);
		button.setText(text);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is dismissed before the listener runs, so a null listener still
				// closes it.
				dismiss();
				if (listener != null) {
					listener.onClick(v);
				}
			}
		});
		return button;
	}

	@Override
	public void show() {
		super.show();
		if (getWindow() != null) {
			// This runs after super.show and makes the window pop_dialog_width wide and as tall as
			// its content.
			getWindow().setLayout(getContext().getResources().getDimensionPixelSize(com.misaza.app.R.dimen.pop_dialog_width),
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}
}
