/*
 * Binds dealers to rows showing short name and address, with a dealer symbol before the name. A
 * VIP badge also appears after the name when memberType is 1. Each row's root carries the dealer's
 * id as its tag. All rows share one click handler that forwards the tapped view to the listener.
 */
package com.misaza.app.ui.car.adpter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.datalibrary.data.reponse.DealerDetailEntity

/**
 * [RecyclerView.Adapter] that can display a [DealerDetailEntity] and makes a call to the
 * specified [OnItemClickListener].
 */
class DealerRecyclerViewAdapter(private val mValues: List<DealerDetailEntity>, private val mListener: OnItemClickListener?) : androidx.recyclerview.widget.RecyclerView.Adapter<DealerRecyclerViewAdapter.ViewHolder>() {

    /**
     * A single handler instance serves every row; when the listener is null, taps do nothing.
     */
    private val clickHandler = View.OnClickListener { mListener?.onItemClicked(it) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_dealer, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mValues[position]
        holder.nameView.text = item.shortName
        holder.addressView.text = item.address
        // Both branches set all four drawables, so a recycled row that last showed a VIP dealer
        // loses the badge when memberType is anything but 1.
        if (item.memberType == 1)
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dealer_symbol, 0, R.drawable.ic_vip_dealer, 0)
        else
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dealer_symbol, 0, 0, 0)
        holder.rootView.apply {
            // Only dealerId goes in the tag, not the whole entity.
            tag = item.dealerId
            setOnClickListener(clickHandler)
        }
    }

    override fun getItemCount(): Int = mValues.size

    inner class ViewHolder(mView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(mView) {

        val rootView: View = mView
        val nameView: TextView = mView.findViewById(R.id.tv_item_dealer_name)
        val addressView: TextView = mView.findViewById(R.id.tv_item_dealer_address)
    }
}
