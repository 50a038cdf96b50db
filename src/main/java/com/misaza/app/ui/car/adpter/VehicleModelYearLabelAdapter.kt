/*
 * Shows year labels and marks the one equal to selectedLabel as selected. Taps are passed to the
 * optional listener along with the tapped TextView. setSelectedLabel moves the selection and
 * rebinds every row.
 */
package com.misaza.app.ui.car.adpter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R

class VehicleModelYearLabelAdapter(val labelList: List<String>, val listener: View.OnClickListener?,
                                   private var selectedLabel: String) : RecyclerView.Adapter<VehicleModelYearLabelAdapter.LablelViewHolder>() {

    override fun onBindViewHolder(holder: LablelViewHolder, pos: Int) {
        holder.textView.text = labelList[pos]
        // Matching is by plain string equality. A label repeated twice is marked on both rows, and
        // if nothing matches, no row is marked.
        holder.textView.isSelected = labelList[pos] == selectedLabel
        holder.textView.setOnClickListener {
            // With a null listener, taps do nothing. A tap never changes the selection by itself:
            // the caller has to call setSelectedLabel.
            listener?.onClick(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LablelViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_car_model_year, parent, false)
        return LablelViewHolder(view)
    }

    override fun getItemCount() = labelList.size

    fun setSelectedLabel(label: String) {
        selectedLabel = label
        notifyDataSetChanged()
    }

    inner class LablelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The root of the item layout must itself be a TextView, or this cast fails.
         */
        val textView: TextView = view as TextView
    }

}
