/*
 * Lists auto shows, one row per show with its name, address and a month-day date range, followed
 * by one extra view-all row. Both row types send clicks to the same OnItemClickListener through
 * one shared View.OnClickListener. A show row's view carries its AutoShowListResponse.Result as
 * its tag. The view-all click passes tvViewAll, which has no tag set here.
 */
package com.misaza.app.ui.autoshow.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.util.DateUtils
import com.misaza.datalibrary.data.reponse.AutoShowListResponse

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_simple_autoshow.*

class AutoShowPopAdapter(
    private val list: List<AutoShowListResponse.Result>,
    private val mListener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val clickListener = View.OnClickListener { mListener.onItemClicked(it) }

    // The count is one more than the list, so an empty list still shows the view-all row.
    override fun getItemCount(): Int = list.size + 1

    // The extra last row is the "view all" entry
    override fun getItemViewType(position: Int): Int {
        // With three shows, positions 0 to 2 get type 0 and position 3 gets type 1.
        return if (position == list.size) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view-all holder needs no binding, because its click listener is attached once in
        // onCreateViewHolder.
        if (holder is SimpleAutoShowViewHolder) {
            val item = list[position]
            with(holder){
                tvAutoShowName.text = item.title
                tvAutoShowAddress.text = item.address
                val date = "${DateUtils.formatMonthDay(item.beginTimeStamp)}-${DateUtils.formatMonthDay(item.endTimeStamp)}"
                tvAutoShowDate.text = date
                simpleAutoShowRoot.tag = item
                simpleAutoShowRoot.setOnClickListener(clickListener)
            }
        }
    }

    inner class SimpleAutoShowViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer

    inner class ViewAllViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_all_autoshow, parent, false)
            view.findViewById<TextView>(R.id.tvViewAll).setOnClickListener(clickListener)
            ViewAllViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_simple_autoshow, parent, false)
            SimpleAutoShowViewHolder(view)
        }
    }
}
