/*
 * Wraps a child placed inside a ViewPager2 so that drags across the pager's direction stay with
 * the child while drags along it go to the pager. On each intercept pass it finds the nearest
 * ViewPager2 ancestor and blocks parent interception on down. Once the move passes the touch slop,
 * it keeps or releases that block by comparing the two axes.
 */
package com.misaza.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class VerticalNestedScrollableHost : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var touchSlop = 0
    private var downX = 0f
    private var downY = 0f

    init {
        touchSlop = ViewConfiguration.get(getContext()).scaledTouchSlop
    }

    // keeps the gesture for this child while it runs across the parent ViewPager2's direction
    private fun updateParentIntercept(ev: MotionEvent) {
        var parentViewPager = getParentViewPager()
        // Without an ancestor pager, the host behaves as if it sat in a horizontal one.
        val orientation = parentViewPager?.orientation ?: ViewPager2.ORIENTATION_HORIZONTAL

        if (ev.action == MotionEvent.ACTION_DOWN) {
            downX = ev.x
            downY = ev.y
            // Blocking on down gives the child the first say until the direction of the move is
            // known.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            val dx = ev.x - downX
            val dy = ev.y - downY
            // The axis along the pager is halved, which favours the child. Example in a horizontal
            // pager: dx 30 and dy 20 give 15 against 20, so the child keeps the drag; the pager
            // gets it only once |dx| is at least twice |dy|.
            val scaleDx = if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) 0.5f else 1.0f
            val scaleDy = if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) 1.0f else 0.5f
            val dxAbs = abs(dx) * scaleDx
            val dyAbs = abs(dy) * scaleDy

            if (dxAbs > touchSlop || dyAbs > touchSlop) {
                // True when the larger scaled axis is the one across the pager orientation.
                if (orientation == ViewPager2.ORIENTATION_HORIZONTAL == dyAbs > dxAbs) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
    }

    /**
     * Walks up the parent chain, stopping at the first ViewPager2 or at a parent that is not a
     * View.
     */
    private fun getParentViewPager(): ViewPager2? {
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            val parent = v.parent;
            v = if (parent is View) parent else null
        }

        return v as? ViewPager2
    }

    /**
     * Only observes the event stream to update the parent block; the intercept result itself is
     * left to super.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        updateParentIntercept(e)
        return super.onInterceptTouchEvent(e)
    }


    private var viewCache = mutableMapOf<Int, View>()


    /**
     * Caches a view by id on its first successful lookup; misses are searched again, and a type
     * mismatch yields null.
     */
    fun <T : View> findCachedView(resId: Int): T? = viewCache[resId] as? T
            ?: findViewById<T>(resId)?.also { viewCache[resId] = it }

    fun clearViewCache() = viewCache.clear()
}
