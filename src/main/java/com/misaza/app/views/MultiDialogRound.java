/*
 * Shows a two-button dialog whose title, message, button texts and click listeners are handed in
 * through the constructors. These values are applied only in onCreate, after the
 * round_dialog_multi layout is set. A missing or empty string hides the title bar or blanks a
 * text. A button without a listener gets a dismiss listener built on this dialog.
 */
package com.misaza.app.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.app.R;

public class MultiDialogRound extends Dialog {
	Context context;
	private String title, message, positiveText, negativeText;
	private TextView titleView, messageView;
	private Button positiveButton, negativeButton;
	private View.OnClickListener positiveListener, negativeListener;
	private LinearLayout titleLayout;

	public MultiDialogRound(Context context) {
		super(context);
		this.context = context;
	}

	public MultiDialogRound(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	/**
	 * The text-only constructor leaves both listeners null, so both buttons fall back to the
	 * dismiss listeners in onCreate.
	 */
	public MultiDialogRound(Context context, int theme, String title,
			String message, String positiveText, String negativeText) {
		super(context, theme);
		this.context = context;
		this.title = title;
		this.message = message;
		this.positiveText = positiveText;
		this.negativeText = negativeText;
	}

	public MultiDialogRound(Context context, int theme, String title,
			String message, String positiveText, String negativeText,
			View.OnClickListener positiveListener,
			View.OnClickListener negativeListener) {
		super(context, theme);
		this.context = context;
		this.title = title;
		this.message = message;
		this.positiveText = positiveText;
		this.negativeText = negativeText;
		this.positiveListener = positiveListener;
		this.negativeListener = negativeListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.round_dialog_multi);
		titleLayout = (LinearLayout) findViewById(R.id.title_layout);
		titleView = (TextView) findViewById(R.id.title_text);
		messageView = (TextView) findViewById(R.id.message);
		positiveButton = (Button) findViewById(R.id.positive_button);
		negativeButton = (Button) findViewById(R.id.negative_button);
		// An empty title removes the whole title layout with GONE, so no blank header space is
		// left.
		if (null == title || "".equals(title)) {
			titleLayout.setVisibility(View.GONE);
		} else {
			titleView.setText(title);
		}
		// An empty message leaves whatever text the layout itself gives the message view.
		if (null != message && !"".equals(message)) {
			messageView.setText(message);
		}
		if (null == positiveText || "".equals(positiveText)) {
			positiveButton.setText("");
		} else {
			positiveButton.setText(positiveText);
		}
		if (null == negativeText || "".equals(negativeText)) {
			negativeButton.setText("");
		} else {
			negativeButton.setText(negativeText);
		}
		// A caller's listener replaces PositiveDismissListener completely, so only the caller's
		// code runs on that click.
		if (null == positiveListener) {
			positiveButton.setOnClickListener(new PositiveDismissListener(this));
		} else {
			positiveButton.setOnClickListener(positiveListener);
		}
		if (null == negativeListener) {
			negativeButton.setOnClickListener(new NegativeDismissListener(this));
		} else {
			negativeButton.setOnClickListener(negativeListener);
		}
	}
}
