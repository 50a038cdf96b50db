/*
 * Adds spacing between the cells of a four-column grid. Each cell except the last in a row gets a
 * right gap, and every row after the first gets a top gap, so cells sit 5dp apart without a gap
 * around the outside.
 */
package com.misaza.app.ui.autoshow.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class BrandsGridItemDecoration extends RecyclerView.ItemDecoration{
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The 5dp gap is converted to pixels for this device's density.
        int offsetValue = QMUIDisplayHelper.dp2px(view.getContext(),5);
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION) {
            // The column is the position modulo 4. For example, position 6 gives column 2, so it
            // gets a right gap, while position 7 gives column 3 and gets none.
            int column = position%4;
            if (column == 0||column==1||column == 2) {
                outRect.left = 0;
                outRect.right = offsetValue;
            }else if (column==3){
                outRect.right = 0;
            }
            // Positions 0 to 3 form the first row, so only later rows get a top gap.
            if (position>=4){
                outRect.top = offsetValue;
            }
        }
    }
}
