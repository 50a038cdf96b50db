package com.misaza.app.views;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a {@link FlowLayout}: its views side by side, horizontalSpacing apart; height is the
 * tallest view's.
 */
class Line {
    private final FlowLayout parent;
    private final List<View> views = new ArrayList<View>();
    int height = 0;

    Line(FlowLayout parent) {
        this.parent = parent;
    }

    void addView(View view) {
        views.add(view);
        height = Math.max(height, view.getMeasuredHeight());
    }

    int getViewCount() {
        return views.size();
    }

    void layout(int left, int top) {
        for (View view : views) {
            view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
            left += view.getMeasuredWidth() + parent.horizontalSpacing;
        }
    }
}
