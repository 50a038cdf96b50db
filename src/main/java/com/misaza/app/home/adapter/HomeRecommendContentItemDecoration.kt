/*
 * Draws a gray divider, inset 15dp on each side, under visible RecyclerView items. It reserves
 * half the drawable's intrinsic height below every item, then paints into that gap after the
 * children are drawn. The line is drawn only for adapter positions at or above startPosition, and
 * never for position 13. The last visible child is also left out unless includeLast is true.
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
class HomeRecommendContentItemDecoration constructor(
    context: Context,
    private var startPosition: Int = 0,
    private val includeLast: Boolean = false
) : RecyclerView.ItemDecoration() {
    private val divider: Drawable? =
        ResourcesCompat.getDrawable(context.resources, R.drawable.shape_divider_line_gray, null)
    private val horizontalSpacing by lazy { DensityUtil.dp2px(context, 15f) }
    private val verticalSpacing by lazy { DensityUtil.dp2px(context, 10f) }

    /**
     * Index range counts attached children, so excluding the last one affects whatever is lowest
     * on screen, not the final adapter item.
     */
    private fun drawDividers(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        (0 until parent.childCount - if (includeLast) 0 else 1).forEach { index ->
            divider?.let {
                val child = parent.getChildAt(index)
                val left = child.left + horizontalSpacing
                val top = child.bottom
                val right = child.right - horizontalSpacing
                val bottom = top + it.intrinsicHeight / 2
                it.setBounds(left, top, right, bottom)
                //位置13不画分割线
                if (   parent.getChildAdapterPosition(child) > startPosition - 1&&parent.getChildAdapterPosition(child)!=13) {
                    it.draw(c)
                }
            }

        }
    }

    /**
     * Applied to every item, including ones whose divider is suppressed, which keeps row spacing
     * equal.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        divider?.let {
            outRect.set(0, 0, 0, it.intrinsicHeight / 2)
        }
    }

    /**
     * Called after children are drawn, so the divider paints over any child content reaching into
     * the band.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        drawDividers(c, parent, state)
    }

}
