/*
 * Shows a single header row for one content result: author name, avatar with a default
 * placeholder, title, publish text and a follow button. The button's label, text colour and
 * background come from followStatus. The supplied listener is attached only to that button, which
 * gets no tag, so the listener must find the item by other means.
 */
package com.misaza.app.ui.content.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.entity.FindContentEntity
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_video_list_header.*

class VideoListHeaderAdapter(
    private val mContext: Context,
    private val item: FindContentEntity.Result,
    private val mOnClickListener: View.OnClickListener
) : RecyclerView.Adapter<VideoListHeaderAdapter.VideoListHeaderViewHolder>() {

    class VideoListHeaderViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer

    // Position is ignored because the adapter always reports exactly one row.
    override fun onBindViewHolder(holder: VideoListHeaderViewHolder, position: Int) {
        holder.tv_video_author_name.text = item.authorName
        ImageLoader.getInstance().loadUrlWithPlaceholder(mContext, item.authorHeadImg, holder.iv_video_author_avatar, R.drawable.default_avatar)
        holder.tv_video_title.text = item.title
        holder.tv_video_release_time.text = item.pubDateTxt
        // Only 0 counts as not followed; any other value gets the followed style. Both branches
        // set text, colour and background, so a recycled view never keeps the previous state.
        if (item.followStatus == 0) {
            holder.tv_video_author_follow.text = "关注"
            holder.tv_video_author_follow.setTextColor(Color.WHITE)
            holder.tv_video_author_follow.setBackgroundResource(R.drawable.shape_red_18dp_conner_bg)
        } else {
            holder.tv_video_author_follow.text = "已关注"
            holder.tv_video_author_follow.setTextColor(ResourcesCompat.getColor(mContext.resources, R.color.gray_a4, null))
            holder.tv_video_author_follow.setBackgroundResource(R.drawable.shape_gray_border_18_corner)
        }
        holder.tv_video_author_follow.setOnClickListener(mOnClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoListHeaderViewHolder {
        // Inflates with the stored context rather than the parent's; attachToRoot is false because
        // RecyclerView attaches the view itself.
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_video_list_header, parent, false)
        return VideoListHeaderViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The count is fixed, so a change to the item shows only after a notify call re-binds row
        // 0.
        return 1
    }
}
