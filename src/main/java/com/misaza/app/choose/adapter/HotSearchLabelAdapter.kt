/*
 * Lists hot-search labels under a single header row in a RecyclerView. getItemViewType marks
 * position 0 as the header, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * branches on the holder class. The header gets a fixed title and a hidden clear-history view,
 * while label rows read items[position - 1]. For example, three items give four rows, and row 3
 * shows items[2]. Each label row's tag is the item's csId, and clicks go to the
 * OnItemClickListener.
 */
package com.misaza.app.choose.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.datalibrary.data.reponse.HotSearchResponse

class HotSearchLabelAdapter(
    mList: List<HotSearchResponse.SearchItem>,
    mContext: Context,
    mListener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Fixed at construction; there is no setter.
     */
    private val items: List<HotSearchResponse.SearchItem> = mList
    private val context: Context = mContext
    private val listener: OnItemClickListener = mListener

    override fun getItemCount(): Int {
        // The header adds one row; an empty list shows no header either.
        return if (items.isEmpty()) 0 else items.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            // A fixed title literal; the header layout also holds a clear-history view, which this
            // list hides.
            holder.titleText.text = "热门搜索"
            holder.clearHistoryView.visibility = View.GONE
        } else if (holder is HotSearchViewHolder) {
            // Undoes the header offset: position 1 maps to items[0] and the last position,
            // items.size, maps to the last item.
            val searchItem = items[position - 1]
            holder.labelText.text = searchItem.csName
            // Only the csId is tagged, so the click receiver gets the id rather than the whole
            // item.
            holder.itemView.tag = searchItem.csId
            holder.itemView.setOnClickListener(itemClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the value returned by getItemViewType for that position.
        return if (VIEW_TYPE_HEADER == viewType) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_search_history_header, parent, false)
            HeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_hot_search_label, parent, false)
            HotSearchViewHolder(view)
        }
    }

    // The first position is always the header row
    override fun getItemViewType(position: Int): Int {
        // The header takes position 0, so item rows are shifted by one.
        return if (position == 0) {
            VIEW_TYPE_HEADER
        } else {
            VIEW_TYPE_ITEM
        }
    }

    /**
     * Attached only to label rows, so clicking the header does nothing.
     */
    private val itemClickListener = View.OnClickListener { v -> listener.onItemClicked(v) }

    inner class HeaderViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val titleText: TextView
        val clearHistoryView = mView.findViewById<TextView>(R.id.tv_clear_history)

        init {
            titleText = mView.findViewById(R.id.tv_item_search_title)
        }
    }

    inner class HotSearchViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val labelText: TextView

        init {
            labelText = mView.findViewById(R.id.tv_item_hot_search_label)
        }
    }

    companion object {
        /**
         * These values only need to differ; getItemViewType returns them and onCreateViewHolder
         * compares against them.
         */
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1
    }
}
