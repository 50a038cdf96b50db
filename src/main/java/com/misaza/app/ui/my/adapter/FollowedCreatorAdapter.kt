/*
 * Shows followed creators in a RecyclerView, with one extra footer row after them that reports
 * whether more pages are loading. onBindViewHolder fills each creator row and hands taps to the
 * CreatorClickListener. It tags the tapped view so the listener can tell what was tapped. On the
 * follow button, the listener reports back a Boolean, which updateFollowState turns into the
 * button's look and the entity's followStatus. The footer text comes from hasMore, which is set
 * from outside through setHasMore.
 */
package com.misaza.app.ui.my.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.reponse.CreatorListResponse
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_followed_creator.view.*
import kotlinx.android.synthetic.main.refresh_footer.view.*

class FollowedCreatorAdapter(
    private val mContext: Context,
    private val mCreatorList: List<CreatorListResponse.CreatorEntity>,
    private val mOnClickListener: CreatorClickListener
) : RecyclerView.Adapter<FollowedCreatorAdapter.CreatorItemViewHolder>() {

    // Read only when the footer binds, so a change made through setHasMore shows up the next time
    // the footer is bound.
    private var hasMore = true

    // Restyles the follow button for the given state and writes it back into creator.followStatus
    // as 0 or 1. A later bind of the same entity then reads the new state in the when below.
    private fun updateFollowState(
        holder: CreatorItemViewHolder,
        followed: Boolean,
        creator: CreatorListResponse.CreatorEntity
    ) {
        if (!followed) {
            //当前的状态是未关注
            holder.containerView.tv_followed_creator_state.text = "关注"
            holder.containerView.tv_followed_creator_state.setTextColor(Color.WHITE)
            holder.containerView.tv_followed_creator_state.setBackgroundResource(R.drawable.shape_redff3a39_circle)
            creator.followStatus = 0
        } else {
            //当前的状态是已关注
            holder.containerView.tv_followed_creator_state.text = "已关注"
            holder.containerView.tv_followed_creator_state.setTextColor(
                ResourcesCompat.getColor(
                    mContext.resources,
                    R.color.gray_a4,
                    null
                )
            )
            holder.containerView.tv_followed_creator_state.setBackgroundResource(R.drawable.shape_gray_border_18_corner)
            creator.followStatus = 1
        }
    }

    override fun onBindViewHolder(holder: CreatorItemViewHolder, position: Int) {
        // The footer sits at position mCreatorList.size, so it returns here before the list lookup
        // below, which would be out of range for that position.
        if (getItemViewType(position) == TYPE_FOOTER) {
            //当前为footer view
            if (!hasMore) {
                holder.containerView.tv_refresh_footer_state.text = "没有更多啦"
                holder.containerView.progress_refresh_footer.visibility = View.GONE
            } else {
                holder.containerView.tv_refresh_footer_state.text = "加载中..."
                holder.containerView.progress_refresh_footer.visibility = View.VISIBLE
            }
            return
        }
        val creator = mCreatorList[position]
        holder.containerView.tv_followed_creator_name.text = creator.name
        holder.containerView.tv_followed_creator_works_count.text =
            String.format("发帖：%s", creator.contentNum)
        holder.containerView.tv_followed_creator_liked_count.text =
            String.format("获赞：%s", creator.likeNum)
        ImageLoader.getInstance().loadUrlCentered(
            mContext,
            creator.headImg,
            holder.containerView.iv_followed_creator_avatar
        )
        // Only 0 and 1 are handled; any other status makes no change to the button here.
        when (creator.followStatus) {
            0 -> updateFollowState(holder, false, creator)

            1 -> updateFollowState(holder, true, creator)

            else -> {
            }
        }
        holder.containerView.apply {
            // The row carries the creator's h5Url as its tag, and its callback ignores the Boolean
            // result.
            cl_followed_creator_root.tag = creator.h5Url
            cl_followed_creator_root.setOnClickListener { v ->
                mOnClickListener.onBooleanResult(v) { }
            }
            // The button carries the whole entity, and the Boolean the listener returns becomes
            // the new follow state: true gives the followed style and followStatus 1, false gives
            // the unfollowed style and 0.
            tv_followed_creator_state.tag = creator
            tv_followed_creator_state.setOnClickListener { v ->
                mOnClickListener.onBooleanResult(v) {
                    updateFollowState(holder, it, creator)
                }
            }
        }
    }

    // An empty list yields no rows, not even the footer. Otherwise one footer is added, so 3
    // creators give 4 rows, with the footer at position 3.
    override fun getItemCount(): Int {
        if (mCreatorList.isEmpty()) return 0
        return mCreatorList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == mCreatorList.size) TYPE_FOOTER else TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreatorItemViewHolder {
        return if (viewType == TYPE_FOOTER) {
            CreatorItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.refresh_footer, parent, false)
            )
        } else {
            CreatorItemViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_followed_creator, parent, false)
            )
        }
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    class CreatorItemViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_FOOTER = 1
    }
}
