/*
 * Lists one group's entries, each showing its modelName. Each row's ll container carries its entry
 * as a tag and sends taps to the shared listener. The receiver finds out which entry was picked
 * from the tapped view's tag. The list is fixed when the adapter is built.
 */
package com.misaza.app.ui.car.adpter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.datalibrary.data.entity.VehicleModelEditionListEntity

class VehicleModelEditionListChildAdapter constructor(val context: Context, val list: List<VehicleModelEditionListEntity.ResponseBean.ResultBean.ValueBeanX.ValueBean>) :
        RecyclerView.Adapter<VehicleModelEditionListChildAdapter.VehicleModelEditionListChildViewHolder>() {

    /**
     * Tapping a row before setListener has run throws, since the click handler reads this unset
     * lateinit.
     */
    private lateinit var mListener: OnItemClickListener

    override fun onBindViewHolder(holder: VehicleModelEditionListChildViewHolder, pos: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_style).text = list[pos].modelName

        // The tag is reset on every bind, so a recycled view always carries the entry it now
        // shows, never an earlier one.
        holder.itemView.findViewById<LinearLayout>(R.id.ll).tag = list[pos]
        holder.itemView.findViewById<LinearLayout>(R.id.ll).setOnClickListener {
            mListener.onItemClicked(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleModelEditionListChildViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_vehiclemodeleditionlist_child, parent, false)
        return VehicleModelEditionListChildViewHolder(view)
    }

    /**
     * Both branches give the list size, so an empty list shows no rows.
     */
    override fun getItemCount() = if (list.isEmpty()) 0 else list.size

    fun setListener(listener: OnItemClickListener) {
        this.mListener = listener
    }

    class VehicleModelEditionListChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
