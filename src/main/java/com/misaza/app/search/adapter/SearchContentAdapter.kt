/*
 * Binds a list of search results into a RecyclerView and picks one of five card layouts for each
 * entry. getItemViewType maps each entry's contentType, isTop flag and cover count to a type
 * constant. onCreateViewHolder inflates the matching layout, and onBindViewHolder fills that
 * layout's views, looking each one up by ID on every bind. Each card renders its title as HTML
 * with the <font> markers turned red and loads its images through ImageLoader. It also stores the
 * entry in the row's tag before sending taps to the shared OnItemClickListener, which reads the
 * entry back from that tag.
 */
package com.misaza.app.search.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.util.DensityUtil
import com.misaza.app.util.ImageLoader
import com.misaza.app.util.formatCount
import com.misaza.datalibrary.data.reponse.SearchContentListResponse
import kotlinx.android.extensions.LayoutContainer

/**
 * contentList is read by position in both getItemViewType and onBindViewHolder and is never
 * changed here, so the caller must pass a list that already holds the results; the default empty
 * list shows no rows.
 */
class SearchContentAdapter(
    private val context: Context,
    private val contentList: List<SearchContentListResponse.ContentResult> = mutableListOf(),
    private val itemClickListener: OnItemClickListener
) : RecyclerView.Adapter<SearchContentAdapter.ContentViewHolder>() {


    /**
     * These constants are the only view types getItemViewType returns; onCreateViewHolder and
     * onBindViewHolder switch on the same values, so a new type has to be added in all three
     * places.
     */
    companion object {
        /**
         * type有如下类型
         * 1、单图文章
         * 2、视频
         * 3、文章头条类型
         * 4、三图文章
         * 5、多图文章
         */
        private const val TYPE_SINGLE_IMAGE = 1
        private const val TYPE_VIDEO = 2
        private const val TYPE_TOP_ARTICLE = 3
        private const val TYPE_THREE_IMAGE = 4
        private const val TYPE_MULTI_IMAGE = 5
    }


    /**
     * All five click handlers pass the tapped row view unchanged to the same listener; they differ
     * only in name, and the listener finds the entry through the view's tag set in
     * onBindViewHolder.
     */
    private fun onSingleImageClick(view: View) {
        itemClickListener.onItemClicked(view)
    }

    private fun onMultiImageClick(view: View) {
        itemClickListener.onItemClicked(view)
    }

    private fun onThreeImageClick(view: View) {
        itemClickListener.onItemClicked(view)
    }

    private fun onVideoClick(view: View) {
        itemClickListener.onItemClicked(view)
    }

    private fun onTopArticleClick(view: View) {
        itemClickListener.onItemClicked(view)
    }

    /**
     * Re-reads the view type for the position instead of using the holder's type; both come from
     * getItemViewType for the same position, so they match. Each branch rewrites the texts,
     * images, tag and click listener of its layout because holders are recycled and would
     * otherwise keep the previous entry's values.
     */
    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val item = contentList[position]
        when (getItemViewType(position)) {
            TYPE_SINGLE_IMAGE -> {
                //单图文章
                holder.apply {
                    // Turns every <font> tag in the title into a red font tag, matching the tag
                    // name in any letter case but only when it has no attributes, then wraps the
                    // whole title in a span; for example a<font>b</font> becomes <span>a<font
                    // color="#FF3A39">b</font></span>, and Html.fromHtml shows b in red.
                    val highlightedTitle = "<span>${
                        item.title.replace(
                            "<font>",
                            "<font color=\"#FF3A39\">",
                            ignoreCase = true
                        )
                    }</span>"
                    containerView.findViewById<TextView>(R.id.tv_single_image_article_title).text =
                        Html.fromHtml(highlightedTitle)
                    containerView.findViewById<TextView>(R.id.tv_single_image_article_author).text = item.authorName
                    // The cover comes from the first coverImgList entry's dataDesc when the list
                    // has items; an empty or null list falls back to coverUrl, so both fallback
                    // calls load the same URL with the same 8dp corner radius.
                    item.coverImgList?.let {
                        if (it.isNotEmpty()) {
                            ImageLoader.getInstance().loadRoundUrl(
                                context,
                                it[0].dataDesc,
                                containerView.findViewById<ImageView>(R.id.iv_single_image_article),
                                DensityUtil.dp2px(context, 8F)
                            )
                        } else {
                            ImageLoader.getInstance().loadRoundUrl(
                                context,
                                item.coverUrl,
                                containerView.findViewById<ImageView>(R.id.iv_single_image_article),
                                DensityUtil.dp2px(context, 8F)
                            )
                        }
                    } ?: ImageLoader.getInstance().loadRoundUrl(
                        context,
                        item.coverUrl,
                        containerView.findViewById<ImageView>(R.id.iv_single_image_article),
                        DensityUtil.dp2px(context, 8F)
                    )
                    // The author avatar goes through loadUrlCentered rather than the rounded
                    // loader used for the cover.
                    ImageLoader.getInstance().loadUrlCentered(
                        context,
                        item.authorHeadImg,
                        containerView.findViewById<ImageView>(R.id.iv_single_image_article_author)
                    )
                    // The tag must be set before a tap can happen so the listener can read this
                    // entry from the view; on a recycled holder it overwrites the previous entry.
                    itemView.tag = item
                    itemView.setOnClickListener { onSingleImageClick(it) }
                    // The read count shows formatCount of browseNum followed by the 浏览 suffix, the
                    // same text every card type uses.
                    containerView.findViewById<TextView>(R.id.tv_single_image_article_read_count).text =
                        "${formatCount(item.browseNum)}浏览"
                }
            }
            // Video cards are used for any contentType other than 1 and 3, and they always load
            // coverUrl, ignoring coverImgList.
            TYPE_VIDEO -> {
                //视频
                holder.apply {
                    val highlightedTitle = "<span>${
                        item.title.replace(
                            "<font>",
                            "<font color=\"#FF3A39\">",
                            ignoreCase = true
                        )
                    }</span>"
                    containerView.findViewById<TextView>(R.id.tv_home_video_title).text =
                        Html.fromHtml(highlightedTitle)
                    containerView.findViewById<TextView>(R.id.tv_home_content_author_name).text = item.authorName
                    ImageLoader.getInstance().loadRoundUrl(
                        context,
                        item.coverUrl,
                        containerView.findViewById<ImageView>(R.id.iv_home_video_cover),
                        DensityUtil.dp2px(context, 8F)
                    )
                    ImageLoader.getInstance().loadUrlCentered(
                        context,
                        item.authorHeadImg,
                        containerView.findViewById<ImageView>(R.id.iv_home_content_author_avatar)
                    )
                    itemView.tag = item
                    itemView.setOnClickListener { onVideoClick(it) }
                    containerView.findViewById<TextView>(R.id.tv_home_content_article_read_count).text =
                        "${formatCount(item.browseNum)}浏览"
                }
            }
            // Top articles are contentType 3 entries whose isTop equals 1, whatever their cover
            // count, and they also load only coverUrl.
            TYPE_TOP_ARTICLE -> {
                //文章头条类型
                holder.apply {
                    val highlightedTitle = "<span>${
                        item.title.replace(
                            "<font>",
                            "<font color=\"#FF3A39\">",
                            ignoreCase = true
                        )
                    }</span>"
                    containerView.findViewById<TextView>(R.id.tv_home_top_article_title).text =
                        Html.fromHtml(highlightedTitle)
                    containerView.findViewById<TextView>(R.id.tv_home_content_author_name).text = item.authorName
                    ImageLoader.getInstance().loadRoundUrl(
                        context,
                        item.coverUrl,
                        containerView.findViewById<ImageView>(R.id.iv_home_top_article_cover),
                        DensityUtil.dp2px(context, 8F)
                    )
                    ImageLoader.getInstance().loadUrlCentered(
                        context,
                        item.authorHeadImg,
                        containerView.findViewById<ImageView>(R.id.iv_home_content_author_avatar)
                    )
                    itemView.tag = item
                    itemView.setOnClickListener { onTopArticleClick(it) }
                    containerView.findViewById<TextView>(R.id.tv_home_content_article_read_count).text =
                        "${formatCount(item.browseNum)}浏览"
                }
            }
            TYPE_THREE_IMAGE -> {
                //三图文章
                holder.apply {
                    val highlightedTitle = "<span>${
                        item.title.replace(
                            "<font>",
                            "<font color=\"#FF3A39\">",
                            ignoreCase = true
                        )
                    }</span>"
                    containerView.findViewById<TextView>(R.id.tv_three_image_article_title).text =
                        Html.fromHtml(highlightedTitle)
                    containerView.findViewById<TextView>(R.id.tv_home_content_author_name).text = item.authorName
                    // getItemViewType gives this type only to entries with at least three covers,
                    // so all three image views are made visible and filled; covers past the third
                    // are skipped by the when.
                    item.coverImgList?.let {
                        for ((index, dto) in it.withIndex()) {
                            when (index) {
                                0 -> {
                                    containerView.findViewById<ImageView>(R.id.iv_three_image_first).visibility =
                                        View.VISIBLE
                                    ImageLoader.getInstance().loadUrl(
                                        context,
                                        dto.dataDesc,
                                        containerView.findViewById<ImageView>(R.id.iv_three_image_first)
                                    )
                                }
                                1 -> {
                                    containerView.findViewById<ImageView>(R.id.iv_three_image_second).visibility =
                                        View.VISIBLE
                                    ImageLoader.getInstance().loadUrl(
                                        context,
                                        dto.dataDesc,
                                        containerView.findViewById<ImageView>(R.id.iv_three_image_second)
                                    )
                                }
                                2 -> {
                                    containerView.findViewById<ImageView>(R.id.iv_three_image_third).visibility =
                                        View.VISIBLE
                                    ImageLoader.getInstance().loadUrl(
                                        context,
                                        dto.dataDesc,
                                        containerView.findViewById<ImageView>(R.id.iv_three_image_third)
                                    )
                                }
                            }
                        }
                    }
                    ImageLoader.getInstance().loadUrlCentered(
                        context,
                        item.authorHeadImg,
                        containerView.findViewById<ImageView>(R.id.iv_home_content_author_avatar)
                    )
                    itemView.tag = item
                    itemView.setOnClickListener { onThreeImageClick(it) }
                    containerView.findViewById<TextView>(R.id.tv_home_content_article_read_count).text =
                        "${formatCount(item.browseNum)}浏览"

                }
            }

            // Multi-image cards are used for every contentType 1 entry regardless of cover count,
            // so its cover list may be null, empty or longer than three.
            TYPE_MULTI_IMAGE -> {
                //多图文章
                holder.apply {
                    val highlightedTitle = "<span>${
                        item.title.replace(
                            "<font>",
                            "<font color=\"#FF3A39\">",
                            ignoreCase = true
                        )
                    }</span>"
                    containerView.findViewById<TextView>(R.id.tv_multimap_article_title).text =
                        Html.fromHtml(highlightedTitle)
                    // All three image views are hidden first so that a recycled holder does not
                    // keep images from an earlier entry; INVISIBLE rather than GONE keeps their
                    // layout space, so with two covers the third slot stays blank.
                    containerView.findViewById<ImageView>(R.id.iv_multimap_first).visibility = View.INVISIBLE
                    containerView.findViewById<ImageView>(R.id.iv_multimap_second).visibility = View.INVISIBLE
                    containerView.findViewById<ImageView>(R.id.iv_multimap_third).visibility = View.INVISIBLE
                    // Only indices 0 to 2 are shown; for example five covers show the first three,
                    // and a null or empty list leaves all three hidden.
                    item.coverImgList?.let {
                        for ((index, dto) in it.withIndex()) {
                            when (index) {
                                0 -> {
                                    containerView.findViewById<ImageView>(R.id.iv_multimap_first).visibility =
                                        View.VISIBLE
                                    ImageLoader.getInstance().loadUrl(
                                        context,
                                        dto.dataDesc,
                                        containerView.findViewById<ImageView>(R.id.iv_multimap_first)
                                    )
                                }
                                1 -> {
                                    containerView.findViewById<ImageView>(R.id.iv_multimap_second).visibility =
                                        View.VISIBLE
                                    ImageLoader.getInstance().loadUrl(
                                        context,
                                        dto.dataDesc,
                                        containerView.findViewById<ImageView>(R.id.iv_multimap_second)
                                    )
                                }
                                2 -> {
                                    containerView.findViewById<ImageView>(R.id.iv_multimap_third).visibility =
                                        View.VISIBLE
                                    ImageLoader.getInstance().loadUrl(
                                        context,
                                        dto.dataDesc,
                                        containerView.findViewById<ImageView>(R.id.iv_multimap_third)
                                    )
                                }
                            }
                        }
                    }
                    ImageLoader.getInstance().loadUrlCentered(
                        context,
                        item.authorHeadImg,
                        containerView.findViewById<ImageView>(R.id.iv_home_content_author_avatar)
                    )
                    itemView.tag = item
                    itemView.setOnClickListener { onMultiImageClick(it) }
                    containerView.findViewById<TextView>(R.id.tv_home_content_article_read_count).text =
                        "${formatCount(item.browseNum)}浏览"
                }
            }
        }
    }

    /**
     * Returns the list size; the empty check gives the same 0 that size would.
     */
    override fun getItemCount(): Int {
        return if (contentList.isEmpty()) 0 else contentList.size
    }

    /**
     * Decides on contentType first. A value of 1 is always multi-image. A value of 3 is a top
     * article when isTop is 1; otherwise it is single-image below three covers and three-image
     * from three covers up. Any other value is video. For example contentType 3 with isTop 0 and
     * two covers gives TYPE_SINGLE_IMAGE, and a null cover list counts as 0 covers.
     */
    override fun getItemViewType(position: Int): Int {
        val item = contentList[position]
        if (item.contentType == 1) return TYPE_MULTI_IMAGE
        if (item.contentType == 3) {
            if (item.isTop == 1) return TYPE_TOP_ARTICLE
            // The elvis operator binds tighter than <, so this compares the cover count, taken as
            // 0 when the list is null, against 3.
            return if (item.coverImgList?.size ?: 0 < 3) TYPE_SINGLE_IMAGE else TYPE_THREE_IMAGE

        } else {
            return TYPE_VIDEO
        }

    }


    /**
     * Inflates without attaching to parent because RecyclerView attaches rows itself; the else
     * branch serves TYPE_MULTI_IMAGE and would also take any other type value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return when (viewType) {
            TYPE_SINGLE_IMAGE -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_single_image_article, parent, false)
                ContentViewHolder(itemView)
            }
            TYPE_VIDEO -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_video, parent, false)
                ContentViewHolder(itemView)
            }
            TYPE_TOP_ARTICLE -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_top_article, parent, false)
                ContentViewHolder(itemView)
            }
            TYPE_THREE_IMAGE -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_three_image_article, parent, false)
                ContentViewHolder(itemView)
            }
            else -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_multimap_article, parent, false)
                ContentViewHolder(itemView)
            }
        }
    }

    /**
     * Implementing LayoutContainer exposes the row root as containerView, which the bind code
     * searches with findViewById.
     */
    class ContentViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer


}
