/*
 * Displays goods whose contents arrive through ListAdapter's submitted list. diffCallback pairs
 * the old and new entries, onCurrentListChanged then asks for every row to be bound again, and
 * onBindViewHolder fills each row from getItem. Each row shows a rounded image, the name, the
 * formatted price, the remaining count, a 1-based order number and a buy button whose look and
 * click handling depend on stock. The buy button and the whole row send taps to the same
 * mListener, with the entity and its fissionId stored as view tags.
 */
package com.misaza.app.ui.live.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.databinding.ItemBottomSheetGoodsBinding
import com.misaza.app.util.DensityUtil
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.entity.GoodsEntity

/**
 * Goods list backed by ListAdapter. Rows are matched by commodityId and redrawn when equals()
 * differs, and every row is bound again after a change, as its order number and divider follow its
 * place. Click handling goes through mListener, which reads the GoodsEntity from the view tag
 * and fissionId from R.id.tag_live_fissionId.
 */
class LiveBottomGoodsListAdapter(
    private val mContext: Context,
    private val mListener: View.OnClickListener
) : ListAdapter<GoodsEntity, LiveBottomGoodsListAdapter.LiveBottomGoodsViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: LiveBottomGoodsViewHolder, position: Int) {
        val item = getItem(position)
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
        // The number comes from the item's index in currentList rather than from position, so the
        // third entity shows "3". indexOf compares with equals, so an entity equal to an earlier
        // one shows that earlier number.
        holder.binding.tvBottomSheetGoodsOrderNum.text = (currentList.indexOf(item) + 1).toString()
        // Views are recycled, so both branches set every button property. Otherwise a sold-out row
        // reusing an in-stock row's view would keep that row's tags and listener.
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
            // This comes after setOnClickListener(null) because that call marks the view clickable
            // even when the listener is null.
            holder.binding.tvBottomSheetGoodsBuy.isClickable = false
        }

        // The row stays clickable whatever the stock, so a sold-out entity still reaches mListener
        // through the container.
        holder.binding.container.tag = item
        holder.binding.container.setTag(R.id.tag_live_fissionId, item.fissionId)
        holder.binding.container.setOnClickListener(mListener)
        // Only the last row hides its divider. After an append, the former last row must show its
        // divider again, and the full rebind in onCurrentListChanged does that.
        if (position == itemCount - 1) {
            holder.binding.lineBottomSheetGoods.visibility = View.INVISIBLE
        } else {
            holder.binding.lineBottomSheetGoods.visibility = View.VISIBLE
        }
    }

    override fun onCurrentListChanged(previousList: MutableList<GoodsEntity>, currentList: MutableList<GoodsEntity>) {
        // The diff leaves unchanged rows alone even when an insert or remove moves them. The
        // payload has each row bound again in place, without the change animation.
        notifyItemRangeChanged(0, currentList.size, "position")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveBottomGoodsViewHolder {
        val binding = ItemBottomSheetGoodsBinding.inflate(
            LayoutInflater.from(mContext),
            parent,
            false
        )
        return LiveBottomGoodsViewHolder(binding)
    }

    class LiveBottomGoodsViewHolder(val binding: ItemBottomSheetGoodsBinding) :
        RecyclerView.ViewHolder(binding.root)


    companion object {
        /**
         * All instances share this callback. Two entries are the same item when commodityId
         * matches. Whether a matched row counts as changed depends on how GoodsEntity defines
         * equals.
         */
        val diffCallback = object : DiffUtil.ItemCallback<GoodsEntity>() {
            override fun areItemsTheSame(oldItem: GoodsEntity, newItem: GoodsEntity): Boolean {
                return oldItem.commodityId == newItem.commodityId
            }

            override fun areContentsTheSame(oldItem: GoodsEntity, newItem: GoodsEntity): Boolean {
                return oldItem.equals(newItem)
            }
        }
    }
}
