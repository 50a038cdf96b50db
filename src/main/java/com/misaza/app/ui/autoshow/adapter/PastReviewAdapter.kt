/*
 * Shows a list of auto-show content cards and opens a matching screen when a card is tapped. Each
 * card is half the screen wide, and its cover height keeps the cover's aspect ratio.
 * setContentList hands in the data and redraws every row. onBindViewHolder fills a
 * BeautyViewHolder from item_find, toggles badges by contentType, and wires the card to
 * openContent, which picks the destination from the same contentType codes.
 */
package com.misaza.app.ui.autoshow.adapter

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
import com.misaza.app.ui.content.video.VideoActivity
import com.misaza.app.ui.web.ArticleContentActivity
import com.misaza.app.util.DensityUtil
import com.misaza.app.util.ImageLoader
import com.misaza.app.web_container.WebActivity
import com.misaza.datalibrary.data.reponse.AutoShowContentsResponse

/**
 * The constructor context is used both to load the images and to start the detail screens.
 */
class PastReviewAdapter(private val context: Context) :
    RecyclerView.Adapter<PastReviewAdapter.BeautyViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until setContentList is called; after that the caller's
     * list object itself is held.
     */
    private var contentList: MutableList<AutoShowContentsResponse.Result> = ArrayList()

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row rebinds and no
     * per-item change animation runs.
     */
    fun setContentList(contentList: MutableList<AutoShowContentsResponse.Result>) {
        this.contentList = contentList
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: BeautyViewHolder, position: Int) {
        val content = contentList[position]
        ImageLoader.instance.loadUrlWithPlaceholder(
            context,
            content.authorHeadImg,
            holder.avatar,
            R.drawable.default_avatar
        )
        // A zero cover dimension is replaced with half the screen width, so a missing size falls
        // back to a ratio of half the screen and the division below never gets a zero width.
        var coverHeight = content.coverHeight
        var coverWidth = content.coverWidth
        if (coverHeight == 0.0) {
            coverHeight = (DensityUtil.getScreenWidth(context) / 2).toDouble()
        }
        if (coverWidth == 0.0) {
            coverWidth = (DensityUtil.getScreenWidth(context) / 2).toDouble()
        }
        // Width is fixed at half the screen and height follows the cover's ratio: on a 1080 px
        // screen an 800x600 cover gives width 540 and height 600*540/800 = 405; with both sizes 0
        // the card is 540x540.
        val layoutParams = holder.imageItem.layoutParams
        layoutParams.width = DensityUtil.getScreenWidth(context) / 2
        layoutParams.height = (coverHeight * layoutParams.width / coverWidth).toInt()
        holder.imageItem.layoutParams = layoutParams
        Glide.with(context).load(content.coverUrl).into(holder.imageItem)
        holder.title.text = content.title
        holder.authorName.text = content.authorName
        // Each contentType sets the visibility of the video flag, info row, image count and ad
        // label: types 1 to 3 show the info row with a count suffix, types 4 to 7 hide it, and
        // only type 5 shows the ad label.
        if (content.contentType == 1) {//1：图文
            holder.videoFlag.visibility = View.GONE
            holder.infoLayout.visibility = View.VISIBLE
            holder.imagesCount.visibility = View.VISIBLE
            holder.imagesCount.text = content.picListSize.toString() + "图"
            holder.browseNum.text = content.browseNum.toString() + "浏览"
            holder.adLabel.visibility = View.GONE
        } else if (content.contentType == 2) {//2：视频
            holder.videoFlag.visibility = View.VISIBLE
            holder.infoLayout.visibility = View.VISIBLE
            holder.imagesCount.visibility = View.GONE
            holder.browseNum.text = content.browseNum.toString() + "播放"
            holder.adLabel.visibility = View.GONE
        } else if (content.contentType == 3) {//3:文章
            holder.videoFlag.visibility = View.GONE
            holder.infoLayout.visibility = View.VISIBLE
            holder.imagesCount.visibility = View.GONE
            holder.browseNum.text = content.browseNum.toString() + "浏览"
            holder.adLabel.visibility = View.GONE
        } else if (content.contentType == 4) {
            holder.videoFlag.visibility = View.GONE
            holder.infoLayout.visibility = View.GONE
            holder.imagesCount.visibility = View.GONE
            holder.adLabel.visibility = View.GONE
        } else if (content.contentType == 5) {//5:广告
            holder.videoFlag.visibility = View.GONE
            holder.adLabel.visibility = View.VISIBLE
            holder.imagesCount.visibility = View.GONE
            holder.infoLayout.visibility = View.GONE
        } else if (content.contentType == 6) {
            holder.videoFlag.visibility = View.GONE
            holder.infoLayout.visibility = View.GONE
            holder.imagesCount.visibility = View.GONE
            holder.adLabel.visibility = View.GONE
        } else if (content.contentType == 7) {
            holder.videoFlag.visibility = View.GONE
            holder.infoLayout.visibility = View.GONE
            holder.imagesCount.visibility = View.GONE
            holder.adLabel.visibility = View.GONE
        }
        // The lambda captures this row's content, so a tap opens whatever item was bound last to
        // this holder.
        holder.rootView.setOnClickListener {
            openContent(content, it)
        }
    }

    /**
     * Routes by contentType: 1 opens the picture screen with id and type, 2 the video screen with
     * id, 3 the article screen with link, id and author id, and any other value opens the web
     * container with the link.
     */
    private fun openContent(content: AutoShowContentsResponse.Result, view: View) {
        if (content.contentType == 1) {
            context.startActivity(
                FindPictureActivity.newIntent(
                    context,
                    content.id,
                    content.contentType
                )
            )
        } else if (content.contentType == 2) {
            val intent = Intent(context, VideoActivity::class.java)
            intent.putExtra("id", content.id)
            context.startActivity(intent)
        } else if (content.contentType == 3) {
            val intent = Intent(context, ArticleContentActivity::class.java)
            intent.putExtra("url", content.link)
            intent.putExtra("id", content.id)
            intent.putExtra("authorId", content.authorId)
            context.startActivity(intent)
        } else {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", content.link)
            context.startActivity(intent)
        }
    }

    /**
     * Every row inflates item_find whatever the viewType, with attachToRoot false so RecyclerView
     * attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeautyViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_find, parent, false)
        return BeautyViewHolder(view)
    }


    override fun getItemCount(): Int {
        return contentList.size
    }


    /**
     * Looks up each child view once when the holder is created, so binding does not repeat
     * findViewById for these views.
     */
    class BeautyViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        var rootView: View = view
        var imageItem: ImageView = rootView.findViewById<View>(R.id.image_item) as ImageView
        val adLabel: TextView = view.findViewById(R.id.tv_ad_label)

        var title: TextView = rootView.findViewById<View>(R.id.tv_title) as TextView
        val imagesCount: TextView = view.findViewById(R.id.tv_images_count)
        val authorName: TextView = view.findViewById(R.id.tv_home_author_name)
        val browseNum: TextView = view.findViewById(R.id.tv_browse_num)
        val avatar: ImageView = view.findViewById(R.id.iv_avatar)
        val videoFlag: ImageView = view.findViewById(R.id.iv_video_flag)
        val infoLayout: RelativeLayout = view.findViewById(R.id.rl_info)

    }
}
