/*
 * Holds the view binding of a report option row so adapters can reach its views.
 */
package com.misaza.app.home.adapter

import androidx.recyclerview.widget.RecyclerView

import com.misaza.app.databinding.ItemReportOptionBinding

class ReportOptionViewHolder(val binding: ItemReportOptionBinding): RecyclerView.ViewHolder(binding.root)
