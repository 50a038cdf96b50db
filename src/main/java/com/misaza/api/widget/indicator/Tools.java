package com.misaza.api.widget.indicator;

import android.content.Context;

/**
 * Size helpers for the indicators.
 */
public class Tools {

	/** The pixels of dp density-independent pixels on this screen, rounded. */
	public static int dipToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
