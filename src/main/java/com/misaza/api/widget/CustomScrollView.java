/*
 * Forwards every scroll change of a plain ScrollView to one optional listener, passing only the
 * new vertical offset.
 */
package com.misaza.api.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A scroll view that tells its listener each new scroll position.
 */
public class CustomScrollView extends ScrollView {

	public interface OnScrollListener {
		void onScroll(int scrollY);
	}

	private OnScrollListener onScrollListener;

	public CustomScrollView(Context context) {
		super(context);
	}

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollListener(OnScrollListener listener) {
		onScrollListener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The base class handles the change first, so the listener sees the view already scrolled.
		super.onScrollChanged(l, t, oldl, oldt);
		if (onScrollListener != null) {
			// t is the new top scroll offset in pixels; the horizontal and old offsets are
			// dropped.
			onScrollListener.onScroll(t);
		}
	}
}
