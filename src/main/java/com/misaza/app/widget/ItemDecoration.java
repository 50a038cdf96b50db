package com.misaza.app.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a horizontal strip of items: {@code edge} before the first item and after the last,
 * {@code vertical} above and below each item, {@code space} between two items.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {
    private final int edge;
    private final int vertical;
    private final int space;

    public ItemDecoration(int edge, int vertical, int space) {
        this.edge = edge;
        this.vertical = vertical;
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        outRect.left = position == 0 ? edge : 0;
        outRect.right = position == count - 1 ? edge : space;
        outRect.top = vertical;
        outRect.bottom = vertical;
    }
}
