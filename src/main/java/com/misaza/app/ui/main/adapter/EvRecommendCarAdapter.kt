/*
 * Wraps the recommended vehicle list in a single outer row. The row appears only while a
 * recommendation list is set. Each bind hands the current list to a new
 * ChooseRecommendVehicleModelAdapter, which shares the click listener. Note the constructor takes
 * the list first, unlike the sibling adapters.
 */
package com.misaza.app.ui.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.choose.adapter.ChooseRecommendVehicleModelAdapter
import com.misaza.app.databinding.ItemChooseRecommendVehicleModelListBinding
import com.misaza.datalibrary.data.reponse.ChooseHeaderResponse

class EvRecommendCarAdapter(private var recommendations: List<ChooseHeaderResponse.RecommendVehicleModel>?,
                            private val mContext: Context,
                            private val mListener: OnItemClickListener): RecyclerView.Adapter<EvRecommendCarAdapter.EVRecommendCarViewHolder>() {
    class EVRecommendCarViewHolder(val binding: ItemChooseRecommendVehicleModelListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: EVRecommendCarViewHolder, position: Int) {
        /**
         * Only the adapter is assigned here. This class does not set a layout manager for the
         * inner RecyclerView.
         */
        val recommendVehicleModelAdapter = ChooseRecommendVehicleModelAdapter(recommendations, mContext, mListener)
        holder.binding.recyclerView.adapter = recommendVehicleModelAdapter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EVRecommendCarViewHolder {
        val binding =
            ItemChooseRecommendVehicleModelListBinding
                .inflate(LayoutInflater.from(mContext), parent, false)
        return EVRecommendCarViewHolder(binding)
    }

    fun setRecommendations(recommendations: List<ChooseHeaderResponse.RecommendVehicleModel>?){
        this.recommendations = recommendations
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // A non-null list, even an empty one, yields one row. Null yields none.
        return if(recommendations == null) 0 else 1
    }
}
