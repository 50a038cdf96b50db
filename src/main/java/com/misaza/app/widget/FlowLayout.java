package com.misaza.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tag rows of a picture page: {@link com.misaza.app.views.FlowLayout} used from layouts.
 */
public class FlowLayout extends com.misaza.app.views.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
