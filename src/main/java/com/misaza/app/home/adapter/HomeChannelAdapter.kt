/*
 * Shows the home channel list as tappable chips, one per channel entity, and highlights the chip
 * whose id matches the id given at construction. Each chip's TextView holds its channel id in its
 * tag and uses one shared click listener, so the listener tells channels apart by reading that
 * tag. The selected id is a constructor value, so only a new adapter can show a different
 * selection.
 */
package com.misaza.app.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.config.AppPrefs
import com.misaza.datalibrary.data.entity.HomeChannelListResponse
import kotlinx.android.extensions.LayoutContainer

class HomeChannelAdapter(private val mChannelList: MutableList<HomeChannelListResponse.ChannelEntity>,
                         private val selectedChannelId: Int,
                         private val mListener: View.OnClickListener
) : RecyclerView.Adapter<HomeChannelAdapter.ChannelViewHolder>() {

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        val channelEntity = mChannelList[position]
         holder.containerView.findViewById<TextView>(R.id.tv_item_bottom_channel_name).apply {
             // In this mode the "recommend" channel is shown under the "popular" title
             if (AppPrefs.isRecommendStatus() && "推荐" == channelEntity.title) {
                 // Only the displayed title changes; the tag set below still holds the channel's
                 // own id.
                 text = "热门"
             } else {
                 text = channelEntity.title
             }
             // The shared listener receives this TextView, so the id stored here is what
             // identifies the tapped channel.
             tag = channelEntity.id
             setOnClickListener(mListener)
         }
        // Both branches set the background and the text colour, so a recycled view never keeps the
        // highlight of the chip it showed before.
        if (channelEntity.id == selectedChannelId) {
            holder.containerView.findViewById<TextView>(R.id.tv_item_bottom_channel_name).also {
                it.setBackgroundResource(R.drawable.shape_light_red_ffebeb_corner)
                it.setTextColor(ResourcesCompat.getColor(it.resources, R.color.red_ff3a39, null))
            }
        } else {
            holder.containerView.findViewById<TextView>(R.id.tv_item_bottom_channel_name).also {
                it.setBackgroundResource(R.drawable.shape_gray_f8_6_corner)
                it.setTextColor(ResourcesCompat.getColor(it.resources, R.color.black_29, null))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_home_bottom_channel, parent, false).let {
            ChannelViewHolder(it)
        }
    }

    override fun getItemCount(): Int {
        return mChannelList.size
    }


    class ChannelViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer
}
