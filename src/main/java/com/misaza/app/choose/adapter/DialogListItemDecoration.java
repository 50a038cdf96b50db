package com.misaza.app.choose.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * Spacing of the three-column condition grids in the level and emission dialogs: 15 on the outer
 * edges, 5 between columns and 10 above every row but the first, passed to
 * QMUIDisplayHelper.dp2px.
 */
public class DialogListItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int sideWidth = QMUIDisplayHelper.dp2px(view.getContext(), 15);
        int middleWidth = QMUIDisplayHelper.dp2px(view.getContext(), 5);
        int itemPosition = parent.getChildLayoutPosition(view);
        int column = itemPosition % 3;
        outRect.left = column == 0 ? sideWidth : middleWidth;
        outRect.right = column == 2 ? sideWidth : middleWidth;
        if (itemPosition >= 3) {
            outRect.top = QMUIDisplayHelper.dp2px(view.getContext(), 10);
        }
    }
}
