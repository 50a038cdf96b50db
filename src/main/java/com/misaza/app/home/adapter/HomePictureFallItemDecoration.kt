/*
 * Draws a gray horizontal divider below the visible items of a RecyclerView, inset 15dp on each
 * side. getItemOffsets reserves a gap of half the drawable's intrinsic height under every item.
 * onDrawOver then paints the divider into that gap after the children are drawn. Children whose
 * adapter position is below startPosition keep the gap but get no line. The last visible child is
 * skipped unless includeLast is set.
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

/**
 * 描述  瀑布流Decorator
 */
class HomePictureFallItemDecoration constructor(
    context: Context,
    private val startPosition: Int = 0,
    private val includeLast: Boolean = false
) : RecyclerView.ItemDecoration() {
    /**
     * When this is null, getItemOffsets leaves outRect untouched and drawDividers draws nothing.
     */
    private val divider: Drawable? =
        ResourcesCompat.getDrawable(context.resources, R.drawable.shape_divider_line_gray, null)
    /**
     * Converted to pixels on first use, so the density lookup runs at most once.
     */
    private val horizontalSpacing by lazy { DensityUtil.dp2px(context, 15f)}
    private val verticalSpacing by lazy { DensityUtil.dp2px(context, 10f)}

    /**
     * Loops over attached children by index, not adapter items. With 5 children and includeLast
     * false, indices 0..3 are drawn, so the last on-screen child gets no line.
     */
    private fun drawDividers(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        (0 until parent.childCount - if (includeLast) 0 else 1).forEach { index ->
            divider?.let {
                val child = parent.getChildAt(index)
                val left = child.left + horizontalSpacing
                val top = child.bottom
                val right = child.right - horizontalSpacing
                // Half the intrinsic height, the same amount reserved in getItemOffsets, so the
                // line fills exactly the gap under the child.
                val bottom = top + it.intrinsicHeight / 2
                it.setBounds(left, top, right, bottom)
                // Same as position >= startPosition. With startPosition 0, a child reporting
                // NO_POSITION (-1) fails the test and gets no line.
                if (parent.getChildAdapterPosition(child)>startPosition-1) {
                    it.draw(c)
                }

            }

        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        divider?.let {
            outRect.set(0, 0, 0, it.intrinsicHeight / 2)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        drawDividers(c, parent, state)
    }

}
