/*
 * Binds each entry of a fixed list of content results to an inflated item_video row, showing a
 * rounded cover, title, author, a formatted view count and an m:ss duration taken from the entry's
 * first attached file. Every row root carries its bound entry as a tag and shares the one supplied
 * click listener, so the listener reads the tag to tell which entry was tapped.
 */
package com.misaza.app.ui.content.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.util.DensityUtil
import com.misaza.app.util.ImageLoader
import com.misaza.app.util.formatCount
import com.misaza.datalibrary.data.entity.FindContentEntity
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_video.*

class VideoListAdapter(
    private val mVideoList: List<FindContentEntity.Result>,
    private val mContext: Context,
    private val mOnClickListener: View.OnClickListener
) : RecyclerView.Adapter<VideoListAdapter.VideoViewHolder>() {

    // Implementing LayoutContainer lets the synthetic view properties used in binding resolve
    // against containerView.
    class VideoViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val video = mVideoList[position]
        // The 8dp corner radius is converted to pixels for the current screen density.
        ImageLoader.getInstance().loadRoundUrl(mContext, video.coverUrl, holder.iv_item_video_pic, DensityUtil.dp2px(mContext, 8f))
        holder.tv_item_video_title.text = video.title
        holder.tv_item_video_author.text=video.authorName
        holder.tv_item_video_watch_count.text="${formatCount(video.browseNum)}观看"
        // Expects at least one file entry; a duration of zero or below hides the label with GONE,
        // so it takes no space.
        if (video.tContentFileDtoList[0].duration<=0)
            holder.tv_item_video_duration.visibility=View.GONE
        else{
            // Visibility is reset here because a recycled holder may have been hidden by an
            // earlier bind.
            holder.tv_item_video_duration.visibility=View.VISIBLE
            val videoFullSecond=video.tContentFileDtoList[0].duration
            // For 125 seconds this gives 2 minutes and 5 seconds, shown as "2:05" through the
            // padding branch; minutes are not capped, so 3725 seconds shows "62:05".
            val videoMinute=(videoFullSecond/60).toInt()
            val videoSecond=(videoFullSecond%60).toInt()
            if (videoSecond<10)
                holder.tv_item_video_duration.text="${videoMinute}:0$videoSecond"
            else
                holder.tv_item_video_duration.text="${videoMinute}:$videoSecond"
        }
        // The tag is the only link from the shared listener back to this row's entry.
        holder.cl_item_video_root.tag=video
        holder.cl_item_video_root.setOnClickListener(mOnClickListener)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_video, parent, false)
        return VideoViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mVideoList.size
    }
}
