/*
 * Lists wallet records in a RecyclerView, showing the title, date and amount for each entry of a
 * mutable list. The title and date go through nullToEmpty. The amount is written only when
 * present, shown in red when its text contains a minus sign and in black otherwise. Views are
 * reached through synthetic properties on itemView.
 */
package com.misaza.app.ui.my.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.util.nullToEmpty
import com.misaza.datalibrary.data.entity.WalletEntity
import kotlinx.android.synthetic.main.item_wallet_record.view.*

class WalletAdapter(
    val context: Context,
    val list: MutableList<WalletEntity.ResponseBean.ResultBean.ListBean>
) : RecyclerView.Adapter<WalletAdapter.WalletViewHolder>() {

    class WalletViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private lateinit var listener: OnItemClickListener

    override fun onBindViewHolder(holder: WalletViewHolder, position: Int) {
        holder.itemView.tv_name.text = nullToEmpty(list[position].title)
        holder.itemView.tv_date.text = nullToEmpty(list[position].date)
        // A null amount skips this block, so tv_money is cleared here first and stays empty for
        // this row.
        holder.itemView.tv_money.text = ""
        // The colour is reset to black along with the text, so a recycled row that showed a red
        // amount does not carry the red over.
        holder.itemView.tv_money.setTextColor(
            ResourcesCompat.getColor(
                context.resources,
                R.color.black_29,
                null
            )
        )
        // A "-" anywhere in the string counts, so "-12.50" is shown in red and "12.50" in black.
        list[position].amount?.let {
            if (it.contains("-")) {
                holder.itemView.tv_money.text = list[position].amount
                holder.itemView.tv_money.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.red_ff3838,
                        null
                    )
                )
            } else {
                holder.itemView.tv_money.text = list[position].amount
                holder.itemView.tv_money.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.black_29,
                        null
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_wallet_record, parent, false)
        return WalletViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Returns list.size, which is 0 when the list is empty; because the list is mutable,
        // changes to it need a notify call before the next layout.
        return if (list.isEmpty()) 0
        else list.size
    }

    fun setListener(listener: OnItemClickListener) {
        this.listener = listener
    }

}
