/*
 * Holds the view binding of a report option title row so adapters can reach its views.
 */
package com.misaza.app.home.adapter

import androidx.recyclerview.widget.RecyclerView

import com.misaza.app.databinding.ItemReportOptionTitleBinding

class ReportOptionTitleViewHolder(val binding: ItemReportOptionTitleBinding): RecyclerView.ViewHolder(binding.root)
