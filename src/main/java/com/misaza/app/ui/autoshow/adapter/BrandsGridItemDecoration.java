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
        int offsetValue = QMUIDisplayHelper.dp2px(view.getContext(),5);
        int i = parent.getChildAdapterPosition(view);
        if (i != RecyclerView.NO_POSITION) {
            int pos = i%4;
            if (pos == 0||pos==1||pos == 2) {
                outRect.left = 0;
                outRect.right = offsetValue;
            }else if (pos==3){
                outRect.right = 0;
            }
            if (i>=4){
                outRect.top = offsetValue;
            }
        }
    }
}
