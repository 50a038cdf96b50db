package com.misaza.app.search.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a horizontal list: space between neighbouring items and edge before the first and
 * after the last, both in pixels.
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int edge;

    public HorizontalItemDecoration(int space, int edge) {
        this.space = space;
        this.edge = edge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        outRect.left = position == 0 ? edge : 0;
        outRect.right = position == count - 1 ? edge : space;
    }
}
