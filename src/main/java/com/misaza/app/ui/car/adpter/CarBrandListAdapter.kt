/*
 * Shows brands grouped by letter: one row per key of the TreeMap, with the letter as heading and a
 * nested CarBrandChildListAdapter listing that letter's brands. Rows follow the map's key order,
 * which a TreeMap keeps sorted. Brand clicks go to the Context, which must implement
 * OnItemClickListener.
 */
package com.misaza.app.ui.car.adpter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.datalibrary.data.entity.CarBrandListEntity
import kotlinx.android.extensions.LayoutContainer
import java.util.TreeMap

class CarBrandListAdapter(
    val context: Context,
    val map: TreeMap<String, List<CarBrandListEntity.ResponseBean.CarBrandBean>>
) :
    RecyclerView.Adapter<CarBrandListAdapter.CarBrandListViewHolder>() {

    private var listener: OnItemClickListener? = null

    fun setListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: CarBrandListViewHolder, position: Int) {
        // Keys are copied into a list on every bind so the position can index them; with keys A, B
        // and C, position 1 shows B.
        val letters = map.keys.toList()
        holder.containerView.findViewById<TextView>(R.id.tv_brand_letter).text = letters[position]
        // A fresh child adapter and layout manager are built on each bind, replacing those of
        // whatever entry the reused row showed before.
        map[letters[position]]?.let {
            val brandChildListAdapter = CarBrandChildListAdapter(context, it)
            holder.containerView.findViewById<RecyclerView>(R.id.rv_brand_list).apply {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
                isNestedScrollingEnabled = true
                adapter = brandChildListAdapter
            }
            // Binding throws ClassCastException if the Context does not implement
            // OnItemClickListener. Setting the listener after attaching the adapter works because
            // the child rows read it only when clicked.
            brandChildListAdapter.bindListener(context as OnItemClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarBrandListViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_car_brand_list, parent, false)
        return CarBrandListViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Both branches give map.size; an empty map gives 0 either way.
        return if (map.size == 0) {
            0
        } else {
            map.size
        }
    }

    class CarBrandListViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

    }
}
