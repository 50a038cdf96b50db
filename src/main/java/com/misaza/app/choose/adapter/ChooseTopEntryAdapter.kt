/*
 * Shows a fixed list of entry icons, with one row per entry giving its name and a picture that
 * Glide loads from picUrl. The list is given at construction and cannot be replaced, so the item
 * count is just its size. Each row's view tag holds its entry, and one shared listener passes the
 * clicked view on to the OnItemClickListener.
 */
package com.misaza.app.choose.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.datalibrary.data.reponse.ChooseHeaderResponse

class ChooseTopEntryAdapter(
    mList: List<ChooseHeaderResponse.ChooseHeaderEntryEntity>,
    mContext: Context,
    mListener: OnItemClickListener
) : RecyclerView.Adapter<ChooseTopEntryAdapter.TopEntryViewHolder>() {
    /**
     * Kept as the reference passed in; the adapter offers no way to swap it afterwards.
     */
    private val entries: List<ChooseHeaderResponse.ChooseHeaderEntryEntity> = mList
    private val context: Context = mContext
    private val listener: OnItemClickListener = mListener

    override fun onBindViewHolder(holder: TopEntryViewHolder, position: Int) {
        val entity = entries[position]
        holder.titleText.text = entity.iconName
        // Glide ties this request to the given context's lifecycle.
        Glide.with(context).load(entity.picUrl).into(holder.iconImage)
        // Lets the shared listener's receiver recover the entry from the clicked view.
        holder.itemView.tag = entity
        holder.itemView.setOnClickListener(itemClickListener)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopEntryViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_choose_top_entry, parent, false)
        return TopEntryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return entries.size
    }

    /**
     * A single instance reused for every row; rows differ only by their tag.
     */
    private val itemClickListener = View.OnClickListener { v ->
        listener.onItemClicked(v)
    }

    inner class TopEntryViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val iconImage: ImageView
        val titleText: TextView
        /**
         * Declared nullable, so a layout without this id leaves it null instead of failing at the
         * non-null assignment.
         */
        val rootLayout: LinearLayout?

        init {
            iconImage = mView.findViewById(R.id.iv_item_choose_entry_pic)
            titleText = mView.findViewById(R.id.tv_item_choose_entry_name)
            rootLayout = mView.findViewById(R.id.ll_choose_top_item_root)
        }
    }
}
