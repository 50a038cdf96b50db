/*
 * Lists car model entries as single text lines built from a ResultBean's series name, year and car
 * name, and passes taps to one OnItemClickListener. Each row's clickable container holds its
 * ResultBean in its tag, so the listener can recover the entry from the clicked view. setListener
 * must run before the first tap, since the listener is lateinit.
 */
package com.misaza.app.ui.agency.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.datalibrary.data.entity.AgencyCarBrandListResponse.ResultBean

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_vehiclemodeleditionlist_child.*

class AgencyCarModelAdapter(val context: Context, val list: List<ResultBean>) :
    RecyclerView.Adapter<AgencyCarModelAdapter.VehicleModelEditionListChildViewHolder>() {
    private lateinit var mListener: OnItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleModelEditionListChildViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_vehiclemodeleditionlist_child, parent, false)
        return VehicleModelEditionListChildViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VehicleModelEditionListChildViewHolder, position: Int) {
        // The fields are joined with no spaces, with 款 placed after the year. For csName "S", year
        // 18 and carName "C", the row reads "S18款C".
        holder.tv_style.text =
            "${list[position].csName}${list[position].year}款${list[position].carName}"
        // The tag and click handler are rebound on each bind, replacing whatever a recycled holder
        // carried.
        holder.ll.tag = list[position]
        holder.ll.setOnClickListener { view ->
            mListener.onItemClicked(view)
        }
    }

    override fun getItemCount(): Int {
        return if (list.isEmpty()) 0 else list.size
    }

    class VehicleModelEditionListChildViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView),
        LayoutContainer

    // The new listener applies to every row, including rows already shown, because the click
    // lambda reads the field at tap time.
    fun setListener(listener: OnItemClickListener) {
        this.mListener = listener
    }
}
