package com.misaza.api.widget.pinned;

import android.view.View;

/**
 * Animates one item view; type is TYPE_COLLAPSE or TYPE_EXPAND.
 */
public interface ExpandableStickyListHeadersListView$IAnimationExecutor {
		public void animate(final View target, final int type);
}
