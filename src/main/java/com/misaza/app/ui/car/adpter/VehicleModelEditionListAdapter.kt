/*
 * Shows grouped entries: each outer row puts its group key in tv_displacement and fills a nested
 * vertical RecyclerView with that group's children through a VehicleModelEditionListChildAdapter.
 * The listener given to setListener is handed to every child adapter, so clicks on any child row
 * reach one shared receiver. updateItems swaps the whole list and redraws every row.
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
import com.misaza.datalibrary.data.entity.VehicleModelEditionListEntity

class VehicleModelEditionListAdapter constructor(val context: Context, var list: List<VehicleModelEditionListEntity.ResponseBean.ResultBean.ValueBeanX>) :
        RecyclerView.Adapter<VehicleModelEditionListAdapter.VehicleModelEditionListViewHolder>() {
    /**
     * Must be set through setListener before any row with a non-null value is bound, because
     * binding reads it and an unset lateinit throws.
     */
    private lateinit var mListener: OnItemClickListener

    fun updateItems(data: List<VehicleModelEditionListEntity.ResponseBean.ResultBean.ValueBeanX>){
        list=data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VehicleModelEditionListViewHolder, pos: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_displacement).text = list[pos].key

        if(list[pos].value != null){

            // A new child adapter is built on every bind, so a recycled holder never keeps the
            // children of the group it showed before.
            val adapter = VehicleModelEditionListChildAdapter(context,list[pos].value !!)
            holder.itemView.findViewById<RecyclerView>(R.id.rl).run{
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
                isNestedScrollingEnabled = true
                this.adapter = adapter
            }

            // The listener is passed down after the adapter is attached. That still works, because
            // the child only reads it when a row is tapped.
            adapter.setListener(mListener)

        } else {
            // Clearing the adapter stops a recycled row with a null value from still showing the
            // previous group's children.
            holder.itemView.findViewById<RecyclerView>(R.id.rl).adapter = null
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleModelEditionListViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_vehiclemodeleditionlist, parent, false)
        return VehicleModelEditionListViewHolder(view)
    }

    override fun getItemCount() = if (list.size == 0) 0 else list.size

    fun setListener(listener: OnItemClickListener) {
        this.mListener = listener
    }

    class VehicleModelEditionListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
