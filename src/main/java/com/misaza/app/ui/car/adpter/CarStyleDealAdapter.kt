/*
 * Lists deal quotes from a response held in info. Each row shows reference, average, full and
 * discount price strings, a name built from carYear, csName and carName, and a quote count. The
 * adapter has no items until setInfo supplies a response. One shared click handler passes the
 * tapped row, tagged with its deal entry, to the listener.
 */
package com.misaza.app.ui.car.adpter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.databinding.ItemTransactionBinding
import com.misaza.datalibrary.data.reponse.CarStyleDealListResponse

class CarStyleDealAdapter(val context: Context, val mListener: OnItemClickListener) : RecyclerView.Adapter<CarStyleDealAdapter.CarDealViewHolder>() {
    private var info: CarStyleDealListResponse.Info? = null

    class CarDealViewHolder(val binding: ItemTransactionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: CarDealViewHolder, position: Int) {
        /**
         * With no info or no list, getItemCount reports zero, so this lookup only runs for
         * positions inside the list.
         */
        val dealInfo = info?.list?.get(position)
        dealInfo?.apply {
            holder.binding.apply {
                tvItemTransactionVehiclePrice.text = carReferPriceStr
                tvItemTransactionAvePrice.text = averagePriceStr
                tvItemTransactionFullPrice.text = fullPriceStr
                tvItemTransactionVehicleName.text = "${carYear}款" + csName + carName
                // With count 5 this shows "5条报价".
                tvItemTransactionCommentCount.text = "${count}条报价"
                tvItemTransactionPreferential.text = recentlyDiscountPriceStr
                root.setOnClickListener(clickHandler)
                root.tag = dealInfo
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarDealViewHolder {
        return CarDealViewHolder(ItemTransactionBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int {
        return info?.list?.size ?: 0
    }

    /**
     * This only stores the response; the caller has to notify the adapter for the rows to change.
     */
    fun setInfo(info:CarStyleDealListResponse.Info ){
        this.info = info
    }

    private val clickHandler = View.OnClickListener {
        mListener.onItemClicked(it)
    }
}
