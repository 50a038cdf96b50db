/*
 * Shows deal records as rows built with view binding. onCreateViewHolder inflates
 * ItemCarModelDealBinding, and each ViewHolder keeps that binding, so bindDeal sets fields
 * directly through it with no view lookups. The list is fixed at construction, and nothing here
 * replaces it or signals changes.
 */
package com.misaza.app.ui.car.adpter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.databinding.ItemCarModelDealBinding
import com.misaza.datalibrary.data.reponse.CarModelDealListResponse

class CarModelDealDealListAdapter(private var mDealList: List<CarModelDealListResponse.CarModelDealInfo>) :
    RecyclerView.Adapter<CarModelDealDealListAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindDeal(mDealList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ItemCarModelDealBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mDealList.size
    }

    class ViewHolder(private val binding: ItemCarModelDealBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Copies each deal field into its text view. The city name is wrapped in full-width
         * parentheses, so 北京 shows as （北京）. Prices, insurance and tax use their preformatted Str
         * strings as given.
         */
        fun bindDeal(deal: CarModelDealListResponse.CarModelDealInfo){
            binding.tvCityName.text="（"+deal.cityName+"）"
            binding.tvBuyCarTime.text=deal.buyCarTime
            binding.tvCarPrice.text=deal.carPriceStr
            binding.tvFullCarPrice.text=deal.fullCarPriceStr
            binding.tvCommercialInsurance.text=deal.commercialInsuranceStr
            binding.tvBuyCarType.text=deal.buyCarType
            binding.tvDealInfo.text=deal.dealInfo
            binding.tvPurchaseTax.text=deal.purchaseTaxStr
        }
    }

}
