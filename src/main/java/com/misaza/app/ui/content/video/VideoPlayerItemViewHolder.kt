/*
 * Binds one FindContentEntity.Result to a list row and turns taps on its avatar, title, like,
 * share, comment and follow views into calls on the shared VideoItemActionListener. bindItem fills
 * the texts, icons and images, tags the child views with the entry, and installs click handlers
 * that route to the private click methods. Those methods hand a callback to onItemAction. When the
 * callback runs, it writes the new count or status back into the entry and refreshes the matching
 * view, so entry and row stay in step while the row is bound. Liking and the comment box need a
 * saved token; without one, onNeedLogin is called instead.
 */
package com.misaza.app.ui.content.video

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.misaza.app.R
import com.misaza.app.config.AppPrefs
import com.misaza.app.util.ImageLoader
import com.misaza.app.util.formatCount
import com.misaza.datalibrary.data.entity.FindContentEntity
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_video_list_item.*

class VideoPlayerItemViewHolder(
    val mOnClickListener: VideoPlayerFragment.VideoItemActionListener,
    override val containerView: View
) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    // Public handles on the container, play button, loading overlay and cover, looked up once per
    // inflated row.
    var itemContainer: FrameLayout = containerView.findViewById(R.id.fl_video_list_item_container)
    var playButton: ImageButton = containerView.findViewById(R.id.ib_video_list_item_play)
    var loadingView: View = containerView.findViewById(R.id.fl_video_list_item_loading)
    var coverImage: ImageView = containerView.findViewById(R.id.iv_video_list_item_cover)
    // Layout texts are read once at construction, before any bindItem overwrites them, so recycled
    // rows can fall back to them when a count is zero or below.
    private val defaultPraiseText: CharSequence =
        containerView.findViewById<TextView>(R.id.tv_video_list_item_praise).text
    private val defaultShareText: CharSequence =
        containerView.findViewById<TextView>(R.id.tv_video_list_item_share).text
    private val defaultViewCountText: CharSequence =
        containerView.findViewById<TextView>(R.id.tv_video_list_item_view_count).text
    private val defaultCommentCountText: CharSequence =
        containerView.findViewById<TextView>(R.id.tv_video_list_item_comment_count).text

    // True only when AppPrefs.token is neither null nor empty; this gates liking and the comment
    // box.
    private fun isLoggedIn(): Boolean {
        return !TextUtils.isEmpty(AppPrefs.token)
    }

    private fun onAvatarClick(holder: VideoPlayerItemViewHolder, view: View) {
        holder.mOnClickListener.onItemAction(view) { }
    }

    // Hands the callback to the listener, then applies the toggle here at once: the callback sets
    // likeFlag and swaps the icon, and this method moves likeNum. Example: flag 0 with likeNum 5
    // becomes flag 1 and 6; flag 1 with 5 becomes flag 0 and 4; flag 2 with likeNum 5 and
    // dislikeNum 3 becomes flag 1, 6 and 2. Any other flag changes nothing here. No view is
    // refreshed for dislikeNum.
    private fun onPraiseClick(
        holder: VideoPlayerItemViewHolder,
        callback: (Int) -> Unit,
        item: FindContentEntity.Result,
        view: View
    ) {
        if (holder.isLoggedIn()) {
            holder.mOnClickListener.onItemAction(view, callback)
            // a disliked item (2) that gets liked also loses its dislike
            when (item.likeFlag) {
                0 -> {
                    callback.invoke(1)
                    item.likeNum += 1
                    holder.tv_video_list_item_praise.text =
                        formatCount(item.likeNum)
                }
                1 -> {
                    callback.invoke(0)
                    item.likeNum -= 1
                    holder.tv_video_list_item_praise.text =
                        formatCount(item.likeNum)
                }
                2 -> {
                    callback.invoke(1)
                    item.likeNum += 1
                    holder.tv_video_list_item_praise.text =
                        formatCount(item.likeNum)
                    item.dislikeNum -= 1
                }
            }
        } else {
            holder.mOnClickListener.onNeedLogin()
        }
    }

    // A share is counted only when the listener runs the callback, one per call; no login is
    // required.
    private fun onShareClick(
        holder: VideoPlayerItemViewHolder,
        item: FindContentEntity.Result,
        view: View
    ) {
        holder.mOnClickListener.onItemAction(view) {
            item.shareNum += 1
            holder.tv_video_list_item_share.text =
                formatCount(item.shareNum)
        }
    }

    // The callback value is a delta, not a total: commentNum 10 with a callback value of 2 shows
    // 12. Without a token, only onNeedLogin is called.
    private fun onCommentBoxClick(
        holder: VideoPlayerItemViewHolder,
        item: FindContentEntity.Result,
        view: View
    ) {
        if (holder.isLoggedIn()) {
            holder.mOnClickListener.onItemAction(view) {
                item.commentNum += it
                holder.tv_video_list_item_comment_count.text =
                    formatCount(item.commentNum)
            }
        } else {
            holder.mOnClickListener.onNeedLogin()
        }
    }

    // Same delta update as the comment box, but with no login check.
    private fun onCommentCountClick(
        holder: VideoPlayerItemViewHolder,
        item: FindContentEntity.Result,
        view: View
    ) {
        holder.mOnClickListener.onItemAction(view) {
            item.commentNum += it
            holder.tv_video_list_item_comment_count.text =
                formatCount(item.commentNum)
        }
    }

    // The callback value becomes followStatus. A value of 0 shows the first label on the red
    // corner background, and any other value shows the second label on the bordered background,
    // the same as bindItem draws.
    private fun onFollowClick(
        holder: VideoPlayerItemViewHolder,
        item: FindContentEntity.Result,
        view: View
    ) {
        holder.mOnClickListener.onItemAction(view) {
            item.followStatus = it
            if (it == 0) {
                holder.tv_video_list_item_follow.text = "关注"
                holder.tv_video_list_item_follow.setBackgroundResource(R.drawable.shape_red_corner_2)
            } else {
                holder.tv_video_list_item_follow.text = "已关注"
                holder.tv_video_list_item_follow.setBackgroundResource(R.drawable.bg_shape_ad_border_label)
            }
        }
    }

    // Title and avatar taps only notify the listener; their callbacks do nothing.
    private fun onTitleClick(holder: VideoPlayerItemViewHolder, view: View) {
        holder.mOnClickListener.onItemAction(view) { }
    }

    private fun onAvatarTap(holder: VideoPlayerItemViewHolder, view: View) {
        holder.mOnClickListener.onItemAction(view) { }
    }

    // Runs on every bind because rows are recycled: texts, icons, tags and click handlers are all
    // reset from the given entry so nothing from a previous entry remains, and each handler
    // captures this entry.
    fun bindItem(item: FindContentEntity.Result) {
        // Stores the holder on the row view so code holding only the view can reach it.
        itemView.tag = this
        ib_video_list_item_play.visibility = View.GONE
        tv_video_list_item_title.text = item.authorName
        tv_video_list_item_content.text = item.title
        // Only positive counts are written. Zero or below restores the layout's original
        // text.
        if (item.likeNum > 0) {
            tv_video_list_item_praise.text = formatCount(item.likeNum)
        } else {
            tv_video_list_item_praise.text = defaultPraiseText
        }
        if (item.shareNum > 0) {
            tv_video_list_item_share.text = formatCount(item.shareNum)
        } else {
            tv_video_list_item_share.text = defaultShareText
        }
        if (item.browseNum > 0) {
            tv_video_list_item_view_count.text = formatCount(item.browseNum)
        } else {
            tv_video_list_item_view_count.text = defaultViewCountText
        }
        if (item.commentNum > 0) {
            tv_video_list_item_comment_count.text = formatCount(item.commentNum)
        } else {
            tv_video_list_item_comment_count.text = defaultCommentCountText
        }
        if (item.followStatus == 0) {
            tv_video_list_item_follow.text = "关注"
            tv_video_list_item_follow.setBackgroundResource(R.drawable.shape_red_corner_2)
        } else {
            tv_video_list_item_follow.text = "已关注"
            tv_video_list_item_follow.setBackgroundResource(R.drawable.bg_shape_ad_border_label)
        }

        // The avatar shows default_avatar while loading; the cover loads without a placeholder.
        ImageLoader.getInstance().loadImageWithPlaceholder(
            containerView.context, item.authorHeadImg,
            iv_video_list_item_avatar, R.drawable.default_avatar
        )
        ImageLoader.getInstance().loadImage(
            containerView.context,
            item.coverUrl, iv_video_list_item_cover
        )

        Glide.with(containerView.context).asGif()
            .load(R.drawable.gif_loading).into(iv_video_list_item_loading)

        iv_video_list_item_avatar.setOnClickListener {
            onAvatarClick(
                this,
                it
            )
        }
        // Each clickable view carries the bound entry, so the view handed to onItemAction also
        // identifies which entry was tapped.
        tv_video_list_item_praise.tag = item
        tv_video_list_item_share.tag = item
        cl_video_list_item_edit_comment.tag = item
        tv_video_list_item_comment_count.tag = item
        tv_video_list_item_follow.tag = item
        iv_video_list_item_avatar.tag = item
        tv_video_list_item_title.tag = item

        // Only flag 1 shows the selected icon; 0, 2 and any other value show the normal one.
        if (item.likeFlag == 1) {
            val likedIcon = ResourcesCompat.getDrawable(
                containerView.resources,
                R.drawable.ic_find_video_like_selected, null
            )
            // setCompoundDrawables draws with the drawable's own bounds, so they are set first; if
            // the resource yields null, the top drawable is just cleared.
            likedIcon?.setBounds(
                0, 0, likedIcon.minimumWidth,
                likedIcon.minimumHeight
            )
            tv_video_list_item_praise.setCompoundDrawables(
                null, likedIcon, null,
                null
            )
        } else {
            val normalIcon = ResourcesCompat.getDrawable(
                containerView.resources,
                R.drawable.ic_find_video_like_normal, null
            )
            normalIcon?.setBounds(
                0, 0, normalIcon.minimumWidth,
                normalIcon.minimumHeight
            )
            tv_video_list_item_praise.setCompoundDrawables(
                null, normalIcon, null,
                null
            )
        }
        // Called by onPraiseClick and given to the listener: it stores the flag and swaps the
        // icon, using intrinsic bounds so no manual sizing is needed. Values outside 0 to 2 are
        // stored but leave the icon unchanged.
        val likeCallback: (Int) -> Unit = {
            item.likeFlag = it
            when (it) {
                0 -> tv_video_list_item_praise.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.ic_find_video_like_normal, 0, 0
                )
                1 -> tv_video_list_item_praise.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.ic_find_video_like_selected, 0, 0
                )

                2 -> tv_video_list_item_praise.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.ic_find_video_like_normal, 0, 0
                )
            }
        }
        tv_video_list_item_praise.setOnClickListener {
            onPraiseClick(
                this,
                likeCallback, item, it
            )
        }
        tv_video_list_item_share.setOnClickListener {
            onShareClick(
                this,
                item, it
            )
        }
        cl_video_list_item_edit_comment.setOnClickListener {
            onCommentBoxClick(
                this,
                item, it
            )
        }
        tv_video_list_item_comment_count.setOnClickListener {
            onCommentCountClick(this, item, it)
        }
        tv_video_list_item_follow.setOnClickListener {
            onFollowClick(this, item, it)
        }
        tv_video_list_item_title.setOnClickListener {
            onTitleClick(this, it)
        }
        iv_video_list_item_avatar.setOnClickListener {
            onAvatarTap(this, it)
        }
    }
}
