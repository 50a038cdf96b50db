/*
 * Shows auction deal cards with a rounded cover image, the vehicle name, a bid count whose number
 * is red, the start price and an end-time title. Each card's go-look button carries its Special in
 * the view tag. The buttons share one click listener that passes only the view to the
 * OnItemClickListener, so the receiver reads the tag to learn which deal was tapped.
 */
package com.misaza.app.ui.autoshow.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.reponse.AutoShowInfoResponse

import kotlinx.android.extensions.LayoutContainer

class SpecialDealAdapter(
        context: Context,
        private val specials: List<AutoShowInfoResponse.Special>?,
        private val icons: List<AutoShowInfoResponse.Icon>?,
        private val listener: OnItemClickListener?
) : RecyclerView.Adapter<SpecialDealAdapter.ViewHolder>() {

    /**
     * One listener is shared by all rows; when no OnItemClickListener was given, a tap does
     * nothing.
     */
    private val clickListener: View.OnClickListener = View.OnClickListener { v ->
        if (listener != null) {
            listener.onItemClicked(v)
        }
    }

    /**
     * Resolved once from the constructor context so binding does not look the colour up for each
     * row.
     */
    private val redColor: Int = ResourcesCompat.getColor(context.resources, R.color.red_main, null)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val special = specials?.get(position)
        if (special != null) {
            // The corner radius is 8dp converted to pixels for the current device.
            ImageLoader.instance.loadCornerUrl(
                    holder.itemView.context,
                    special.auctionImg,
                    holder.containerView.findViewById(R.id.ivSpecialDealBg),
                    QMUIDisplayHelper.dp2px(holder.itemView.context, 8)
            )
            // The vehicle name joins brand, style and model with single spaces.
            holder.containerView.findViewById<TextView>(R.id.tvSpecialVehicleName)
                    .setText(special.brandName + " " + special.styleName + " " + special.modelName)
            val bidCountText = SpannableString("共" + special.auctionNum + "人出价")
            // Colours just the number in "共N人出价", from index 1 up to the end of the digits.
            // Example: 25 gives "共25人出价", numberEnd = 3, and "25" turns red.
            val numberEnd = special.auctionNum.toString().length + 1
            bidCountText.setSpan(
                    ForegroundColorSpan(redColor),
                    1,
                    numberEnd,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            holder.containerView.findViewById<TextView>(R.id.tvSpecialDealJoinNum)
                    .setText(bidCountText)
            holder.containerView.findViewById<TextView>(R.id.tvSpecialDealPrice)
                    .setText(special.startPriceStr)
            holder.containerView.findViewById<TextView>(R.id.ivLeftTime)
                    .setText(special.endTimeTitle)
            // The tag must be set before a tap reaches clickListener; rebinding a recycled holder
            // overwrites it with the new Special.
            holder.containerView.findViewById<TextView>(R.id.textViewGoLook).setTag(special)
            holder.containerView.findViewById<TextView>(R.id.textViewGoLook)
                    .setOnClickListener(clickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_special_deal, parent, false)
        return ViewHolder(view)
    }

    /**
     * A null specials list yields zero rows, so onBindViewHolder is never called for it.
     */
    override fun getItemCount(): Int {
        return specials?.size ?: 0
    }

    inner class ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer

}
