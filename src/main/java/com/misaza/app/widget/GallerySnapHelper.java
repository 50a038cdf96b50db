/*
 * Makes a horizontally scrolling RecyclerView settle each fling or drag with one item's start edge
 * on the list's start padding. findSnapView picks the attached child whose decorated start is
 * closest to that padding line. calculateDistanceToFinalSnap returns how far the list must still
 * scroll to bring that child there, and LinearSnapHelper's snapping drives both methods. Vertical
 * layouts get no snap view and a zero distance.
 */
package com.misaza.app.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a horizontal strip like a gallery: when a fling or drag ends, the item nearest the start
 * edge settles with its start on the list's start padding.
 */
public class GallerySnapHelper extends LinearSnapHelper {
    /**
     * Cached for the last layout manager seen, and rebuilt when a different one is passed.
     */
    private OrientationHelper helper;

    private OrientationHelper helper(RecyclerView.LayoutManager layoutManager) {
        if (helper == null || helper.getLayoutManager() != layoutManager) {
            helper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return helper;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper h = helper(layoutManager);
            // Positive when the item starts past the padding line: a start at 50 with padding 16
            // gives 34, so the list scrolls 34 pixels forward.
            out[0] = h.getDecoratedStart(targetView) - h.getStartAfterPadding();
        }
        return out;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!layoutManager.canScrollHorizontally()) {
            return null;
        }
        OrientationHelper h = helper(layoutManager);
        View closest = null;
        int best = Integer.MAX_VALUE;
        // Only attached children are compared, and with none the result is null; on a tie the
        // earlier child stays, since only a strictly smaller distance replaces it.
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int distance = Math.abs(h.getDecoratedStart(child) - h.getStartAfterPadding());
            if (distance < best) {
                best = distance;
                closest = child;
            }
        }
        return closest;
    }
}
