package com.misaza.app.search.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * Gaps between the colour swatches of a six-column grid: 5 on the right of every swatch but the
 * last of a row, and 5 above every row but the first, passed to QMUIDisplayHelper.dp2px.
 */
public class ColorGridItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int gap = QMUIDisplayHelper.dp2px(view.getContext(), 5);
        int itemPosition = parent.getChildLayoutPosition(view);
        outRect.right = itemPosition % 6 == 5 ? 0 : gap;
        outRect.top = itemPosition >= 6 ? gap : 0;
    }
}
