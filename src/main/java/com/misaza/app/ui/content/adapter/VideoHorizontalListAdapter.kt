/*
 * Shows a fixed list of videos as rounded covers with titles. The list is held as given and never
 * changed here. Each bound row stores its Result as the view tag and gets the caller's single
 * listener, so that listener reads the tag to learn which video was tapped.
 */
package com.misaza.app.ui.content.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.util.DensityUtil
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.entity.FindVideoHorizontalEntity

/**
 * 作者的热门视频横向列表。每项以视频为 tag，点击交给共用的监听。
 */
class VideoHorizontalListAdapter(
    private val mVideoList: List<FindVideoHorizontalEntity.Result>,
    private val mContext: Context,
    private val mOnClickListener: View.OnClickListener
) : RecyclerView.Adapter<VideoHorizontalListAdapter.VideoHorizontalViewHolder>() {

    class VideoHorizontalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById(R.id.iv_item_video_horizontal_cover)
        val title: TextView = view.findViewById(R.id.tv_item_video_horizontal_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoHorizontalViewHolder {
        // Inflates with the adapter's context, not the parent's, and with attachToRoot false,
        // because RecyclerView attaches the row itself.
        return VideoHorizontalViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video_horizontal, parent, false))
    }

    override fun onBindViewHolder(holder: VideoHorizontalViewHolder, position: Int) {
        val video = mVideoList[position]
        // The corner radius is 8dp, converted to pixels for the current screen density.
        ImageLoader.getInstance().loadRoundUrl(mContext, video.coverUrl, holder.cover, DensityUtil.dp2px(mContext, 8f))
        holder.title.text = video.title
        // The tag is reset on every bind, so a recycled row always points at the video it now
        // shows.
        holder.itemView.tag = video
        holder.itemView.setOnClickListener(mOnClickListener)
    }

    override fun getItemCount(): Int = mVideoList.size
}
