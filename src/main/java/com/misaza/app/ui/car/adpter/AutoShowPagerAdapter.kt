/*
 * Shows a list of auto show entries as RecyclerView rows, each with time, title and address text.
 * Each bound row's root layout carries its entry as tag and shares one click listener, which
 * passes the clicked view to the OnItemClickListener given at construction. The receiver gets the
 * view rather than the entry, so it must read the entry back from the view's tag.
 */
package com.misaza.app.ui.car.adpter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.datalibrary.data.reponse.AutoShowDataResponse
import kotlinx.android.extensions.LayoutContainer

class AutoShowPagerAdapter(
    val mList: List<AutoShowDataResponse.SimpleAutoShowInfo>,
    val mListener: OnItemClickListener
) : RecyclerView.Adapter<AutoShowPagerAdapter.AutoShowViewHolder>() {

    /**
     * One listener instance serves every row; it forwards only the view, so the entry has to come
     * from the tag set in onBindViewHolder.
     */
    private val itemClickListener = View.OnClickListener { v ->
        this.mListener.onItemClicked(v)
    }

    inner class AutoShowViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer

    override fun onBindViewHolder(holder: AutoShowViewHolder, position: Int) {
        holder.containerView.findViewById<TextView>(R.id.tvVehicleModelAutoShowTime).text = mList[position].timeValue
        holder.containerView.findViewById<TextView>(R.id.tvVehicleModelAutoShowName).text = mList[position].titleValue
        holder.containerView.findViewById<TextView>(R.id.tvVehicleModelAutoShowAddress).text = mList[position].addressValue
        // The tag is replaced on every bind, so a reused row always reports the entry at its
        // current position when clicked.
        holder.containerView.findViewById<ConstraintLayout>(R.id.itemVMAutoShowRoot)
            .tag = mList[position]
        holder.containerView.findViewById<ConstraintLayout>(R.id.itemVMAutoShowRoot)
            .setOnClickListener(itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoShowViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_vehicle_model_auto_show, parent, false)
        return AutoShowViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

}
