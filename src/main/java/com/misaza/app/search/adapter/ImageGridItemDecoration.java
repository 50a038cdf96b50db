/*
 * Sets per-item spacing for a three-column image grid by deriving the column from each child's
 * layout position. Only the first and last columns receive the wider outer margin, and only rows
 * after the first get a top gap.
 */
package com.misaza.app.search.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * Offsets for a three-column grid. Outer edges use the value from 15 and inner gaps the value from
 * 5, both passed to QMUIDisplayHelper.dp2px.
 */
public class ImageGridItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call resets outRect to zero, so a rect reused from another item carries no
        // stale top value.
        super.getItemOffsets(outRect, view, parent, state);
        int sideWidth = QMUIDisplayHelper.dp2px(view.getContext(), 15);
        int middleWidth = QMUIDisplayHelper.dp2px(view.getContext(), 5);

        // 根据view的position，确定它的位置
        int itemPosition = parent.getChildLayoutPosition(view);

        // 3列，根据position取模的位置，来设置左右margin
        int column = itemPosition % 3;
        // Example: layout position 7 gives column 1, so left is 0 and right is the inner gap;
        // position 5 gives column 2, with the outer width on the right.
        switch (column) {
            case 0:
                outRect.left = sideWidth;
                outRect.right = middleWidth;
                break;
            case 1:
                outRect.left = 0;
                outRect.right = middleWidth;
                break;
            case 2:
                outRect.left = 0;
                outRect.right = sideWidth;
                break;
        }

        // 不是第一行的，都要设置上外边距的值
        if (itemPosition >= 3) {
            outRect.top = middleWidth;
        }
    }
}
