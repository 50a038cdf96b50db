package com.misaza.api.widget.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh list whose callers end a loading of more apart from a refresh.
 */
public class PullToRefreshCustomListView extends PullToRefreshListView {

	public PullToRefreshCustomListView(Context context) {
		super(context);
	}

	public PullToRefreshCustomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void completeLoading() {
		super.completeLoading();
	}
}
