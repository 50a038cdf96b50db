package com.misaza.api.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup window over a dimmed screen; a touch outside its content closes it.
 */
public class PopwindowWidget extends PopupWindow {

	public PopwindowWidget(Activity activity, View contentView, int width, int height, boolean focusable) {
		super(contentView, width, height, focusable);
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		setOutsideTouchable(true);
	}
}
