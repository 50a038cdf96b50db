/*
 * Binds a fixed list of goods into compact cards that show the name, the price and a rounded
 * image. Every card sends its taps to mListener, with the entity and its fissionId stored as view
 * tags. No stock check applies here, so all cards are clickable.
 */
package com.misaza.app.ui.live.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.databinding.ItemLiveTopGoodsBinding
import com.misaza.app.util.DensityUtil
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.entity.GoodsEntity

class LiveTopGoodsAdapter(
    private val mContext: Context,
    private val mTopGoodsList: List<GoodsEntity>,
    private val mListener: View.OnClickListener
) :
    RecyclerView.Adapter<LiveTopGoodsAdapter.LiveTopGoodsViewHolder>() {
    override fun onBindViewHolder(holder: LiveTopGoodsViewHolder, position: Int) {
        val item = mTopGoodsList[position]
        // The price text is the text_pay_price format string filled in with commodityPrice.
        holder.binding.goodsName.text = item.commodityName
        holder.binding.goodsPrice.text =
            String.format(mContext.getString(R.string.text_pay_price), item.commodityPrice)
        // The image is loaded only when headImages is non-null. Otherwise goodsImage is cleared so
        // a recycled view does not keep the previous item's image.
        if (item.headImages != null) {
            // The corner radius is 6dp converted to pixels, slightly larger than the 5dp used by
            // the goods list rows.
            ImageLoader.getInstance().loadRoundUrl(
                mContext,
                item.headImages,
                holder.binding.goodsImage,
                DensityUtil.dp2px(mContext, 6f)
            )
        } else {
            holder.binding.goodsImage.setImageDrawable(null)
        }
        // The listener reads these tags, so they are set on every bind to replace whatever a
        // recycled view held.
        holder.binding.container.tag = item
        holder.binding.container.setTag(R.id.tag_live_fissionId, item.fissionId)
        holder.binding.container.setOnClickListener(mListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveTopGoodsViewHolder {
        val binding = ItemLiveTopGoodsBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return LiveTopGoodsViewHolder(binding)
    }

    override fun getItemCount() = mTopGoodsList.size

    class LiveTopGoodsViewHolder(val binding: ItemLiveTopGoodsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
