/*
 * Lists recommended authors and appends a trailing view-more item when there are enough of them.
 * Author rows use view type 0 and the extra item uses type 1. Both an author row and its subscribe
 * button carry the author result and its position as tags and pass taps to one shared listener,
 * which must tell them apart by the clicked view. The view-more item bypasses that listener and
 * opens the self-media ranking screen directly.
 */
package com.misaza.app.home.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.ui.ranking.SelfMediaRankingActivity
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.entity.RecAuthorRank
import kotlinx.android.extensions.LayoutContainer

class HomeContentRecAuthorListAdapter(private val mContext: Context, private var mData: MutableList<RecAuthorRank.Result>, private val mOnClickListener: View.OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
     * Activity, so the flag lets this start succeed whatever mContext is; the index travels under
     * the arg_index extra.
     */
    private fun openRankingActivity(currentIndex: Int) {
        val intent = Intent(mContext, SelfMediaRankingActivity::class.java)
        intent.putExtra("arg_index", currentIndex)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        mContext.startActivity(intent);
    }

    // A trailing "view more" item is appended once the list holds at least 8 authors
    override fun getItemCount(): Int {
        // With 8 authors the count is 9 and position 8 is the view-more item. With 7 authors the
        // count stays 7, so getItemViewType never sees a position equal to the size.
        return if (mData.size >= 8) {
            mData.size + 1
        } else {
            mData.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The position equals the data size only for the appended item, because author positions
        // run from 0 to size minus 1.
        if(position==mData.size) {
            return 1
        }
        return 0
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch is chosen by holder class, which onCreateViewHolder fixes from the view type.
        if (holder is HomeContentRecAuthorListAdapter.HomeRecAuthorViewHolder) {
            val rankResult = mData[position]
            holder.containerView.findViewById<TextView>(R.id.tv_home_rec_author_name).apply {
                text = rankResult.name
            }
            holder.containerView.findViewById<TextView>(R.id.tv_home_rec_author_dec).apply {
                text = rankResult.intro
            }
            ImageLoader.getInstance().loadUrlWithPlaceholder(mContext, rankResult.headImg, holder.containerView.findViewById(R.id.iv_home_rec_author_image),R.drawable.default_avatar)
            holder.itemView.apply {
                tag = rankResult
                // The position is stored under its own key, so the listener can read both the
                // result and its index from the same view.
                setTag(R.id.tag_custom_condition_position, position)
                setOnClickListener {
                    mOnClickListener.onClick(it)
                }
            }
            holder.containerView.findViewById<ImageButton>(R.id.ib_home_rec_author_subscribe).apply {
                tag = rankResult
                setTag(R.id.tag_custom_condition_position, position)
                setOnClickListener {
                    mOnClickListener.onClick(it)
                }
            }
        }else if(holder is HomeContentRecAuthorListAdapter.ViewMoreViewHolder){
            holder.containerView.findViewById<ConstraintLayout>(R.id.itemMoreRight).apply {
                setOnClickListener{
                    openRankingActivity(0)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType==1){
            return LayoutInflater.from(parent.context).inflate(R.layout.item_view_more, parent, false).let {
                ViewMoreViewHolder(it)
            }

        }else {
            return LayoutInflater.from(mContext).inflate(R.layout.item_home_rec_author_list, parent, false).let {
                HomeRecAuthorViewHolder(it)
            }
        }
    }

    inner class HomeRecAuthorViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer

    inner class ViewMoreViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer
}
