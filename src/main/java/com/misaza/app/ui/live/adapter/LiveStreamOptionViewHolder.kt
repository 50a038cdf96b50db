/*
 * Keeps the option item's binding, so the adapter can reach its views directly.
 */
package com.misaza.app.ui.live.adapter

import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.databinding.ItemLiveBiterateOptionBinding

class LiveStreamOptionViewHolder(val binding: ItemLiveBiterateOptionBinding) :
    RecyclerView.ViewHolder(binding.root)
