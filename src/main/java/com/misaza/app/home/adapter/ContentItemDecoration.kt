/*
 * Draws a gray divider below list items, inset dip2px(15) on each side and placed dip2px(10) below
 * each child's bottom edge. getItemOffsets reserves half the divider's intrinsic height under
 * every item, and onDrawOver paints after the children so dividers sit on top. skipCount
 * suppresses dividers for the first adapter positions, and drawLastDivider decides whether the
 * last attached child gets one.
 */
package com.misaza.app.home.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.util.DensityUtil

class ContentItemDecoration(context: Context, private val skipCount: Int = 0, private val drawLastDivider: Boolean = false) : RecyclerView.ItemDecoration() {
    private val divider: Drawable? = ResourcesCompat.getDrawable(context.resources, R.drawable.shape_divider_line_gray, null)
    private val horizontalInset by lazy { DensityUtil.dip2px(context, 15f) }
    private val verticalInset by lazy { DensityUtil.dip2px(context, 10f) }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        divider?.let {
            outRect.set(0, 0, 0, it.intrinsicHeight / 2)
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        drawDividers(canvas, parent, state)
    }

    private fun drawDividers(canvas: Canvas, view: RecyclerView, state: RecyclerView.State) {
        // Without drawLastDivider the last attached child is skipped, which is the bottom visible
        // row, not necessarily the adapter's last item.
        val childCount = if (drawLastDivider) view.childCount else view.childCount - 1
        for (i in 0 until childCount) {
            divider?.let {
                val child = view.getChildAt(i)
                val left = child.left + horizontalInset
                val top = child.bottom + verticalInset
                val right = child.right - horizontalInset
                val bottom = top + it.intrinsicHeight / 2
                it.setBounds(left, top, right, bottom)
                // Draws only at adapter position ≥ skipCount, e.g. skipCount 2 skips positions 0
                // and 1; for skipCount 0 or more, a child with no adapter position (−1) gets no
                // divider.
                if (view.getChildAdapterPosition(child) > skipCount - 1)
                    it.draw(canvas)
            }
        }
    }
}
