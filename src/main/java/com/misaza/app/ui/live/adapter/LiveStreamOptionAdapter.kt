/*
 * Shows stream options as clickable labels and highlights the one whose title matches the earlier
 * choice. Each label stores its option as the view tag and shares one click listener, so the
 * listener reads the tag to learn which option was tapped. Because lastSelected is fixed at
 * construction, a different highlight needs a new adapter.
 */
package com.misaza.app.ui.live.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.databinding.ItemLiveBiterateOptionBinding
import com.misaza.datalibrary.data.entity.LiveStreamOptionEntity

class LiveStreamOptionAdapter(
    private val mLiveStreamOptionList: List<LiveStreamOptionEntity>,
    private val lastSelected: LiveStreamOptionEntity?,
    private val mListener: View.OnClickListener
) : RecyclerView.Adapter<LiveStreamOptionViewHolder>() {
    override fun onBindViewHolder(holder: LiveStreamOptionViewHolder, position: Int) {
        val option = mLiveStreamOptionList[position]
        holder.binding.run {
            // The tag is what lets the one shared listener tell the options apart.
            optionName.tag = option
            optionName.setOnClickListener(mListener)
            optionName.text = option.title
            // Matches by title, not by identity, so a null lastSelected matches only an option
            // whose own title is null.
            if (lastSelected?.title.equals(option.title)) {
                optionName.setBackgroundResource(R.drawable.shape_light_red_ffebeb_corner)
                optionName.setTextColor(
                    ResourcesCompat.getColor(
                        optionName.resources, R.color.red_ff3a39, null
                    )
                )
            } else {
                // Both background and color are reset here because recycled holders would
                // otherwise keep an earlier highlight.
                optionName.setBackgroundResource(R.drawable.shape_gray_f8_6_corner)
                optionName.setTextColor(
                    ResourcesCompat.getColor(
                        optionName.resources, R.color.black_29, null
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): LiveStreamOptionViewHolder {
        // attachToParent is false because RecyclerView adds the item view itself.
        return LiveStreamOptionViewHolder(
            ItemLiveBiterateOptionBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int = mLiveStreamOptionList.size
}
