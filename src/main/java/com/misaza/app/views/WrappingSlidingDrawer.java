package com.misaza.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SlidingDrawer;

/**
 * A sliding drawer (opening upwards) that, given no fixed height, takes the height of its handle
 * and content instead of the whole parent.
 */
@SuppressWarnings("deprecation")
public class WrappingSlidingDrawer extends SlidingDrawer {

	public WrappingSlidingDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		View handle = getHandle();
		View content = getContent();
		measureChild(handle, widthMeasureSpec, heightMeasureSpec);
		measureChild(content, widthMeasureSpec, heightMeasureSpec);
		int height = handle.getMeasuredHeight() + content.getMeasuredHeight();
		int width = Math.max(handle.getMeasuredWidth(), content.getMeasuredWidth());
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}
}
