package com.misaza.app.adapter;

import com.misaza.app.entity.HotStyle;

/**
 * Callback for the style the user picked in the screening results.
 */
public interface ScreeningResultAdapter$ScreeningResultInterface {
    void onStyleSelected(HotStyle style);
}
