/*
 * Binds discovery feed entries into cards whose cover is half the screen wide and keeps its own
 * aspect ratio, then routes a tap to a screen chosen by contentType. onBindViewHolder reads one
 * entry, sizes the cover, and sets the badges and labels from contentType. openContent turns the
 * same entry into an Intent. The adapter only holds the list reference and never notifies itself,
 * so whoever calls setData or changes the list must notify afterwards.
 */
package com.misaza.app.ui.content.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.misaza.app.R
import com.misaza.app.ui.content.FindPictureActivity
import com.misaza.app.ui.content.video.ShortVideoActivity
import com.misaza.app.ui.content.video.VideoActivity
import com.misaza.app.ui.web.ArticleContentActivity
import com.misaza.app.util.DensityUtil
import com.misaza.app.util.ImageLoader
import com.misaza.app.web_container.WebActivity
import com.misaza.datalibrary.data.entity.FindContentListEntity

/**
 * 发现的内容瀑布流：每张卡片半屏宽，高度随封面比例；点击按内容类型打开图集、视频、文章、短视频或网页。
 */
class FindAdapter(private val context: Context) : RecyclerView.Adapter<FindAdapter.FindViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    private var contentList: MutableList<FindContentListEntity.Result> = ArrayList()

    /**
     * Keeps the caller's list, so later appends to it show after a notify.
     */
    fun setData(contentList: MutableList<FindContentListEntity.Result>) {
        this.contentList = contentList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FindViewHolder {
        return FindViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_find, parent, false))
    }

    override fun onBindViewHolder(holder: FindViewHolder, position: Int) {
        val content = contentList[position]
        ImageLoader.getInstance().loadUrlWithPlaceholder(context, content.authorHeadImg, holder.avatar, R.drawable.default_avatar)
        // The card width in pixels is half the screen width; on a 1080 px screen that is 540.
        val width = DensityUtil.getScreenWidth(context) / 2
        // A missing size (0.0) is replaced by the card width. When both sizes are missing the
        // cover is square, and coverWidth is never 0 in the division below.
        val coverWidth = if (content.coverWidth == 0.0) width.toDouble() else content.coverWidth
        val coverHeight = if (content.coverHeight == 0.0) width.toDouble() else content.coverHeight
        val layoutParams = holder.imageItem.layoutParams
        layoutParams.width = width
        // The height keeps the cover's ratio: a 1080x1440 cover in a 540 px card gives 1440 * 540
        // / 1080 = 720 px. Fractions are cut off by toInt.
        layoutParams.height = (coverHeight * width / coverWidth).toInt()
        holder.imageItem.layoutParams = layoutParams
        Glide.with(context).load(content.coverUrl).into(holder.imageItem)
        holder.title.text = content.title
        holder.authorName.text = content.authorName
        // Types 2 and 4 are the two video types, so they get the play badge and the "播放" label
        // below. Every other type reads "浏览".
        holder.videoFlag.visibility = if (content.contentType == 2 || content.contentType == 4) View.VISIBLE else View.GONE
        holder.imagesCount.visibility = if (content.contentType == 1) View.VISIBLE else View.GONE
        // The count is written for every type, even while hidden, so a recycled card never keeps
        // another entry's text.
        holder.imagesCount.text = "${content.picListSize}图"
        holder.browseNum.text = if (content.contentType == 2 || content.contentType == 4) "${content.browseNum}播放" else "${content.browseNum}浏览"
        // Type 5 shows the ad label and hides the author and views row; every other type gets the
        // reverse. Both are set on every bind because views are recycled.
        holder.adLabel.visibility = if (content.contentType == 5) View.VISIBLE else View.GONE
        holder.infoLayout.visibility = if (content.contentType == 5) View.GONE else View.VISIBLE
        // The listener captures this entry and is replaced on each bind, so a recycled card opens
        // its current entry.
        holder.itemView.setOnClickListener { openContent(content) }
    }

    /**
     * 1 图集，2 视频，3 文章，4 短视频；其它类型打开内容的链接。
     */
    private fun openContent(content: FindContentListEntity.Result) {
        // Type 5 and any unknown type fall through to WebActivity with the entry's link.
        val intent = when (content.contentType) {
            1 -> FindPictureActivity.newIntent(context, content.id, content.contentType)
            2 -> Intent(context, VideoActivity::class.java).putExtra("id", content.id).putExtra("author-id", content.authorId)
            3 -> Intent(context, ArticleContentActivity::class.java).putExtra("url", content.link).putExtra("id", content.id)
            4 -> Intent(context, ShortVideoActivity::class.java).putExtra(ShortVideoActivity.VIDEO_ID_KEY, content.id)
            else -> Intent(context, WebActivity::class.java).putExtra("url", content.link)
        }
        context.startActivity(intent)
    }

    override fun getItemCount(): Int = contentList.size

    /**
     * Looks up each child view once per inflated card, so binding does no findViewById calls.
     */
    class FindViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageItem: ImageView = view.findViewById(R.id.image_item)
        val adLabel: TextView = view.findViewById(R.id.tv_ad_label)
        val title: TextView = view.findViewById(R.id.tv_title)
        val imagesCount: TextView = view.findViewById(R.id.tv_images_count)
        val authorName: TextView = view.findViewById(R.id.tv_home_author_name)
        val browseNum: TextView = view.findViewById(R.id.tv_browse_num)
        val avatar: ImageView = view.findViewById(R.id.iv_avatar)
        val videoFlag: ImageView = view.findViewById(R.id.iv_video_flag)
        val infoLayout: RelativeLayout = view.findViewById(R.id.rl_info)
    }
}
