/*
 * Shows self-media search results as cards with an avatar, a name, an intro and a follow button
 * whose look follows followStatus. The entity list may be null and can be replaced through
 * setEntities, which rebinds every row. Both the button and the card carry the entity in their tag
 * and forward taps to the same listener.
 */
package com.misaza.app.search.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.databinding.ItemSearchResultSelfMediaBinding
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.reponse.SearchSelfMediaResultResponse

class SearchSelfMediaAdapter(
    private val context: Context,
    private var entities: List<SearchSelfMediaResultResponse.SelfMediaEntity>?,
    private val clickListener: OnItemClickListener,
) : RecyclerView.Adapter<SearchSelfMediaAdapter.SelfMediaViewHolder>() {


    private fun onFollowClick(view: View) {
        clickListener.onItemClicked(view)
    }

    private fun onCardClick(view: View) {
        clickListener.onItemClicked(view)
    }

    override fun onBindViewHolder(holder: SelfMediaViewHolder, position: Int) {
        // A null list binds nothing, and getItemCount already reports 0 rows in that case.
        entities?.get(position)?.run {
            ImageLoader.getInstance().loadUrlCentered(context, headImg, holder.binding.ivItemSearchResultSelfMediaAvatar)
            holder.binding.tvItemSearchResultSelfMediaName.text = name
            holder.binding.tvItemSearchResultSelfMediaDes.text = intro
            // A followStatus of 0 shows the red 关注 button; any other value shows the gray bordered
            // 已关注 style.
            if (followStatus == 0) {
                holder.binding.tvItemSearchResultSelfMediaFollow.text = "关注"
                holder.binding.tvItemSearchResultSelfMediaFollow.setTextColor(Color.WHITE)
                holder.binding.tvItemSearchResultSelfMediaFollow.setBackgroundResource(R.drawable.shape_red_18dp_conner_bg)
            } else {
                holder.binding.tvItemSearchResultSelfMediaFollow.text = "已关注"
                holder.binding.tvItemSearchResultSelfMediaFollow.setTextColor(ResourcesCompat.getColor(context.resources,
                    R.color.gray_a4,
                    null))
                holder.binding.tvItemSearchResultSelfMediaFollow.setBackgroundResource(R.drawable.shape_gray_border_18_corner)
            }
            // Both views get the same entity tag and the same listener, so the listener can tell a
            // follow tap from a card tap only by which view it receives.
            holder.binding.tvItemSearchResultSelfMediaFollow.tag = this
            holder.binding.tvItemSearchResultSelfMediaFollow.setOnClickListener {
                onFollowClick(it)
            }
            holder.binding.clItemSearchResultSelfMedia.tag = this
            holder.binding.clItemSearchResultSelfMedia.setOnClickListener {
                onCardClick(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelfMediaViewHolder {
        // Inflates with the adapter's context rather than the parent's, and does not attach to
        // parent because RecyclerView adds the row itself.
        return SelfMediaViewHolder(ItemSearchResultSelfMediaBinding.inflate(LayoutInflater.from(context),
            parent,
            false))
    }

    class SelfMediaViewHolder constructor(val binding: ItemSearchResultSelfMediaBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun getItemCount(): Int {
        return entities?.size ?: 0
    }

    /**
     * notifyDataSetChanged rebinds all rows because no per-item change is computed; passing null
     * empties the list.
     */
    fun setEntities(entities: List<SearchSelfMediaResultResponse.SelfMediaEntity>?) {
        this.entities = entities
        notifyDataSetChanged()
    }

    /**
     * Every row shares a single view type, which is the row layout's resource ID.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_search_result_self_media
    }
}
