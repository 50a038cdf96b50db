/*
 * Lists recommended authors followed by one trailing footer row, and hands author taps to the
 * caller's click listener. The footer appears only when at least one author is present. Its label
 * and destination depend on the author count: eleven or more authors lead to the follow list, and
 * fewer lead to the self-media ranking. Both of those screens are started with
 * FLAG_ACTIVITY_NEW_TASK.
 */
package com.misaza.app.home.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.ui.my.MyFollowActivity
import com.misaza.app.ui.ranking.SelfMediaRankingActivity
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.entity.RecAuthorRank
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_home_is_subscribed_rec_author_list.*
import kotlinx.android.synthetic.main.item_view_is_subscribed_more.*

class HomeIsSubscribedContentRecAuthorListAdapter(private val mContext: Context, private var mData: List<RecAuthorRank.Result>, private val mOnClickListener: View.OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Adds one extra row for the footer when the list is non-empty. For example, 5 authors give 6
    // rows with the footer at position 5, while an empty list gives no rows at all.
    override fun getItemCount(): Int {
        return if (mData.size >= 1) {
            mData.size + 1
        } else {
            mData.size
        }
    }

    // Only the index one past the last author, which is the footer, gets type 1. Every author row
    // gets type 0.
    override fun getItemViewType(position: Int): Int {
        if (position == mData.size) {
            return 1
        } else {
            return 0
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeRecAuthorViewHolder) {
            val selfMediaBean = mData[position]
            holder.tv_home_rec_author_name.text = selfMediaBean.name
            holder.tv_home_rec_author_dec.text = selfMediaBean.intro
            ImageLoader.getInstance().loadUrlWithPlaceholder(mContext, selfMediaBean.headImg, holder.iv_home_rec_author_image, R.drawable.default_avatar)
            // The bean and its position ride on the view as tags because mOnClickListener receives
            // only the view and must read them back from it.
            holder.itemView.tag = selfMediaBean
            holder.itemView.setTag(R.id.tag_custom_condition_position, position)
            holder.itemView.setOnClickListener { v -> forwardClick(v) }
        } else if (holder is ViewMoreViewHolder) {
            // With 11 or more authors, the footer leads to MyFollowActivity at index 1. With 1 to
            // 10 authors, it leads to SelfMediaRankingActivity at index 0. The label text changes
            // to match.
            if (mData.size >= 11) {
                holder.tvViewAll.text = "关注更多"
                holder.itemMoreRight.setOnClickListener { v -> onMoreFollowClick(v) }
            } else {
                holder.tvViewAll.text = "查看更多"
                holder.itemMoreRight.setOnClickListener { v -> onMoreRankClick(v) }
            }
        }
    }

    private fun forwardClick(v: View) {
        mOnClickListener.onClick(v)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 gets the footer layout, and any other type gets an author row.
        if (viewType == 1) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_view_is_subscribed_more, parent, false)
            return ViewMoreViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_is_subscribed_rec_author_list, parent, false)
            return HomeRecAuthorViewHolder(itemView)
        }
    }

    private fun onMoreFollowClick(v: View) {
        openMyFollow(1)
    }

    private fun onMoreRankClick(v: View) {
        openSelfMediaRanking(0)
    }

    private fun openSelfMediaRanking(index: Int) {
        val intent = Intent(mContext, SelfMediaRankingActivity::class.java)
        intent.putExtra("arg_index", index)
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when mContext is not an Activity, a
        // case that Android otherwise rejects.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        mContext.startActivity(intent)
    }

    // Uses the same arg_index key as openSelfMediaRanking, with the index value chosen by the
    // caller.
    private fun openMyFollow(index: Int) {
        val intent = Intent(mContext, MyFollowActivity::class.java)
        intent.putExtra("arg_index", index)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        mContext.startActivity(intent)
    }

    inner class HomeRecAuthorViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer

    inner class ViewMoreViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer
}
