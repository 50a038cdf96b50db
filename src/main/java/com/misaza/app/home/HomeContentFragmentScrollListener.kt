/*
 * Calls the fragment's loadContent when scrolling stops at the end of the list. Each state change
 * refreshes the shared hasHeader flag from headerAdapter. It then compares the last visible
 * position with the content list size, adding one when a header is present. Nothing loads while
 * isLoading is set.
 */
package com.misaza.app.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlin.jvm.internal.Ref
import kotlin.math.max

class HomeContentFragmentScrollListener(
  private val hasHeader: Ref.BooleanRef,
  private val fragment: HomeContentFragment
) : RecyclerView.OnScrollListener() {

  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    hasHeader.element = fragment.headerAdapter != null
    // Tab type 12 lays its content out in a staggered grid.
    if (fragment.tabType == 12) {
      val manger = recyclerView.layoutManager as StaggeredGridLayoutManager
      val insets = IntArray(manger.spanCount)
      val position = manger.findLastCompletelyVisibleItemPositions(insets)
      // Takes the larger of the first two span positions. This reads two entries, so the grid
      // needs at least two spans.
      val max = max(position[0], position[1])
      if (newState == RecyclerView.SCROLL_STATE_IDLE && !fragment.isLoading) {
        // With a header and 20 items, loading starts when the last fully visible position is 21.
        if (max == if (hasHeader.element) fragment.contentList.size + 1 else fragment.contentList.size) fragment.loadContent()
      }
    } else {
      val manger = recyclerView.layoutManager as LinearLayoutManager
      if (newState == RecyclerView.SCROLL_STATE_IDLE && !fragment.isLoading) {
        val position = manger.findLastVisibleItemPosition()
        if (position == if (hasHeader.element) fragment.contentList.size + 1 else fragment.contentList.size) fragment.loadContent()
      }
    }
  }
}
