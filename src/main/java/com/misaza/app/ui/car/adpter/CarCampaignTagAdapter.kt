/*
 * Displays a fixed list of campaign tag strings in a RecyclerView, with one inflated tag item per
 * string and its text set at bind time.
 */
package com.misaza.app.ui.car.adpter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.databinding.ItemCarCampaignTagBinding

class CarCampaignTagAdapter(private val mTagList: List<String>) :
        RecyclerView.Adapter<CarCampaignTagViewHolder>() {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarCampaignTagViewHolder {
    // attachToRoot is false so that RecyclerView, not the inflater, adds the row to parent.
    val binding = ItemCarCampaignTagBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
    return CarCampaignTagViewHolder(binding)
  }

  override fun getItemCount(): Int {
    return mTagList.size
  }

  override fun onBindViewHolder(holder: CarCampaignTagViewHolder, position: Int) {
    holder.binding.tagName.text = mTagList[position]
  }
}
