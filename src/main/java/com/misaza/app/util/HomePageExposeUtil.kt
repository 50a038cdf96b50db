/*
 * Reports to a StatusListener which RecyclerView items are on screen and whether each counts as
 * exposed. attach stores the list and listener, adds a scroll listener that reruns checkExposure
 * whenever scrolling comes to rest, and runs one check at once. checkExposure reads the visible
 * position range from the layout manager, and checkItemExposure then decides for each item. attach
 * must come first, or checkExposure returns at once. exposeEnabled is shared state: while it is
 * false, every checked item is reported as not exposed.
 */
package com.misaza.app.util

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.ALog

/**
 * 首页列表项曝光
 */
class HomePageExposeUtil {
    /**
     * Set only by attach; while it is null, checkExposure does nothing.
     */
    private var recyclerView: RecyclerView? = null
    private var callback: StatusListener? = null
    //是否允许上报曝光
    private var exposeEnabled: Boolean = true

    /**
     * Collapses per-span positions into one range: the smallest first position and the largest
     * last position. For example, firsts [3, 2] and lasts [8, 9] give [2, 9]. Both arrays must be
     * non-empty.
     */
    private fun mergeRange(start: IntArray, end: IntArray): IntArray {
        var startMin = start[0]
        var endMax = end[0]
        for (value in start) {
            if (startMin > value) {
                startMin = value
            }
        }
        for (value in end) {
            if (endMax < value) {
                endMax = value
            }
        }
        return intArrayOf(startMin, endMax)
    }

    /**
     * 查找范围
     */
    private fun findGridRange(layoutManager: GridLayoutManager): IntArray {
        val start = layoutManager.findFirstVisibleItemPosition()
        val end = layoutManager.findLastVisibleItemPosition()
        return intArrayOf(start, end)
    }

    private fun findLinearRange(layoutManager: LinearLayoutManager): IntArray {
        val start = layoutManager.findFirstVisibleItemPosition()
        val end = layoutManager.findLastVisibleItemPosition()
        return intArrayOf(start, end)
    }

    /**
     * Both arrays are sized to spanCount because the layout manager fills one position per span.
     */
    private fun findStaggeredRange(layoutManager: StaggeredGridLayoutManager): IntArray {
        val s = IntArray(layoutManager.spanCount)
        val e = IntArray(layoutManager.spanCount)
        layoutManager.findFirstVisibleItemPositions(s)
        layoutManager.findLastVisibleItemPositions(e)
        return mergeRange(s, e)
    }

    /**
     * Views that are null, not shown or fully off screen get no callback at all. Otherwise an item
     * counts as exposed when more than half its measured size along the scroll axis is on screen.
     * For example, a 300px-tall item in a vertical list needs a visible height of 151px; at 150px
     * it is reported false.
     */
    private fun checkItemExposure(view: View?, pos: Int, orientation: Int) {
        if (view != null && view.visibility == View.VISIBLE && view.isShown) {
            val r = Rect()
            if (view.getGlobalVisibleRect(r)) {
                val bounds = Rect()
                val isVisible = view.getGlobalVisibleRect(bounds)
                val vCheckResult =
                    orientation == RecyclerView.VERTICAL && bounds.height() > view.measuredHeight / 2
                val hCheckResult =
                    orientation == RecyclerView.HORIZONTAL && bounds.width() > view.measuredWidth / 2
                // When orientation is -1, neither check holds, so the item is always reported
                // false.
                val canExpose = vCheckResult || hCheckResult
                if (isVisible && exposeEnabled && canExpose) {
                    callback!!.onStatusChanged(true, pos)
                } else {
                    callback!!.onStatusChanged(false, pos)
                }
            }
        }

    }

    @SuppressLint("WrongConstant")
    fun checkExposure() {
        if (this.recyclerView == null) {
            return
        }
        if (this.recyclerView!!.visibility != View.VISIBLE) {
            return
        }
        if (!this.recyclerView!!.isShown) {
            return
        }
        val r = Rect()
        if (!this.recyclerView!!.getGlobalVisibleRect(r)) {
            return
        }

        // Exceptions, including those thrown from the listener, are logged and swallowed, so a
        // failing pass does not propagate into the scroll callback.
        try {
            var indexes = IntArray(2)
            // For other layout managers, orientation stays -1 and indexes stays [0, 0], so only
            // position 0 is checked.
            var orientation = -1
            val lm = recyclerView!!.layoutManager
            if (lm is LinearLayoutManager) {
                indexes = findLinearRange(lm)
                orientation = lm.orientation
            } else if (lm is GridLayoutManager) {
                indexes = findGridRange(lm)
                orientation = lm.orientation
            } else if (lm is StaggeredGridLayoutManager) {
                indexes = findStaggeredRange(lm)
                orientation = lm.orientation
            }
            if (indexes.size < 2) {
                return
            }
            ALog.v("屏幕内可见条目的起始位置：${indexes[0]}---${indexes[1]}")
            // The range is inclusive. Positions without a laid-out view give null and are skipped
            // by checkItemExposure.
            for (i in indexes[0]..indexes[1]) {
                val view: View? = lm?.findViewByPosition(i)
                checkItemExposure(view, i, orientation)
            }
            // Sent once the loop over the visible range has finished.
            callback!!.onVisibilityChanged(true)
        } catch (e: Exception) {
            e.printStackTrace()
            ALog.v(e.message)
        }
    }

    constructor()

    constructor(exposeEnabled: Boolean) {
        this.exposeEnabled = exposeEnabled
    }

    /**
     * Takes effect on the next check; items already reported are not sent again.
     */
    fun setExposeEnabled(exposeEnabled: Boolean) {
        this.exposeEnabled = exposeEnabled
    }

    /**
     * Both arguments are stored even when the list is null or not visible. The scroll listener and
     * the first check happen only if the list is visible at this moment. Each call adds another
     * scroll listener, so repeated calls on the same list run checkExposure once per listener.
     */
    fun attach(recyclerView: RecyclerView?, callback: StatusListener?) {
        this.callback = callback
        this.recyclerView = recyclerView
        if (recyclerView != null) {
            if (recyclerView.visibility == View.VISIBLE) {
                recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Only the idle state triggers a check, so items passed over during a
                        // fling are not reported.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            checkExposure()
                        }
                    }
                })
                checkExposure()
            }
        }
    }

}
