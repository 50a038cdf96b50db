/*
 * Builds a horizontal row in code: a single-line edit field that takes the spare width, then a
 * clear button. Reads and writes go straight to the edit field.
 */
package com.misaza.api.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/**
 * A search field: the text typed, read as a string, with a button that clears it.
 */
public class SearchEidtText extends LinearLayout {

	private final EditText editText;

	public SearchEidtText(Context context) {
		this(context, null);
	}

	public SearchEidtText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		editText = new EditText(context);
		editText.setSingleLine(true);
		// Width zero with weight one gives the field all the width the button leaves.
		addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		ImageButton clear = new ImageButton(context);
		clear.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
		// The platform cancel text gives the icon-only button a description for accessibility
		// services.
		clear.setContentDescription(context.getString(android.R.string.cancel));
		clear.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				editText.setText("");
			}
		});
		addView(clear, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public String getText() {
		// Copies the current text, so later edits don't change the returned string.
		return editText.getText().toString();
	}

	public void setText(CharSequence text) {
		editText.setText(text);
	}

	public void setHint(CharSequence hint) {
		editText.setHint(hint);
	}
}
