/*
 * Splits the brand list into pages of sixteen. Each page is an inflated RecyclerView whose adapter
 * is a JoinShowBrandsAdapter over that page's slice. getItemCount gets the page count by rounding
 * up, and onBindViewHolder derives the slice bounds from position. Both must use the same page
 * size, or a page would be empty or brands would be skipped.
 */
package com.misaza.app.ui.autoshow.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.misaza.app.R
import com.misaza.datalibrary.data.reponse.AutoShowConfigInfoResponse

import kotlinx.android.extensions.LayoutContainer

/**
 * 参展品牌分页适配器
 */
class JoinShowBrandsPagerAdapter(
        private val brands: List<AutoShowConfigInfoResponse.Brand>?
) : RecyclerView.Adapter<JoinShowBrandsPagerAdapter.ViewHolder>() {

    /**
     * A single decoration instance is shared by every page.
     */
    private val itemDecoration = BrandsGridItemDecoration()

    private var pageCount = 0


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (brands != null) {
            // With 35 brands, position 2 gives maxCount 48, which is clamped to 35, so the slice
            // is 32 until 35 and holds the last 3 brands.
            val maxCount = (position + 1) * 16
            val endIndex = if (maxCount > brands.size) brands.size else maxCount
            val brandsPage = brands.subList(position * 16, endIndex)
            (holder.itemView as RecyclerView).apply {
                adapter = JoinShowBrandsAdapter(brandsPage)
                // A recycled page already carries the decoration, so removing it first keeps it
                // from being added twice.
                removeItemDecoration(itemDecoration)
                addItemDecoration(itemDecoration)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_brand_list, parent, false))


    /**
     * 35 brands give 35 / 16 = 2 with remainder 3, so 3 pages. 32 brands give exactly 2 pages. A
     * null or empty list gives 0.
     */
    override fun getItemCount(): Int {
        if (brands == null) {
            pageCount = 0
        } else {
            pageCount = brands.size / 16
            if (brands.size % 16 > 0) {
                pageCount++
            }
        }
        return pageCount
    }

    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer

}
