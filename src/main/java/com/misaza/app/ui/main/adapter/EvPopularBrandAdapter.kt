/*
 * Wraps the popular brand grid in a single outer row, so it can sit in a larger list. The row
 * exists only while a brand list is set. Each bind builds a fresh PopularBrandAdapter in a
 * five-column grid that reports clicks to the shared listener. setBrands replaces the list and
 * redraws the row.
 */
package com.misaza.app.ui.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.choose.adapter.PopularBrandAdapter
import com.misaza.app.databinding.ItemChoosePopularBrandBinding
import com.misaza.datalibrary.data.reponse.ChooseHeaderResponse

class EvPopularBrandAdapter(private val mContext: Context,
                            private var brands: List<ChooseHeaderResponse.SimpleBrandEntity>?,
                            private val mListener: OnItemClickListener) : RecyclerView.Adapter<EvPopularBrandAdapter.EvPopularBrandViewHolder>(){
    class EvPopularBrandViewHolder(val binding: ItemChoosePopularBrandBinding): RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: EvPopularBrandViewHolder, position: Int) {
        /**
         * The inner adapter is rebuilt on every bind, so the grid always reflects the latest list
         * passed to setBrands.
         */
        val popularBrandAdapter = PopularBrandAdapter(mContext, brands)
        popularBrandAdapter.setItemClickListener(mListener)
        holder.binding.recyclerView.layoutManager = GridLayoutManager(mContext, 5)
        holder.binding.recyclerView.adapter = popularBrandAdapter
        /**
         * Fixed size tells RecyclerView that content changes do not change its own size, so it can
         * skip relayout of itself. Nested scrolling is off so the grid does not scroll separately
         * from its parent.
         */
        holder.binding.recyclerView.setHasFixedSize(true)
        holder.binding.recyclerView.isNestedScrollingEnabled = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EvPopularBrandViewHolder {
        val binding = ItemChoosePopularBrandBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return EvPopularBrandViewHolder(binding)
    }

    fun setBrands(brands: List<ChooseHeaderResponse.SimpleBrandEntity>?) {
        this.brands = brands
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // One row for any non-null list, even an empty one, and no row when it is null.
        return if(brands == null) 0 else 1
    }


}
