/*
 * Shows brand groups as an outer list with one row per map key. Each row holds a title and a
 * nested vertical list of that key's brands, backed by CarBrandAdapter. setBrandMap replaces the
 * map and recomputes the titles from its keys before redrawing.
 */
package com.misaza.app.ui.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.choose.adapter.CarBrandAdapter
import com.misaza.app.databinding.ItemCarBrandListBinding
import com.misaza.datalibrary.data.entity.CarBrandEntity

class EvBrandAdapter(private val mContext: Context,
                     private var brandMap: Map<String, List<CarBrandEntity>>? = null,
                     private var brandNames: List<String>? = null,
                     private val mListener: OnItemClickListener): RecyclerView.Adapter<EvBrandAdapter.EVBrandViewHolder>() {

    class EVBrandViewHolder(val binding: ItemCarBrandListBinding): RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: EVBrandViewHolder, position: Int) {
        /**
         * getItemCount is nonzero only when brandNames is set, so brandNames is non-null here.
         * brandMap must also be non-null or this throws. A title missing from the map passes null
         * to CarBrandAdapter.
         */
        val title = brandNames!![position]
        holder.binding.title.text = title
        /**
         * A new inner adapter is built on every bind, so a recycled row always shows the current
         * title's brands.
         */
        val adapter = CarBrandAdapter(mContext, brandMap!![title])
        adapter.setListener(mListener)
        holder.binding.list.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        holder.binding.list.adapter = adapter
        /**
         * Nested scrolling is off, so the inner list does not scroll on its own inside the outer
         * list.
         */
        holder.binding.list.isNestedScrollingEnabled = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EVBrandViewHolder {
        val binding = ItemCarBrandListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EVBrandViewHolder(binding)
    }

    fun setBrandMap(brandMap: Map<String, List<CarBrandEntity>>?){
        this.brandMap = brandMap
        // Row order follows the map's key iteration order. For example, a LinkedHashMap with keys
        // A then B gives row 0 = A and row 1 = B.
        brandNames = brandMap?.keys?.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = brandNames?.size ?: 0
}
