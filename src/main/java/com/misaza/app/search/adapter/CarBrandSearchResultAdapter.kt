/*
 * Shows at most one search-result row for a matched brand, with its logo, name, on-sale car count
 * and a horizontal strip of its hot car styles drawn by CarBrandSearchResultCarStyleListAdapter.
 * There is one row when master is set and none when it is null, and setMaster swaps the data and
 * redraws. Taps on the brand block and on each style reach the same listener, with the brand's
 * cmbId or the style's csId stored as the tapped view's tag.
 */
package com.misaza.app.search.adapter

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.databinding.ItemSearchResultBrandBinding
import com.misaza.app.util.DensityUtil
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.reponse.SearchResultCarResponse

/**
 * 搜索结果中品牌车系列表适配器
 */
class CarBrandSearchResultAdapter(
    private val context: Context,
    private var master: SearchResultCarResponse.Master?,
    private val clickListener: OnItemClickListener
) : RecyclerView.Adapter<CarBrandSearchResultAdapter.CarBrandSearchResultViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarBrandSearchResultViewHolder {
        val binding = ItemSearchResultBrandBinding.inflate(LayoutInflater.from(context), parent, false)
        return CarBrandSearchResultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CarBrandSearchResultViewHolder, position: Int) {
        // master is a var, so it is copied to a local before the null check to allow the smart
        // cast.
        val data = master
        if (data != null) {
            ImageLoader.getInstance().loadUrl(context, data.cmbLogoUrl, holder.binding.ivItemSearchResultBrandLogo)
            holder.binding.tvItemSearchResultBrandName.text = data.cmbName
            holder.binding.tvItemSearchResultBrandCarCounts.text =
                String.format(context.getString(R.string.text_selling_cars_count), data.saleCarStyleCount)
            // Offsets are in pixels: 15dp before the first item and after the last, and 18dp after
            // every other item.
            val otherOffset = DensityUtil.dp2px(context, 18f)
            val edgeOffset = DensityUtil.dp2px(context, 15f)
            // Only the hot-car title's visibility changes in this branch, and null and empty lists
            // are treated alike.
            if (data.hot == null || data.hot.isEmpty()) {
                holder.binding.titleItemSearchResultBrandHotCar.visibility = View.GONE
            } else {
                holder.binding.titleItemSearchResultBrandHotCar.visibility = View.VISIBLE
                val hotCarAdapter = CarBrandSearchResultCarStyleListAdapter(context, data.hot, clickListener)
                holder.binding.rvItemSearchResultCarStyleList.setHasFixedSize(true)
                holder.binding.rvItemSearchResultCarStyleList.adapter = hotCarAdapter
                // Each bind adds a decoration, so the one from an earlier bind of this holder is
                // dropped first to keep offsets from stacking. Only index 0 is removed.
                if (holder.binding.rvItemSearchResultCarStyleList.itemDecorationCount > 0) {
                    holder.binding.rvItemSearchResultCarStyleList.removeItemDecorationAt(0)
                }
                holder.binding.rvItemSearchResultCarStyleList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: androidx.recyclerview.widget.RecyclerView.State
                    ) {
                        // With 3 items, index 0 gets left 15dp and right 18dp, index 1 gets right
                        // 18dp, and index 2 gets right 15dp. With 1 item, index 0 gets 15dp on
                        // both sides, because both checks match.
                        val itemCount = state.itemCount
                        val index = parent.getChildAdapterPosition(view)
                        when (index) {
                            0 -> outRect.left = edgeOffset
                        }
                        when (index) {
                            itemCount - 1 -> outRect.right = edgeOffset
                            else -> outRect.right = otherOffset
                        }
                    }
                })
            }
            // The show-more block appears only for more than 8 hot styles, so exactly 8 keeps it
            // hidden.
            if (data.hot != null && data.hot.size > 8) {
                holder.binding.clItemSearchResultShowMore.visibility = View.VISIBLE
            } else {
                holder.binding.clItemSearchResultShowMore.visibility = View.GONE
            }
            // The listener receives only the view, so the brand id travels in its tag.
            holder.binding.clItemSearchResultBrandContent.tag = data.cmbId
            holder.binding.clItemSearchResultBrandContent.setOnClickListener { v -> clickListener.onItemClicked(v) }
        }
    }

    /**
     * The layout resource id doubles as the single view type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_search_result_brand
    }

    override fun getItemCount(): Int {
        return if (master == null) {
            0
        } else {
            1
        }
    }

    /**
     * The full refresh covers the count changing between 0 and 1.
     */
    fun setMaster(master: SearchResultCarResponse.Master?) {
        this.master = master
        notifyDataSetChanged()
    }

    class CarBrandSearchResultViewHolder(val binding: ItemSearchResultBrandBinding) : RecyclerView.ViewHolder(binding.root)
}
