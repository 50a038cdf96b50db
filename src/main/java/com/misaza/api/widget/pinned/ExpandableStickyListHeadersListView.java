/*
 * Extends the sticky-header list so each section can be collapsed or expanded by header id.
 * setAdapter wraps the supplied adapter in an ExpandableStickyAdapter that tracks expanded state
 * and maps views to header ids. expandHeader and collapseHeader update that state and then animate
 * the section's current item views through an IAnimationExecutor. setAdapter must run before any
 * header method, since they all use the wrapped adapter.
 */
package com.misaza.api.widget.pinned;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * A {@link StickyListHeadersListView} whose sections can be expanded and collapsed by header id.
 */
public class ExpandableStickyListHeadersListView extends StickyListHeadersListView {
	ExpandableStickyAdapter adapter;
	public static final int TYPE_COLLAPSE = 0;
	public static final int TYPE_EXPAND = 1;

	/**
	 * Replaceable through setAnimExecutor; a null executor skips animation while expand and
	 * collapse state still changes.
	 */
	IAnimationExecutor animExecutor = new DefaultAnimationExecutor(this);

	public ExpandableStickyListHeadersListView(Context context) {
		super(context);
	}

	public ExpandableStickyListHeadersListView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public ExpandableStickyListHeadersListView(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
	}

	private void animateView(View target, int type) {

		// Views already in the target state are skipped: expanding a visible view or collapsing a
		// hidden one does nothing, so no animation runs a second time.
		if ((TYPE_EXPAND == type && target.getVisibility() == View.VISIBLE) || (TYPE_COLLAPSE == type && target.getVisibility() != View.VISIBLE)) {
			return;
		}

		if (animExecutor != null) {
			animExecutor.animate(target, type);
		}
	}

	public long getHeaderId(View v) {
		return adapter.findHeaderIdByView(v);
	}

	public View getHeaderView(long headerId) {
		return adapter.findViewByHeaderId(headerId);
	}

	/**
	 * Returns early when already collapsed. The adapter state changes first, then each item view
	 * the adapter reports for the header is animated, and a null list means nothing is animated.
	 */
	public void collapseHeader(long headerId) {
		if (!adapter.isHeaderExpanded(headerId)) {
			return;
		}
		adapter.collapse(headerId);
		List<View> views = adapter.findItemViewsByHeaderId(headerId);
		if (views != null) {
			for (View view : views) {
				animateView(view, TYPE_COLLAPSE);
			}
		}

	}

	public void expandHeader(long headerId) {
		if (adapter.isHeaderExpanded(headerId)) {
			return;
		}
		adapter.expand(headerId);

		List<View> views = adapter.findItemViewsByHeaderId(headerId);
		if (views != null) {
			for (View view : views) {
				animateView(view, TYPE_EXPAND);
			}
		}

	}

	public boolean isHeaderExpanded(long headerId) {
		return adapter.isHeaderExpanded(headerId);
	}

	/**
	 * Returns the wrapper rather than the adapter given to setAdapter, and null until setAdapter
	 * has run.
	 */
	@Override
	public ExpandableStickyAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(StickyListHeadersAdapter adapter) {
		this.adapter = new ExpandableStickyAdapter(adapter);
		super.setAdapter(this.adapter);
	}

	public void setAnimExecutor(IAnimationExecutor animModel) {
		this.animExecutor = animModel;
	}

	/**
	 * type is TYPE_COLLAPSE or TYPE_EXPAND.
	 */
	public interface IAnimationExecutor {
			public void animate(final View target, final int type);
	}
}
