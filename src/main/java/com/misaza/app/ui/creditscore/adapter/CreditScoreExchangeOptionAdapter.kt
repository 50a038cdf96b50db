/*
 * Shows a list of exchange options, each with its amount and cost, and keeps one option marked as
 * selected. Binding paints each row's background from the option's selected flag. A row tap hands
 * the row to the caller's listener, then rewrites the flags across the shared list and redraws
 * every row.
 */
package com.misaza.app.ui.creditscore.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.databinding.ItemCreditScoreExchangeBinding
import com.misaza.datalibrary.data.reponse.CreditScoreExchangeOptionsResponse

class CreditScoreExchangeOptionAdapter(
    private val mOptionList: List<CreditScoreExchangeOptionsResponse.ExchangeOption>,
    private val mOnClickListener: View.OnClickListener
) :
    RecyclerView.Adapter<CreditScoreExchangeOptionAdapter.CreditScoreExchangeOptionViewHolder>() {
    class CreditScoreExchangeOptionViewHolder(val binding: ItemCreditScoreExchangeBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CreditScoreExchangeOptionViewHolder = CreditScoreExchangeOptionViewHolder(
        ItemCreditScoreExchangeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: CreditScoreExchangeOptionViewHolder, position: Int) {
        mOptionList[position].let { item ->
            holder.binding.exchangeAmountText.text = item.money
            // Point and unit are joined with no separator, so point 50 and unit pts read 50pts.
            holder.binding.exchangeCostText.text = "${item.point}${item.unit}"
            if (item.selected) {
                holder.binding.rootLayout.setBackgroundResource(R.drawable.bg_exchange_selected)
            } else {
                holder.binding.rootLayout.setBackgroundResource(R.drawable.bg_exchange_unselected)
            }
            // The tag carries the bound option, so the caller's listener can tell which option the
            // tapped view stands for.
            holder.binding.rootLayout.tag = item
            holder.binding.rootLayout.setOnClickListener {
                // The listener runs before the flags change, so inside it the list still holds the
                // previous selection.
                mOnClickListener.onClick(it)
                mOptionList.forEach { option ->
                    option.selected = option == item
                }
                // Selection lives in the option objects rather than the views, so every row is
                // rebound to repaint both the old and the new background.
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int = mOptionList.size
}
