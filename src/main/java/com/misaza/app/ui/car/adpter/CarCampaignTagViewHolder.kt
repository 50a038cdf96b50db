/*
 * Keeps a tag row's view binding so the adapter can set its text directly.
 */
package com.misaza.app.ui.car.adpter

import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.databinding.ItemCarCampaignTagBinding

class CarCampaignTagViewHolder(
  val binding: ItemCarCampaignTagBinding
) : RecyclerView.ViewHolder(binding.root)
