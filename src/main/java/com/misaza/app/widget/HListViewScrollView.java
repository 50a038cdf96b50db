package com.misaza.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * The horizontally scrolled columns of one row (or of the header) of a {@link VHTableView}: the
 * one the finger is on moves every other row's columns with it.
 */
public class HListViewScrollView extends HorizontalScrollView {
    private VHTableView table;

    public HListViewScrollView(Context context) {
        super(context);
    }

    public HListViewScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setTable(VHTableView table) {
        this.table = table;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (table != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            table.setCurrentTouchView(this);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (table != null && table.isCurrentTouchView(this)) {
            table.onColumnsScrolled(this, l);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A row laid out anew (bound or recycled) takes the columns' current offset.
        if (table != null && !table.isCurrentTouchView(this) && getScrollX() != table.getColumnsScrollX()) {
            scrollTo(table.getColumnsScrollX(), 0);
        }
    }
}
