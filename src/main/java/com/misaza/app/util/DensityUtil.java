/*
 * Multiplies by the display density, or by scaledDensity for sp, and adds 0.5 before the int cast
 * to round to the nearest pixel. For example, 3dp at density 1.5 gives 4.5 + 0.5 = 5. The dip2px,
 * dpToPx and dp names all forward to dp2px.
 */
package com.misaza.app.util;

import android.content.Context;

/** Converts dp and sp to pixels for the screen the context shows on. */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
