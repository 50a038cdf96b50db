/*
 * Builds the whole layout in code in the constructor: a white vertical column holding the title,
 * the content text and a button aligned to the end. That column is set as the dialog's content.
 */
package com.misaza.app.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A message dialog: a title, a text and one button, whose tap goes to the given listener. */
public class LashouDialog extends Dialog {

	public LashouDialog(Context context, int theme, String title, String content, String buttonText,
			View.OnClickListener onButtonClick) {
		super(context, theme);
		LinearLayout column = new LinearLayout(context);
		column.setOrientation(LinearLayout.VERTICAL);
		column.setBackgroundColor(Color.WHITE);
		// These paddings are in pixels, not dp, so the spacing changes with screen density.
		column.setPadding(48, 40, 48, 24);
		TextView titleView = new TextView(context);
		titleView.setText(title);
		titleView.setTextSize(18);
		titleView.setTextColor(Color.BLACK);
		column.addView(titleView);
		TextView contentView = new TextView(context);
		contentView.setText(content);
		contentView.setTextColor(Color.DKGRAY);
		contentView.setPadding(0, 24, 0, 24);
		column.addView(contentView);
		Button button = new Button(context);
		button.setText(buttonText);
		// The dialog does not close itself on this tap, so dismissing it is left to the given
		// listener.
		button.setOnClickListener(onButtonClick);
		column.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.END));
		setContentView(column);
	}
}
