/*
 * Lists dealers with a name, an address and a one-line summary built from their event count, deal
 * count and rating. Tapping a row's call icon logs an analytics event and then dials that dealer's
 * tel number through callPhone. The dealer list is held by reference and read by position both at
 * bind time and when a call is placed.
 */
package com.misaza.app.ui.autoshow.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.util.EventUtil
import com.misaza.app.util.callPhone
import com.misaza.datalibrary.data.reponse.AutoShowDynamicBrandDetailDealerResponse
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_auto_show_online_brand_detail_agency.*

class AutoShowOnlineBrandDetailAgencyAdapter(
        val context: Context,
        list: List<AutoShowDynamicBrandDetailDealerResponse.Result>)
    : RecyclerView.Adapter<AutoShowOnlineBrandDetailAgencyAdapter.ViewHolder>() {

    val dealers: List<AutoShowDynamicBrandDetailDealerResponse.Result> = list

    // position is the row index captured when the row was bound. It selects the dealer whose tel
    // is dialed.
    private fun onCallClick(position: Int, view: View) {

        // The event is logged before dialing, so it is recorded even if the call cannot be placed.
        EventUtil.onEvent(context,"chezhanzhanzhong_jingxiaoshangdianhua_click")
        val tel = dealers[position].tel
        callPhone(context, tel)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.tv_name.text = dealers[position].companyName
        // For periodsSum 3, dealCount 120 and commentRate 98, the text reads
        // "参与过3次团车节，总成交120台，好评98%". Null values would be appended as "null".
        val sb = StringBuffer().apply {
            append("参与过")
            append(dealers[position].periodsSum)
            append("次团车节，总成交")
            append(dealers[position].dealCount)
            append("台，好评")
            append(dealers[position].commentRate)
            append("%")
        }
        holder.tv_des.text = sb.toString()
        holder.tv_addr.text = dealers[position].address
        holder.iv_call.setOnClickListener {
            onCallClick(position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The parent's context is used for inflation, while the constructor's context is used for
        // events and dialing.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_auto_show_online_brand_detail_agency, parent, false))
    }

    override fun getItemCount(): Int {
        return if (dealers.size == 0) 0 else dealers.size
    }

    // As an inner class, each holder keeps a reference to its adapter instance.
    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer
}
