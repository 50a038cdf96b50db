package com.misaza.api.widget.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

import com.misaza.api.widget.CustomScrollView;

/**
 * A scroll view the user pulls down from its top to refresh; the layout's content goes into it.
 */
public class PullToRefreshCustomScrollView extends PullToRefreshBase<CustomScrollView> {

	public PullToRefreshCustomScrollView(Context context) {
		super(context);
	}

	public PullToRefreshCustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected CustomScrollView createRefreshableView(Context context, AttributeSet attrs) {
		return new CustomScrollView(context);
	}

	@Override
	protected boolean isReadyForPull() {
		return getRefreshableView().getScrollY() == 0;
	}
}
