/*
 * Shows car brands grouped by letter. Each row is one key of the sorted map, showing the letter
 * and a nested vertical list of that letter's brands built by BrandListAdapter. The nested list
 * shares this adapter's click listener. The keys set both the number of rows and their order, and
 * a null map gives no rows.
 */
package com.misaza.app.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.datalibrary.data.entity.CarBrandListEntity
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_car_brand_list.*
import java.util.TreeMap

class SelectBrandListAdapter(
    val brandsByLetter: TreeMap<String, List<CarBrandListEntity.ResponseBean.CarBrandBean>>?,
    val listener: OnItemClickListener
) : RecyclerView.Adapter<SelectBrandListAdapter.BrandViewHolder>() {

    /**
     * Taken from the map once at construction, so this is the set of letter keys the rows are
     * drawn from.
     */
    private val letters = brandsByLetter?.keys

    inner class BrandViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer

    override fun onBindViewHolder(
        holder: BrandViewHolder, position: Int
    ) {
        // elementAt walks the key set from its start, so binding position n takes n steps. TreeMap
        // keys are ascending, so position 0 is the smallest letter.
        val letter = letters?.elementAt(position)
        holder.tv_brand_letter.text = letter
        val list = letter?.let { brandsByLetter?.get(it) }
        // A fresh layout manager and adapter are set on every bind, so a recycled row never keeps
        // the previous letter's brands.
        holder.rv_brand_list.layoutManager = LinearLayoutManager(holder.itemView.context)
        holder.rv_brand_list.setHasFixedSize(true)
        val adapter = BrandListAdapter(list, listener)
        holder.rv_brand_list.adapter = adapter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_car_brand_list, parent, false)
        return BrandViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null map gives a count of 0, so onBindViewHolder is never reached with a null key set.
        return letters?.size ?: 0
    }

}
