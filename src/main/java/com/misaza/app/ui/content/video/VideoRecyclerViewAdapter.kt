/*
 * Feeds a list of FindContentEntity.Result to a RecyclerView, inflating layout_video_list_item for
 * each new row and giving every holder the same action listener. The list is kept by reference, so
 * entries changed by holder clicks are the same objects bound again later.
 */
package com.misaza.app.ui.content.video

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.datalibrary.data.entity.FindContentEntity

class VideoRecyclerViewAdapter(
    private val mDataList: List<FindContentEntity.Result>,
    private val mOnClickListener: VideoPlayerFragment.VideoItemActionListener
) : RecyclerView.Adapter<VideoPlayerItemViewHolder>() {
    override fun onBindViewHolder(holder: VideoPlayerItemViewHolder, position: Int) {
        // A rebound position shows the entry's current values, including changes made by earlier
        // clicks.
        holder.bindItem(mDataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoPlayerItemViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_video_list_item, parent, false)
        return VideoPlayerItemViewHolder(mOnClickListener, itemView)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }
}
