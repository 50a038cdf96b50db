/*
 * Adds the same spacing around every item of a RecyclerView, converting the dp sizes to pixels
 * once, when the decoration is built.
 */
package com.misaza.app.ui.content.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.util.DensityUtil

/**
 * 视频列表的间距：左右 15dp，每项下方 10dp。
 */
class VideoItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val side = DensityUtil.dp2px(context, 15f)
    private val bottom = DensityUtil.dp2px(context, 10f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // There is no top offset, so the gap between two items is only the 10dp below the upper
        // one.
        outRect.set(side, 0, side, bottom)
    }
}
