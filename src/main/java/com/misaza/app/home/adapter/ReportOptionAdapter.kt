/*
 * Lists report reasons under a single title row: position 0 is the title, and positions 1 to size
 * map to mOptionList[position - 1]. Clicks on the title's dividerLine and on each option row all
 * go to the same listener. Option rows carry their text in the view tag, which the listener can
 * read to learn which reason was picked.
 */
package com.misaza.app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.misaza.app.databinding.ItemReportOptionBinding
import com.misaza.app.databinding.ItemReportOptionTitleBinding

class ReportOptionAdapter(
    private val mContext: Context,
    private val mOptionList: List<String>,
    private val mOnClickListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_OPTION = 1
    }

    override fun getItemCount(): Int {
        // One extra item for the title, so an empty list still shows the title.
        return mOptionList.size + 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_TITLE) {

            val binding = (holder as ReportOptionTitleViewHolder).binding
            // This view gets no tag here, unlike the option rows.
            binding.dividerLine.setOnClickListener {
                mOnClickListener.onClick(it)
            }
        } else {
            val optionTest = mOptionList[position - 1]
            val binding = (holder as ReportOptionViewHolder).binding
            binding.optionText.text = optionTest
            binding.root.tag = optionTest
            binding.root.setOnClickListener {
                mOnClickListener.onClick(it)
            }
            // Only the last option hides contentLayout; with three options that is position 3.
            if (position == mOptionList.size) {
                binding.contentLayout.visibility = View.GONE
            } else {
                binding.contentLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == TYPE_TITLE) {
            val binding = ItemReportOptionTitleBinding.inflate(
                LayoutInflater.from(mContext), parent, false
            )
            return ReportOptionTitleViewHolder(binding)
        } else {
            val binding = ItemReportOptionBinding.inflate(
                LayoutInflater.from(mContext), parent, false
            )
            return ReportOptionViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_TITLE else TYPE_OPTION
    }

}
