/*
 * Sets left, right and top offsets for a four-column grid from each child's adapter position. The
 * outer columns get the outer width on their outside edge and the inner gap inside. The two middle
 * columns get the inner gap on both sides, and rows after the first get a top offset.
 */
package com.misaza.app.search.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * Four-column spacing. Outer edges use the value from 15; inner gaps and the top offset use the
 * value from 10, all passed to QMUIDisplayHelper.dp2px.
 */
public class SearchConditionItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int sideWidth = QMUIDisplayHelper.dp2px(view.getContext(), 15);
        int topWidth = QMUIDisplayHelper.dp2px(view.getContext(), 10);
        int middleWidth = QMUIDisplayHelper.dp2px(view.getContext(), 10);

        // This uses the adapter position, not the layout position used by ImageGridItemDecoration.
        int position = parent.getChildAdapterPosition(view);
        // A view with no known adapter position keeps whatever offsets outRect already holds.
        if (position != RecyclerView.NO_POSITION) {

            // 4列，根据下标取模的位置，来设置左右margin
            int column = position % 4;
            // Example: position 6 gives column 2, with the inner gap on both sides; position 7
            // gives column 3, with the outer width on the right.
            switch (column) {
                case 0:
                    outRect.left = sideWidth;
                    outRect.right = middleWidth;
                    break;
                case 1:
                    outRect.left = middleWidth;
                    outRect.right = middleWidth;
                    break;
                case 2:
                    outRect.left = middleWidth;
                    outRect.right = middleWidth;
                    break;
                case 3:
                    outRect.left = middleWidth;
                    outRect.right = sideWidth;
                    break;
            }

            // 不是第一行的，都要设置上外边距的值
            if (position >= 4) {
                outRect.top = topWidth;
            }
        }
    }

}
