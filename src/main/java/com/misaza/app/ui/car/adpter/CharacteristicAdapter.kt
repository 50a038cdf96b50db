/*
 * Shows each characteristic's configName as a text label, one inflated item per entry of
 * characList.
 */
package com.misaza.app.ui.car.adpter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.datalibrary.data.reponse.VehicleModelDataResponse

class CharacteristicAdapter(val characList: List<VehicleModelDataResponse.Characteristic>) : RecyclerView.Adapter<CharacteristicAdapter.CharacLabelViewHolder>() {

    inner class CharacLabelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The item layout's root must itself be a TextView; any other root makes this cast throw
         * ClassCastException when the holder is created.
         */
        val label: TextView = view as TextView
    }

    override fun onBindViewHolder(holder: CharacLabelViewHolder, position: Int) {
        holder.label.text = characList[position].configName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CharacLabelViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_vehicle_model_characteristic_label, parent, false)

        return CharacLabelViewHolder(view)
    }

    /**
     * The list is non-null by type, and an empty list simply gives zero rows.
     */
    override fun getItemCount(): Int = characList.size
}
