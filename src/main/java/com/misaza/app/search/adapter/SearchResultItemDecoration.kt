/*
 * Draws a thin divider under the rows of a RecyclerView and reserves room for it below every item.
 * getItemOffsets adds the bottom space, and onDrawOver paints the divider over the rows, inset
 * 15dp on each side and placed 10dp below the row.
 */
package com.misaza.app.search.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.util.DensityUtil

class SearchResultItemDecoration constructor(
    context: Context,
    private val headerCount: Int = 0,
    private val includeLast: Boolean = false,
) : RecyclerView.ItemDecoration() {

    private val divider: Drawable? = ResourcesCompat.getDrawable(
        context.resources,
        R.drawable.shape_divider_line_gray,
        null
    )

    private val horizontalInset by lazy {
        DensityUtil.dp2px(context, 15f)
    }

    private val verticalInset by lazy {
        DensityUtil.dp2px(context, 10f)
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        divider?.let {
            // Reserves half the divider's intrinsic height as bottom space; with no drawable the
            // offsets stay at the zero set by super.
            outRect.set(0, 0, 0, it.intrinsicHeight / 2)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        drawDividers(c, parent, state)
    }


    private fun drawDividers(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        // draw divider at item’s bottom
        val lastDecorationItem = if (includeLast) childCount else childCount - 1
        for (i in 0 until lastDecorationItem) {
            val divider = divider ?: continue
            val child = parent.getChildAt(i)
            val currentPosition = parent.getChildAdapterPosition(child)
            val viewType = parent.adapter?.getItemViewType(currentPosition) ?: 0
            // View types of 10 or more get no divider; the content adapter's types 1 to 5 all pass
            // this check.
            if (viewType >= 10) {
                continue
            }
            val startX = child.left + horizontalInset
            val startY = child.bottom + verticalInset
            val stopX = child.right - horizontalInset
            val stopY = startY + divider.intrinsicHeight / 2
            divider.setBounds(startX, startY, stopX, stopY)
            // Rows at adapter positions below headerCount are skipped, so a headerCount of 2
            // leaves positions 0 and 1 without a divider.
            if (parent.getChildAdapterPosition(child) > headerCount - 1) {
                divider.draw(c)
            }
        }

    }

}
