/*
 * Shows a horizontal list of content cards, each bound from one ContentListResponse.ContentResult:
 * its title, author name, browse count, cover image and a video badge. Tapping a card logs a click
 * event and then opens a detail screen chosen by contentType. Type 4 goes to the short-video
 * screen, and any other type goes to the picture screen.
 */
package com.misaza.app.home.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.ui.content.FindPictureActivity
import com.misaza.app.ui.content.video.ShortVideoActivity
import com.misaza.app.util.EventUtil
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.entity.ContentListResponse
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_home_picture_fall_landscape.*

class HomeContentRecPictureHorizontalListAdapter(private val mContext: Context,
                                                 private var mData: MutableList<ContentListResponse.ContentResult>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return mData.size
    }

    // Only HomeRecAuthorViewHolder rows are bound, and onCreateViewHolder creates no other kind of
    // holder, so this check always passes here.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeRecAuthorViewHolder) {
            val pictureBean = mData[position]
            holder.tv_item_home_picture_fall_title.text = pictureBean.title
            holder.tv_item_home_picture_fall_author_name.text = pictureBean.authorName
            holder.tv_home_picture_fall_read_count.text = pictureBean.browseNum.toString()
            // Both branches set the visibility, so a reused holder never keeps the badge from an
            // earlier item. Type 4 is the same value that openContent treats as a video.
            if (pictureBean.contentType == 4) {
                holder.iv_item_home_picture_video_icon.visibility = View.VISIBLE
            } else {
                holder.iv_item_home_picture_video_icon.visibility = View.GONE
            }
            // The nine-patch drawable is shown while the cover loads.
            ImageLoader.getInstance().loadUrlWithResPlaceholder(mContext, pictureBean.coverUrl, holder.iv_item_home_picture_fall, R.drawable.default_car_mid_9patch)
            holder.itemView.tag = pictureBean
            // The listener captures this item's bean, so a click opens the content that was bound
            // at this moment.
            holder.itemView.setOnClickListener { v -> onPictureClick(pictureBean, v) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_picture_fall_landscape, parent, false)
        return HomeRecAuthorViewHolder(itemView)
    }

    // Returns the position itself, so every row has its own view type. onCreateViewHolder ignores
    // viewType and inflates the same layout for all of them.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    private fun onPictureClick(pictureBean: ContentListResponse.ContentResult, view: View) {
        openContent(pictureBean.id, pictureBean.contentType)
        EventUtil.onEvent(mContext, "shouye_TJ_meinvtuji_click")
    }

    // For contentType 4 the id travels as the videoId extra. Otherwise
    // FindPictureActivity.newIntent builds the intent from the id, the contentType and the fixed
    // 1.
    private fun openContent(id: Int, contentType: Int) {
        if (contentType == 4) {
            mContext.startActivity(Intent(mContext, ShortVideoActivity::class.java).putExtra("videoId", id))
        } else {
            mContext.startActivity(FindPictureActivity.newIntent(mContext, id, contentType, 1))
        }
    }

    inner class HomeRecAuthorViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer
}
