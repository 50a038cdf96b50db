/*
 * Shows ticket entries as RecyclerView rows, writing the title, the place and a begin-end time
 * range, then styling the row by its status. The LayoutContainer holder gives access to the views
 * through Kotlin synthetic properties. Status 1 gets the receive badge, a filled background and
 * white text, and status 2 gets the overdue badge, a white background and gray text. Tapping the
 * details text passes that view, tagged with the entry's periodsId, to the listener set through
 * setListener, which must be called before any tap.
 */
package com.misaza.app.ui.my.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.datalibrary.data.reponse.TicketsListResponse
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_tickets.*

class TicketsListAdapter(
    val context: Context, val list: List<TicketsListResponse.Data>
) :
    RecyclerView.Adapter<TicketsListAdapter.ViewHolder>() {

    private lateinit var mListener: OnItemClickListener

    // Implementing LayoutContainer with containerView lets holder.tv_ticket_title and the other
    // properties resolve to views inside this row's layout.
    class ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tv_ticket_title.text = list[position].title
        holder.tv_ticket_place.text = "地点:" + list[position].address
        // For example, beginTimeStr "10:00" and endTimeStr "12:00" give "时间:10:00-12:00"; the
        // labels are fixed text joined by concatenation, which is why SetTextI18n is suppressed.
        holder.tv_ticket_date.text =
            "时间:" + list[position].beginTimeStr + "-" + list[position].endTimeStr
        // Status 0 only hides the badge, and any other unlisted value changes nothing here, so
        // those rows keep whatever background and text colours the view already has.
        when (list[position].status) {
            0 -> holder.iv_status.visibility = View.INVISIBLE
            1 -> {
                holder.iv_status.visibility = View.VISIBLE
                holder.iv_status.setBackgroundResource(R.drawable.ic_ticket_receive)
                holder.cl_root.setBackgroundResource(R.drawable.bg_ticket)
                holder.tv_ticket_title.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.white,
                        null
                    )
                )
                holder.tv_ticket_place.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.white,
                        null
                    )
                )
                holder.tv_ticket_date.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.white,
                        null
                    )
                )
                holder.tv_ticket_details.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.white,
                        null
                    )
                )
            }
            2 -> {
                holder.iv_status.visibility = View.VISIBLE
                holder.iv_status.setBackgroundResource(R.drawable.ic_ticket_overdue)
                holder.cl_root.setBackgroundResource(R.drawable.bg_ticket_white)
                holder.tv_ticket_title.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.gray_7c,
                        null
                    )
                )
                holder.tv_ticket_place.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.gray_7c,
                        null
                    )
                )
                holder.tv_ticket_date.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.gray_7c,
                        null
                    )
                )
                holder.tv_ticket_details.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.gray_7c,
                        null
                    )
                )
            }
        }
        // The listener identifies the ticket by this periodsId tag, not by the row position.
        holder.tv_ticket_details.tag = list[position].periodsId
        // mListener is lateinit, so a tap before setListener throws
        // UninitializedPropertyAccessException.
        holder.tv_ticket_details.setOnClickListener { mListener.onItemClicked(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_tickets, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Both branches return list.size, which is 0 for an empty list.
        return if (list.isEmpty()) 0
        else list.size
    }

    // Stores the listener used by every row's details click, and since the row lambdas read
    // mListener at tap time, replacing it also affects rows that are already bound.
    fun setListener(listener: OnItemClickListener) {
        this.mListener = listener
    }

}
