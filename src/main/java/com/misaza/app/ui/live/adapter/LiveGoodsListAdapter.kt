/*
 * Shows a fixed list of goods using the same row layout and binding rules as the ListAdapter-based
 * bottom-sheet list, but reads from the list passed in at construction. Each row shows the image,
 * name, price, remaining count and a 1-based number taken from its position. The buy button is
 * active only while stock remains. Both the button and the row pass taps to mListener, with the
 * entity and fissionId set as view tags.
 */
package com.misaza.app.ui.live.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.databinding.ItemBottomSheetGoodsBinding
import com.misaza.app.util.DensityUtil
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.entity.GoodsEntity

class LiveGoodsListAdapter(
    private val mContext: Context,
    private val mListener: View.OnClickListener,
    private val mGoodsList: List<GoodsEntity>
) : RecyclerView.Adapter<LiveGoodsListAdapter.LiveBottomGoodsViewHolder>() {
    override fun onBindViewHolder(holder: LiveBottomGoodsViewHolder, position: Int) {
        val item = mGoodsList[position]
        ImageLoader.getInstance().loadRoundUrl(
            mContext,
            item.headImages,
            holder.binding.ivItemBottomSheetGoodsPic,
            DensityUtil.dp2px(mContext, 5f)
        )
        holder.binding.tvBottomSheetGoodsName.text = item.commodityName
        holder.binding.tvBottomSheetGoodsPrice.text =
            String.format(mContext.getString(R.string.text_pay_price), item.commodityPrice)
        holder.binding.tvBottomSheetGoodsCount.text =
            String.format(mContext.getString(R.string.text_balance_count), item.commodityNum)
        // Numbering uses position directly, so position 0 shows "1".
        holder.binding.tvBottomSheetGoodsOrderNum.text = (position + 1).toString()
        // Both branches set every property because a recycled view carries the previous row's
        // button state.
        if (item.commodityNum > 0) {
            holder.binding.tvBottomSheetGoodsBuy.setBackgroundResource(R.drawable.shape_red_20_corner)
            holder.binding.tvBottomSheetGoodsBuy.text = "马上抢"
            holder.binding.tvBottomSheetGoodsBuy.tag = item
            holder.binding.tvBottomSheetGoodsBuy.setTag(R.id.tag_live_fissionId, item.fissionId)
            holder.binding.tvBottomSheetGoodsBuy.setOnClickListener(mListener)
        } else {
            holder.binding.tvBottomSheetGoodsBuy.setBackgroundResource(R.drawable.shape_gray_d3_20_corner)
            holder.binding.tvBottomSheetGoodsBuy.text = "已售罄"
            holder.binding.tvBottomSheetGoodsBuy.tag = null
            holder.binding.tvBottomSheetGoodsBuy.setTag(R.id.tag_live_fissionId, null)
            holder.binding.tvBottomSheetGoodsBuy.setOnClickListener(null)
            // This is set last because setOnClickListener(null) leaves the view clickable.
            holder.binding.tvBottomSheetGoodsBuy.isClickable = false
        }

        // The row tap is wired regardless of stock, so sold-out goods can still be opened through
        // the container.
        holder.binding.container.tag = item
        holder.binding.container.setTag(R.id.tag_live_fissionId, item.fissionId)
        holder.binding.container.setOnClickListener(mListener)
        // Only the last row hides its divider, so with 3 goods only position 2 hides it.
        if (position == itemCount - 1) {
            holder.binding.lineBottomSheetGoods.visibility = View.INVISIBLE
        } else {
            holder.binding.lineBottomSheetGoods.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveBottomGoodsViewHolder {
        val binding = ItemBottomSheetGoodsBinding.inflate(
            LayoutInflater.from(mContext),
            parent,
            false
        )
        return LiveBottomGoodsViewHolder(binding)
    }

    /**
     * The row count is read from mGoodsList on each call.
     */
    override fun getItemCount(): Int = mGoodsList.size

    class LiveBottomGoodsViewHolder(val binding: ItemBottomSheetGoodsBinding) :
        RecyclerView.ViewHolder(binding.root)

}
