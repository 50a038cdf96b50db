/*
 * Shows a list of recommended authors, each with a follow button, and adds one trailing "view
 * more" row when there are at least eight authors. That row opens the ranking screen. getItemCount
 * decides whether the footer exists, getItemViewType marks it as type 1 at index mData.size, and
 * onCreateViewHolder and onBindViewHolder branch on that type. Author rows store their data and
 * position on their views and pass every click to the supplied listener, so all follow and
 * open-author handling stays with the caller.
 */
package com.misaza.app.home.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.misaza.app.R
import com.misaza.app.ui.ranking.SelfMediaRankingActivity
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.entity.RecAuthorRank
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_home_rec_author_list.*
import kotlinx.android.synthetic.main.item_view_more.*

/**
 * 作者列表的Adapter
 */

class HomeSubscribeContentRecAuthorListAdapter(
    private val mContext: Context,
    private var mData: MutableList<RecAuthorRank.Result>,
    private val mOnClickListener: View.OnClickListener
) :
    RecyclerView.Adapter<ViewHolder>() {


    // With 8 or more authors one extra position is added for the footer; for example 10 authors
    // give 11 items, while 5 authors give 5 items and no footer.
    override fun getItemCount(): Int {
        return if (mData.size < 8) {//小于8个视为没有更多
            mData.size
        } else {
            mData.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the position just past the data is the footer; with fewer than 8 authors that
        // position is never requested, so every row is type 0.
        return if (position == mData.size) 1 else 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is HomeRecAuthorViewHolder) {
            val homeRecAuthor: RecAuthorRank.Result = mData[position]
            with(holder) {
                tv_home_rec_author_name.text = homeRecAuthor.name
                tv_home_rec_author_dec.text = homeRecAuthor.intro
                // Authors whose followStatus is 1 get no follow button; any other value shows it.
                if (homeRecAuthor.followStatus == 1) {
                    ib_home_rec_author_subscribe.visibility = View.GONE
                } else {
                    ib_home_rec_author_subscribe.visibility = View.VISIBLE
                }
                ImageLoader.getInstance().loadUrlWithPlaceholder(
                    mContext, homeRecAuthor.headImg,
                    iv_home_rec_author_image, R.drawable.default_avatar
                )
                // The author goes in the default tag and the position under
                // tag_custom_condition_position, on both the row and the follow button, so the
                // shared listener must tell them apart by the clicked view.
                itemView.tag = homeRecAuthor
                itemView.setTag(R.id.tag_custom_condition_position, position)
                itemView.setOnClickListener {
                    mOnClickListener.onClick(it)
                }
                ib_home_rec_author_subscribe.let {
                    it.tag = homeRecAuthor
                    it.setTag(R.id.tag_custom_condition_position, position)
                    it.setOnClickListener { subscribe ->
                        mOnClickListener.onClick(subscribe)
                    }

                }
            }
        } else {
            if (holder is ViewMoreViewHolder) {
                holder.tvViewAll.text = "关注更多"
                holder.itemMoreRight.setOnClickListener {
                    openRanking(0)
                }
            }
        }
    }

    private fun openRanking(defaultIndex: Int) {
        mContext.startActivity(Intent(mContext, SelfMediaRankingActivity::class.java).apply {
            putExtra("arg_index", defaultIndex)
            // NEW_TASK lets startActivity work even when mContext is not an Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == 1) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_view_more, parent, false)
            return ViewMoreViewHolder(view)
        } else {
            val view = LayoutInflater.from(mContext).inflate(
                R.layout.item_home_rec_author_list, parent,
                false
            )
            return HomeRecAuthorViewHolder(view)
        }
    }

    // LayoutContainer lets the synthetic view properties used in onBindViewHolder be looked up
    // through containerView.
    inner class HomeRecAuthorViewHolder(override val containerView: View) :
        ViewHolder(containerView), LayoutContainer

    inner class ViewMoreViewHolder(override val containerView: View) :
        ViewHolder(containerView), LayoutContainer

}
