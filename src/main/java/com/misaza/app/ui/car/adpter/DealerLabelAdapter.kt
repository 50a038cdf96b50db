/*
 * Shows dealer labels as a plain list, putting each DealerLabel's label_name into a TextView row,
 * with no click handling.
 */
package com.misaza.app.ui.car.adpter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.misaza.app.R
import com.misaza.datalibrary.data.reponse.DealerLabel

class DealerLabelAdapter(private val mValues: List<DealerLabel>) : androidx.recyclerview.widget.RecyclerView.Adapter<DealerLabelAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_dealer_comment_label, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dealerLabel = mValues[position]
        holder.labelView.text = dealerLabel.label_name
    }

    override fun getItemCount(): Int = mValues.size

    inner class ViewHolder(val mView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(mView) {

        /**
         * The inflated layout's root is cast directly, so the layout has to be a bare TextView, or
         * holder creation throws ClassCastException.
         */
        val labelView: TextView = mView as TextView
    }
}
