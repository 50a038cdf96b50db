/*
 * Binds at most two special-auction cars to rows with a rounded image, a style name, a starting
 * discount and a bidder count whose number is colored red. The image load, the click tag and the
 * click forwarding to the listener from setListener run only when imgList is not null. The
 * discount and bidder texts run only when frontPriceInfoVo is not null. A click passes the
 * cl_special_car view, whose tag holds the auctionsId of the first image.
 */
package com.misaza.app.ui.autoshow.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.util.RoundCornerTransform
import com.misaza.app.util.setColoredText
import com.misaza.datalibrary.data.reponse.AutoShowDynamicBrandDetailBrandSpecialCarResponse

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_auto_show_online_brand_detail_special.*

class AutoShowOnlineBrandDetailSpecialCarAdapter(
    val context: Context,
    val list: List<AutoShowDynamicBrandDetailBrandSpecialCarResponse.AuctionsCarInfo>
) : RecyclerView.Adapter<AutoShowOnlineBrandDetailSpecialCarAdapter.ViewHolder>() {

    private var listener: OnItemClickListener? = null

    fun setListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the first entry of imgList is used, both for the picture loaded through Glide with
        // RoundCornerTransform and for the auctionsId tag.
        if (list[position].imgList != null) {
            Glide.with(context).load(list[position].imgList[0].imgUrl).apply(
                RequestOptions().transform(RoundCornerTransform(context, 5))
            ).into(holder.iv_car)
            holder.cl_special_car.tag = list[position].imgList[0].auctionsId
            holder.cl_special_car.setOnClickListener {
                listener?.onItemClicked(it)
            }
        }

        with(holder) {
            tv_car_name.text = list[position].styleName
            if (list[position].frontPriceInfoVo != null) {
                tv_discount.text = "${list[position].frontPriceInfoVo.discount}折起拍"
                // A null auctionNum is shown as zero bidders, and the colored span 1 to 2 covers
                // the single 0 after the leading 共.
                if (list[position].frontPriceInfoVo.auctionNum == null) {
                    tv_number.text = "共0人出价"
                    context.setColoredText(
                        tv_number,
                        "共0人出价",
                        R.color.red_ff3838,
                        1,
                        2
                    )
                } else {
                    tv_number.text = "共${list[position].frontPriceInfoVo.auctionNum}人出价"
                    // The end index is the count's length plus one: for auctionNum "12" the text
                    // is 共12人出价 and the span 1 to 3 covers both digits.
                    context.setColoredText(
                        tv_number,
                        "共${list[position].frontPriceInfoVo.auctionNum}人出价",
                        R.color.red_ff3838,
                        1,
                        list[position].frontPriceInfoVo.auctionNum.length + 1
                    )
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_auto_show_online_brand_detail_special, parent, false)
        )
    }

    // Shows at most two cars
    override fun getItemCount(): Int {
        // A list of five cars returns 2, a list of one car returns 1, and an empty list returns 0.
        return when{
            list.size == 0 -> 0
            list.size > 2 -> 2
            else -> list.size
        }
    }


    inner class ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView),
        LayoutContainer

}
