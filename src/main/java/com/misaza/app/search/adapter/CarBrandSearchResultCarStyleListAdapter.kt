/*
 * Draws the horizontal list of a brand's hot car styles inside a brand search result, one item per
 * list entry in list order, showing picture, name and price range. The list is fixed when the
 * adapter is built. Tapping an item passes the item view, tagged with that style's csId, to the
 * shared listener.
 */
package com.misaza.app.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.databinding.ItemSearchResultBrandCarStyleBinding
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.reponse.SearchResultCarResponse

/**
 * 搜索结果中品牌车系列表适配器
 */
class CarBrandSearchResultCarStyleListAdapter(
    private val context: Context,
    private val hotStyleList: List<SearchResultCarResponse.Hot>,
    private val clickListener: OnItemClickListener
) : RecyclerView.Adapter<CarBrandSearchResultCarStyleListAdapter.CarBrandSearchResultCarStyleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarBrandSearchResultCarStyleViewHolder {
        val binding = ItemSearchResultBrandCarStyleBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return CarBrandSearchResultCarStyleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CarBrandSearchResultCarStyleViewHolder, position: Int) {
        // position stays within 0 until hotStyleList.size, because getItemCount reports the list
        // size.
        val hot = hotStyleList[position]
        ImageLoader.getInstance().loadUrl(context, hot.csLogoUrl, holder.binding.ivItemSearchResultBrandCarStylePic)
        holder.binding.tvItemSearchResultBrandCarStyleName.text = hot.csName
        // priceSection is shown exactly as given, with no unit added.
        holder.binding.tvItemSearchResultBrandCarStylePrice.text = hot.priceSection
        // The tag is how the listener tells which style was tapped.
        holder.binding.clItemSearchResultBrandCarStyle.tag = hot.csId
        holder.binding.clItemSearchResultBrandCarStyle.setOnClickListener { v -> clickListener.onItemClicked(v) }
    }

    override fun getItemCount(): Int {
        return hotStyleList.size
    }

    class CarBrandSearchResultCarStyleViewHolder(val binding: ItemSearchResultBrandCarStyleBinding) : RecyclerView.ViewHolder(binding.root)

}
