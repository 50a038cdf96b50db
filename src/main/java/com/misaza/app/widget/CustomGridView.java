package com.misaza.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.misaza.app.views.MyGridView;

/**
 * The image grid of a dynamic item: a grid that takes the full height of its rows inside a list.
 */
public class CustomGridView extends MyGridView {

    public CustomGridView(Context context) {
        super(context);
    }

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
