/*
 * Displays a list of content entries in a RecyclerView, using one of five item layouts plus a
 * trailing loading footer. getItemViewType picks the layout from each entry's contentType, isTop
 * flag and cover image count. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills its views by id. Each bound entry is stored as its item view's tag before
 * clicks go to the listener. The footer exists only while the list is non-empty, and its text
 * follows the loading flag set through setLoading, which takes effect only when the footer is next
 * bound.
 */
package com.misaza.app.ui.my.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.util.DensityUtil
import com.misaza.app.util.ImageLoader
import com.misaza.app.util.formatCount
import com.misaza.app.util.toHalfWidth
import com.misaza.datalibrary.data.entity.ContentListResponse

import kotlinx.android.extensions.LayoutContainer

/**
 * The adapter reads data by position in getItemCount, getItemViewType and onBindViewHolder but
 * never changes it itself, so whoever holds the list must change it and then notify the adapter.
 * Clicks on content items reach listener with the clicked view, whose tag is the entry.
 */
class ContentAdapter(private val context: Context, private val data: MutableList<ContentListResponse.ContentResult> = mutableListOf(), private val listener: OnItemClickListener) : RecyclerView.Adapter<ContentAdapter.ContentViewHolder>() {

    /**
     * Starts true, so the footer shows the loading text and spinner until setLoading(false) is
     * called.
     */
    private var loading = true

    /**
     * These ids pass from getItemViewType to onCreateViewHolder and onBindViewHolder, so they must
     * stay distinct; TYPE_LOADING_FOOTER is the only one not decided by an entry.
     */
    companion object {
        //多图列表展示
        private const val TYPE_MULTIMAP = 0

        //单图列表展示
        private const val TYPE_SINGLE_IMAGE = 1

        //视频列表展示
        private const val TYPE_VIDEO = 2

        //置顶文章列表展示
        private const val TYPE_TOP_ARTICLE = 3

        //footer
        private const val TYPE_LOADING_FOOTER = 4

        //三图列表展示
        private const val TYPE_THREE_IMAGE = 5
    }


    /**
     * getItemViewType is called again here to branch, so binding always agrees with the layout
     * that was inflated for the same position.
     */
    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_LOADING_FOOTER) {
            // Both branches set both the text and the progress bar, because a recycled footer
            // holder keeps whatever state it was last given.
            if (!loading) {
                (holder.containerView.findViewById<TextView>(R.id.tv_refresh_footer_state)).text = "没有更多啦"
                (holder.containerView.findViewById<ProgressBar>(R.id.progress_refresh_footer)).visibility = View.GONE
            } else {
                (holder.containerView.findViewById<TextView>(R.id.tv_refresh_footer_state)).text = "加载中..."
                (holder.containerView.findViewById<ProgressBar>(R.id.progress_refresh_footer)).visibility = View.VISIBLE
            }
        } else {
            // Indexing is in range here because the only position equal to data.size is the
            // footer, handled above.
            val result = data[position]
            when (getItemViewType(position)) {
                TYPE_MULTIMAP -> {
                    (holder.containerView.findViewById<TextView>(R.id.tv_multimap_article_title)).text = result.title.toHalfWidth()
                    (holder.containerView.findViewById<TextView>(R.id.tv_home_content_author_name)).text = result.authorName
                    (holder.containerView.findViewById<ImageView>(R.id.iv_multimap_first)).visibility = View.INVISIBLE
                    (holder.containerView.findViewById<ImageView>(R.id.iv_multimap_second)).visibility = View.INVISIBLE
                    (holder.containerView.findViewById<ImageView>(R.id.iv_multimap_third)).visibility = View.INVISIBLE
                    // All three images were just set INVISIBLE, so a recycled holder never keeps
                    // an earlier entry's pictures. The loop then shows one slot per cover. With
                    // two covers, the first and second become visible, and the third stays
                    // invisible but still takes up its space. Covers past index 2 match no branch
                    // and are ignored.
                    result.coverImgList?.let {
                        for (index in it.indices) {
                            val coverImage = it[index]
                            when (index) {
                                0 -> {
                                    (holder.containerView.findViewById<ImageView>(R.id.iv_multimap_first)).visibility = View.VISIBLE
                                    ImageLoader.getInstance().loadUrl(context, coverImage.dataDesc, holder.containerView.findViewById(R.id.iv_multimap_first))
                                }
                                1 -> {
                                    (holder.containerView.findViewById<ImageView>(R.id.iv_multimap_second)).visibility = View.VISIBLE
                                    ImageLoader.getInstance().loadUrl(context, coverImage.dataDesc, holder.containerView.findViewById(R.id.iv_multimap_second))
                                }
                                2 -> {
                                    (holder.containerView.findViewById<ImageView>(R.id.iv_multimap_third)).visibility = View.VISIBLE
                                    ImageLoader.getInstance().loadUrl(context, coverImage.dataDesc, holder.containerView.findViewById(R.id.iv_multimap_third))
                                }
                            }
                        }
                    }
                    // The avatar is loaded the same way in every content branch.
                    ImageLoader.getInstance().loadUrlCentered(context, result.authorHeadImg, holder.containerView.findViewById(R.id.iv_home_content_author_avatar))
                    // The listener receives only the view, so the entry is passed through the tag.
                    // The view gets a new tag and click handler on every bind because holders are
                    // reused.
                    holder.itemView.tag = result
                    holder.itemView.setOnClickListener { listener.onItemClicked(it) }
                    (holder.containerView.findViewById<TextView>(R.id.tv_home_content_article_read_count)).text = String.format("%s浏览", formatCount(result.browseNum))
                }
                TYPE_SINGLE_IMAGE -> {
                    (holder.containerView.findViewById<TextView>(R.id.tv_single_image_article_title)).text = result.title.toHalfWidth()
                    (holder.containerView.findViewById<TextView>(R.id.tv_single_image_article_author)).text = result.authorName
                    // The first cover image is preferred, and coverUrl is used when the list is
                    // null or empty. The corner radius is 8dp converted to pixels for the current
                    // screen density.
                    if (result.coverImgList != null && result.coverImgList!!.isNotEmpty()) {
                        ImageLoader.getInstance().loadRoundUrl(context, result.coverImgList!![0].dataDesc, holder.containerView.findViewById(R.id.iv_single_image_article), DensityUtil.dpToPx(context, 8F))
                    } else {
                        ImageLoader.getInstance().loadRoundUrl(context, result.coverUrl, holder.containerView.findViewById(R.id.iv_single_image_article), DensityUtil.dpToPx(context, 8F))
                    }
                    ImageLoader.getInstance().loadUrlCentered(context, result.authorHeadImg, holder.containerView.findViewById(R.id.iv_single_image_article_author))
                    holder.itemView.tag = result
                    holder.itemView.setOnClickListener { listener.onItemClicked(it) }
                    (holder.containerView.findViewById<TextView>(R.id.tv_single_image_article_read_count)).text = String.format("%s浏览", formatCount(result.browseNum))

                }
                // Unlike the other content branches, the title is shown without toHalfWidth.
                // getItemViewType picks this type only when there are at least three covers, so
                // indices 0 to 2 are all reached and all three slots are made visible and loaded.
                TYPE_THREE_IMAGE -> {
                    (holder.containerView.findViewById<TextView>(R.id.tv_three_image_article_title)).text = result.title
                    (holder.containerView.findViewById<TextView>(R.id.tv_home_content_author_name)).text = result.authorName
                    result.coverImgList?.let {
                        for (index in it.indices) {
                            val coverImage = it[index]
                            when (index) {
                                0 -> {
                                    (holder.containerView.findViewById<ImageView>(R.id.iv_three_image_first)).visibility = View.VISIBLE
                                    ImageLoader.getInstance().loadUrl(context, coverImage.dataDesc, holder.containerView.findViewById(R.id.iv_three_image_first))
                                }
                                1 -> {
                                    (holder.containerView.findViewById<ImageView>(R.id.iv_three_image_second)).visibility = View.VISIBLE
                                    ImageLoader.getInstance().loadUrl(context, coverImage.dataDesc, holder.containerView.findViewById(R.id.iv_three_image_second))
                                }
                                2 -> {
                                    (holder.containerView.findViewById<ImageView>(R.id.iv_three_image_third)).visibility = View.VISIBLE
                                    ImageLoader.getInstance().loadUrl(context, coverImage.dataDesc, holder.containerView.findViewById(R.id.iv_three_image_third))
                                }
                            }
                        }
                    }
                    ImageLoader.getInstance().loadUrlCentered(context, result.authorHeadImg, holder.containerView.findViewById(R.id.iv_home_content_author_avatar))
                    holder.itemView.tag = result
                    holder.itemView.setOnClickListener { listener.onItemClicked(it) }
                    (holder.containerView.findViewById<TextView>(R.id.tv_home_content_article_read_count)).text = String.format("%s浏览", formatCount(result.browseNum))

                }
                // Videos always use coverUrl, never coverImgList, with the same 8dp rounded
                // corners.
                TYPE_VIDEO -> {
                    (holder.containerView.findViewById<TextView>(R.id.tv_home_video_title)).text = result.title.toHalfWidth()
                    (holder.containerView.findViewById<TextView>(R.id.tv_home_content_author_name)).text = result.authorName
                    ImageLoader.getInstance().loadRoundUrl(context, result.coverUrl, holder.containerView.findViewById(R.id.iv_home_video_cover), DensityUtil.dpToPx(context, 8F))
                    ImageLoader.getInstance().loadUrlCentered(context, result.authorHeadImg, holder.containerView.findViewById(R.id.iv_home_content_author_avatar))
                    holder.itemView.tag = result
                    holder.itemView.setOnClickListener { listener.onItemClicked(it) }
                    (holder.containerView.findViewById<TextView>(R.id.tv_home_content_article_read_count)).text = String.format("%s浏览", formatCount(result.browseNum))

                }
                // Top articles are bound like videos: a rounded coverUrl, the author and the view
                // count.
                TYPE_TOP_ARTICLE -> {
                    (holder.containerView.findViewById<TextView>(R.id.tv_home_top_article_title)).text = result.title.toHalfWidth()
                    (holder.containerView.findViewById<TextView>(R.id.tv_home_content_author_name)).text = result.authorName
                    ImageLoader.getInstance().loadRoundUrl(context, result.coverUrl, holder.containerView.findViewById(R.id.iv_home_top_article_cover), DensityUtil.dpToPx(context, 8F))
                    ImageLoader.getInstance().loadUrlCentered(context, result.authorHeadImg, holder.containerView.findViewById(R.id.iv_home_content_author_avatar))
                    holder.itemView.tag = result
                    holder.itemView.setOnClickListener { listener.onItemClicked(it) }
                    (holder.containerView.findViewById<TextView>(R.id.tv_home_content_article_read_count)).text = String.format("%s浏览", formatCount(result.browseNum))

                }
            }
        }
    }

    /**
     * containerView is the inflated item root, and all lookups in onBindViewHolder search within
     * it.
     */
    class ContentViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        /**
         * Maps a view id to the view found for it within containerView.
         */
        val viewCache = mutableMapOf<Int, View?>()
        fun clearCache() {
            viewCache.clear()
        }

        /**
         * Checks the map first and calls findViewById only on a miss. Only non-null results are
         * stored, so an id missing from the layout is searched for again on every call.
         */
        fun findCachedView(id: Int): View? {
            var view = viewCache[id]
            if (view == null) {
                view = containerView.findViewById(id)
                if (view != null) {
                    viewCache[id] = view
                }
            }
            return view
        }
    }

    /**
     * An empty list gives 0, so no lone footer appears. Otherwise one footer row is added after
     * the entries: 10 entries give 11 rows, with the footer at position 10.
     */
    override fun getItemCount() = if (data.isEmpty()) 0 else data.size + 1

    /**
     * The position equal to data.size is the footer. For entries, contentType 1 maps to multimap.
     * contentType 3 with isTop 1 maps to top article. Any other contentType 3 entry maps to single
     * image when it has fewer than three covers (a null list counts as 0), and to three image
     * otherwise. Every other contentType maps to video. Example: contentType 3, isTop 0, four
     * covers gives TYPE_THREE_IMAGE.
     */
    override fun getItemViewType(position: Int) = if (data.size == position) {
        TYPE_LOADING_FOOTER
    } else {
        val result = data[position]
        when (result.contentType) {
            1 -> TYPE_MULTIMAP
            3 -> if (result.isTop == 1) {
                TYPE_TOP_ARTICLE
            } else {
                when ((result.coverImgList?.size ?: 0) < 3) {
                    true -> TYPE_SINGLE_IMAGE
                    false -> TYPE_THREE_IMAGE
                }
            }
            else -> TYPE_VIDEO
        }
    }

    /**
     * Each content type inflates its own layout without attaching it to the parent. Any other
     * value, including TYPE_LOADING_FOOTER, inflates the refresh footer layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        TYPE_MULTIMAP -> ContentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_multimap_article, parent, false))
        TYPE_SINGLE_IMAGE -> ContentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_single_image_article, parent, false))
        TYPE_THREE_IMAGE -> ContentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_three_image_article, parent, false))
        TYPE_VIDEO -> ContentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_video, parent, false))
        TYPE_TOP_ARTICLE -> ContentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_top_article, parent, false))
        else -> ContentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.refresh_footer, parent, false))
    }

    /**
     * Only the field is updated and nothing is notified, so the footer text and spinner change
     * when that row is next bound.
     */
    fun setLoading(active: Boolean) {
        loading = active
    }
}
