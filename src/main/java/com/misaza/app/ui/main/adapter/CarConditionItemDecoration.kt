/*
 * Gives RecyclerView items a top gap, using 5dp converted to pixels once at construction and
 * doubled when applied.
 */
package com.misaza.app.ui.main.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.util.DensityUtil

class CarConditionItemDecoration(mContext: Context, private val startPosition: Int): RecyclerView.ItemDecoration() {
    private val spacing: Int

    init {
        spacing = DensityUtil.dp2px(mContext, 5F)
    }

    /**
     * The top offset of twice spacing (10dp) is set whenever the parent holds more than
     * startPosition children, whichever view is asked; otherwise outRect is left unchanged.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount){
            if(i < startPosition){
                continue
            }
            outRect.set(0, spacing * 2,0,0)
        }
    }
}
