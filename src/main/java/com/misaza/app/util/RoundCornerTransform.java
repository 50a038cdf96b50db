package com.misaza.app.util;

import android.content.Context;

/** RoundedCornersTransformation with the corner radius given in dp. */
public class RoundCornerTransform extends RoundedCornersTransformation {
    public RoundCornerTransform(Context context, int radiusDp) {
        super(context, radiusDp * context.getResources().getDisplayMetrics().density);
    }
}
