/*
 * Shows credit score records as rows of description, time and point count, with a sign and colour
 * chosen from the record's point type. Each bind reads one record by position from the list given
 * at construction. That list also sets the row count, so it must not change without the adapter
 * being told.
 */
package com.misaza.app.ui.creditscore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.databinding.ItemCreditScoreBinding
import com.misaza.datalibrary.data.reponse.CreditScoreResponse

class CreditScoreItemListAdapter(
    private val mItemList: List<CreditScoreResponse.CreditScoreRecordEntity>
) :
    RecyclerView.Adapter<CreditScoreItemListAdapter.CreditScoreItemViewHolder>() {
    class CreditScoreItemViewHolder(val binding: ItemCreditScoreBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CreditScoreItemViewHolder {
        /**
         * Inflates without attaching to the parent, leaving RecyclerView to add the row itself.
         */
        return CreditScoreItemViewHolder(
            ItemCreditScoreBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Every branch sets both the text and the colour of the sign and number views, so a recycled
     * row never keeps the look of the record it showed before.
     */
    override fun onBindViewHolder(holder: CreditScoreItemViewHolder, position: Int) {
        mItemList[position].let { item ->
            holder.binding.scoreTitleText.text = item.taskDesc
            holder.binding.scoreTimeText.text = item.taskDt
            // The number is shown as given, and the sign lives in its own view, so point 10 with
            // type positive shows + beside 10.
            holder.binding.scoreNumText.text = item.taskPoint
            // Only the exact string positive counts as a gain. Any other value, null included,
            // takes the minus branch and is shown in gray.
            if ("positive" == item.pointType) {
                holder.binding.scoreSymbolText.text = "+"
                // The colour is resolved through ResourcesCompat with a null theme, which reads
                // the plain colour resource on any API level.
                holder.binding.scoreSymbolText.setTextColor(
                    ResourcesCompat.getColor(
                        holder.binding.root.context.resources,
                        R.color.red_main, null
                    )
                )
                holder.binding.scoreNumText.setTextColor(
                    ResourcesCompat.getColor(
                        holder.binding.root.context.resources,
                        R.color.red_main, null
                    )
                )
            } else {
                holder.binding.scoreSymbolText.text = "-"
                holder.binding.scoreSymbolText.setTextColor(
                    ResourcesCompat.getColor(
                        holder.binding.root.context.resources,
                        R.color.gray_8E, null
                    )
                )
                holder.binding.scoreNumText.setTextColor(
                    ResourcesCompat.getColor(
                        holder.binding.root.context.resources,
                        R.color.gray_8E, null
                    )
                )
            }
        }
    }

    override fun getItemCount() = mItemList.size

    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<CreditScoreResponse.CreditScoreRecordEntity>() {
                override fun areItemsTheSame(
                    oldItem: CreditScoreResponse.CreditScoreRecordEntity,
                    newItem: CreditScoreResponse.CreditScoreRecordEntity
                ): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: CreditScoreResponse.CreditScoreRecordEntity,
                    newItem: CreditScoreResponse.CreditScoreRecordEntity
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
