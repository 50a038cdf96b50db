package com.misaza.api.widget.pinned;

import android.view.View;

/**
 * Collapses an item view by hiding it and expands it by showing it again.
 */
class DefaultAnimationExecutor implements ExpandableStickyListHeadersListView.IAnimationExecutor {

	private final ExpandableStickyListHeadersListView listView;

	DefaultAnimationExecutor(ExpandableStickyListHeadersListView listView) {
		this.listView = listView;
	}

	@Override
	public void animate(View target, int type) {
		target.setVisibility(type == ExpandableStickyListHeadersListView.TYPE_COLLAPSE ? View.GONE : View.VISIBLE);
		listView.requestLayout();
	}
}
