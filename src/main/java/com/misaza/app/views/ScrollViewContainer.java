package com.misaza.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

/**
 * Two pages one above the other: the first (a ScrollView) is shown, and pulling up at its end
 * brings the second into view; pulling down at the top of the second goes back. The listener
 * hears when the pull-up hint at the end of the first page is reached or left.
 */
public class ScrollViewContainer extends FrameLayout {

	public interface OnUpPullHintListener {
		/** atEnd: the first page is scrolled to its end, where pulling up shows the second. */
		void onUpPullHint(boolean atEnd);
	}

	private OnUpPullHintListener onUpPullHintListener;
	private boolean secondShown;
	private boolean atEnd;
	private float downY;

	public ScrollViewContainer(Context context) {
		super(context);
	}

	public ScrollViewContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnUpPullHintListener(OnUpPullHintListener listener) {
		this.onUpPullHintListener = listener;
	}

	/** Shows the first page from its top again (after its content changed). */
	public void refresh() {
		secondShown = false;
		if (getChildCount() > 0 && getChildAt(0) instanceof ScrollView) {
			getChildAt(0).scrollTo(0, 0);
		}
		requestLayout();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int height = bottom - top;
		int offset = secondShown ? -height : 0;
		for (int i = 0; i < getChildCount() && i < 2; i++) {
			View child = getChildAt(i);
			child.layout(0, offset + i * height, right - left, offset + (i + 1) * height);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (getChildCount() < 2) {
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			float pulled = downY - event.getY();
			View first = getChildAt(0);
			boolean firstAtEnd = !first.canScrollVertically(1);
			if (firstAtEnd != atEnd) {
				atEnd = firstAtEnd;
				if (onUpPullHintListener != null) {
					onUpPullHintListener.onUpPullHint(atEnd);
				}
			}
			View second = getChildAt(1);
			if ((!secondShown && firstAtEnd && pulled > 100)
					|| (secondShown && !second.canScrollVertically(-1) && pulled < -100)) {
				secondShown = !secondShown;
				requestLayout();
				return true;
			}
		}
		return false;
	}

	/** The rest of a gesture that switched the pages. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}
}
