/*
 * Reserves space for and draws divider drawables between the columns and rows of a grid of
 * RecyclerView items. getItemOffsets gives every item outside the first column a left inset as
 * wide as the vertical divider, and every item below the first row a top inset as tall as the
 * horizontal divider. onDraw then paints the dividers into those insets, under the items. Drawing
 * works on attached child indices in row-major order, while insets use adapter positions.
 * spanCount must be nonzero, since every method divides or takes a remainder by it.
 */
package com.misaza.app.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格布局的分割线：纵线绘制在列之间，横线绘制在行之间
 */

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable verticalDivider;
    private final Drawable horizontalDivider;
    private final int spanCount;

    public GridDividerItemDecoration(Drawable verticalDivider, Drawable horizontalDivider, int spanCount) {
        this.verticalDivider = verticalDivider;
        this.horizontalDivider = horizontalDivider;
        this.spanCount = spanCount;
    }

    private void drawVerticalDividers(Canvas c, RecyclerView parent) {
        final int parentChildCount = parent.getChildCount();

        // Full rows and the size of the partial last row, e.g. 10 children with spanCount 3 give
        // lineCount 3 and extra 1.
        final int lineCount = parentChildCount / spanCount;// rows
        final int extra = parentChildCount % spanCount;

        for (int i = 1; i < spanCount; ++i) {
            // 当前列在最后一行的位置
            int lastInColumn;
            // Finds the index of column i's bottom child: the partial row if it reaches column i,
            // else the last full row. With spanCount 3 and 10 children, i=1 gives 1+3*2=7; with 11
            // children (extra 2) it gives 9+1=10.
            if (i < extra) {
                lastInColumn = spanCount * lineCount + i;
            } else {
                lastInColumn = i + spanCount * (lineCount - 1);
            }

            View child = parent.getChildAt(i);
            final View nextChild = parent.getChildAt(lastInColumn);

            // With fewer children than spanCount, lineCount is 0 and lastInColumn goes negative,
            // so getChildAt yields null and drawing stops for every remaining column.
            if ((child == null) || (nextChild == null)) {
                return;
            }

            // The line runs from the top of the column's first child to the bottom of its last, in
            // the left inset just before the child.
            int top = child.getTop();
            int end = child.getLeft();
            int start = end - verticalDivider.getIntrinsicWidth();//获取纵线的宽度 绘制纵线的宽度
            int bottom = nextChild.getBottom();

            verticalDivider.setBounds(start, top, end, bottom);
            verticalDivider.draw(c);
        }
    }

    private void drawHorizontalDividers(Canvas c, RecyclerView parent) {
        final int parentChildCount = parent.getChildCount();

        final int lineCount = parentChildCount / spanCount;// rows
        // Rows 1 to lineCount-1 get a line above them; the i == lineCount pass is skipped, so a
        // partial last row gets none.
        for (int i = 1; i <= lineCount; i++) {
            if (i == lineCount) {
                continue;
            }
            // rowEnd is the row's last child, e.g. spanCount 3 and i=2 give children 6 to 8.
            int rowStart = i * spanCount;
            int rowEnd = rowStart - 1;
            rowEnd += spanCount;
            View child = parent.getChildAt(rowStart);
            View nextChild = parent.getChildAt(rowEnd);
            if ((child == null) || (nextChild == null)) {
                return;
            }
            // The line spans from the row's first child's left edge to its last child's right
            // edge, in the top inset above the row.
            int start = child.getLeft();
            int bottom = child.getTop();
            int top = bottom - horizontalDivider.getIntrinsicHeight();
            int end = nextChild.getRight();
            horizontalDivider.setBounds(start, top, end, bottom);
            horizontalDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Position 6 with spanCount 3 gives 0, so it starts a row and gets no left inset.
        boolean toLeft = parent.getChildAdapterPosition(view) % spanCount == 0;//每行第一个 不需要绘制左边得纵线
        if (!toLeft) {
            outRect.left = verticalDivider.getIntrinsicWidth();
        }
        boolean toTop = parent.getChildAdapterPosition(view) < spanCount;//第一行 不需要绘制上方得横线
        if (!toTop) {
            outRect.top = horizontalDivider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawVerticalDividers(c, parent);
        drawHorizontalDividers(c, parent);
    }
}
