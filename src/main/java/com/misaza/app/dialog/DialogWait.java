/*
 * A full-screen, focusable PopupWindow that shows one line of waiting text, taken from a fixed
 * string resource, a caller's resource id or a plain String. Each constructor inflates the layout
 * and sets the text, but the caller still has to show the window.
 */
package com.misaza.app.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.misaza.app.R;

public class DialogWait extends PopupWindow {
	/**
	 * 
	 * 仅显示waiting text ,并在 view所在的 窗体快铺满显示
	 */

	private View contentView;
	private TextView textView;

	public DialogWait(Context context) {
		contentView = View.inflate(context, 2130903141, null);
		textView = (TextView) contentView.findViewById(R.id.text);
		textView.setText(2131558408);	
		
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.MATCH_PARENT);
		this.setFocusable(true);
		this.setContentView(contentView);
		applyLayout();
	}

	public DialogWait(Context context, int stringId) {

		contentView = View.inflate(context, 2130903141, null);
		textView = (TextView) contentView.findViewById(R.id.text);
		textView.setText(stringId);

		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.MATCH_PARENT);
		this.setFocusable(true);
		this.setContentView(contentView);
		applyLayout();
	}

	/**
	 * Unlike the other two constructors, this one sets size, focus and content view only through
	 * applyLayout, which ends in the same window setup.
	 */
	public DialogWait(Context context, String s) {

		contentView = View.inflate(context, 2130903141, null);
		textView = (TextView) contentView.findViewById(R.id.text);
		textView.setText(s);
		
		applyLayout();
		
	}

	private void applyLayout() {
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.MATCH_PARENT);
		this.setFocusable(true);
		this.setContentView(contentView);
		
	}


}
