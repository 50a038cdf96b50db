/*
 * Wraps all condition filters in a single row holding a four-column grid. Custom price conditions
 * come first and car level conditions follow, joined with a ConcatAdapter. Both lists can be
 * replaced independently, and each bind rebuilds the inner adapters, span rules and spacing
 * decoration from the current lists.
 */
package com.misaza.app.ui.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.choose.adapter.LevelConditionListDialogAdapter
import com.misaza.app.choose.adapter.PriceConditionAdapter
import com.misaza.app.databinding.ItemNewEnergyCarConditionBinding
import com.misaza.datalibrary.data.entity.CarConditionEntity
import com.misaza.datalibrary.data.entity.CustomCondition

class EvConditionAdapter(private val mContext: Context,
                         private var carConditions: List<CarConditionEntity>? = null,
                         private var customConditions: List<CustomCondition>? = null,
                         private val mListener: OnItemClickListener) : RecyclerView.Adapter<EvConditionAdapter.EVConditionViewHolder>() {
    /**
     * Car condition count recorded at the last bind. It stays 0 before the first bind or while
     * carConditions is null.
     */
    var conditionCount: Int = 0
        private set
    class EVConditionViewHolder(val binding: ItemNewEnergyCarConditionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: EVConditionViewHolder, position: Int) {
        val priceAdapter = PriceConditionAdapter(mContext, customConditions)
        priceAdapter.setItemClickListener(mListener)
        conditionCount = carConditions?.size ?: 0
        val levelAdapter = LevelConditionListDialogAdapter(mContext, carConditions,
            conditionCount)
        levelAdapter.setListener(mListener)
        val gridLayoutManager = GridLayoutManager(mContext, 4)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {

                // Positions inside both lists take one of four columns. Any later position spans
                // the full row. For example, 3 custom and 5 car conditions put positions 0–7 four
                // per row, and position 8 onward at full width.
                return if(position < (conditionCount + (customConditions?.size ?: 0))){
                    1
                }else{
                    4
                }
            }
        }
        holder.binding.recyclerView.layoutManager = gridLayoutManager
        val concatAdapter = ConcatAdapter(priceAdapter, levelAdapter)
        holder.binding.recyclerView.adapter = concatAdapter
        /**
         * Without this, each rebind of the same holder would add another decoration and stack the
         * spacing. Only index 0 is removed.
         */
        if(holder.binding.recyclerView.itemDecorationCount > 0){
            holder.binding.recyclerView.removeItemDecorationAt(0)
        }
        /**
         * With startPosition 4, the 10dp top offset is applied once the grid holds more than four
         * children.
         */
        holder.binding.recyclerView.addItemDecoration(CarConditionItemDecoration(mContext,4))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EVConditionViewHolder {
        val binding = ItemNewEnergyCarConditionBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return EVConditionViewHolder(binding)
    }

    fun setCarConditions(carConditions: List<CarConditionEntity>?){
        this.carConditions = carConditions
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // One row while either list is non-null, and none when both are null.
        return if(carConditions == null && customConditions == null) 0 else 1
    }

    fun setCustomConditions(customConditions: List<CustomCondition>?){
        this.customConditions = customConditions
        notifyDataSetChanged()
    }


}
