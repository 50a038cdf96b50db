/*
 * Shows the home subscription feed as a RecyclerView list, with one row per ContentResult followed
 * by a single footer row. getItemViewType maps each item's contentType, cover count and top flag
 * to a layout, onCreateViewHolder inflates that layout, and onBindViewHolder fills it and wires
 * its clicks. Every clickable row carries its data in view tags and forwards the click to one
 * shared listener, after first sending a statistics event through reportContentClick. The
 * recommended-author row keeps its nested adapter in a field, so the notify methods only work
 * after such a row has been bound through its non-subscribed branch.
 */
package com.misaza.app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.ui.viewmodels.StatisticViewModel
import com.misaza.app.util.DensityUtil
import com.misaza.app.util.ImageLoader
import com.misaza.app.util.formatCount
import com.misaza.app.widget.ItemDecoration
import com.misaza.datalibrary.data.entity.ContentListResponse.ContentResult
import com.misaza.datalibrary.data.entity.RecAuthorRank
import kotlinx.android.extensions.LayoutContainer

/**
 * Adapter for the feed; the caller owns contentList, which is read by index on every bind, so
 * changes to it must be followed by the matching RecyclerView notify call. pageNum stays fixed for
 * the life of the adapter and is sent as PAGE_NUM with every click event. The single
 * onItemClickListener receives clicks from content rows, subscribe buttons, car cells and author
 * cells alike, and tells them apart through the tags set on each view.
 */
class HomeSubscribeContentAdapter(private val context: Context, private val pageNum: Int,private val contentList: MutableList<ContentResult> = mutableListOf(), private val onItemClickListener: View.OnClickListener) : RecyclerView.Adapter<HomeSubscribeContentAdapter.ContentViewHolder>() {
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; they are adapter-local and differ from the server contentType values
     * except where the code maps them one to one.
     */
    companion object {
        private const val TYPE_SUBSCRIBE_IMAGES = 0
        private const val TYPE_SINGLE_IMAGE = 1
        private const val TYPE_VIDEO = 2
        private const val TYPE_AD = 3
        private const val TYPE_CAR = 4
        private const val TYPE_TC_CONTENT_TOP = 5
        private const val TYPE_TOP_ARTICLE = 6
        private const val TYPE_FOOTER = 7
        private const val TYPE_THREE_IMAGE = 8
        private const val TYPE_MINI_VIDEO = 9
        private const val TYPE_REC_AUTHOR = 16
    }
    /**
     * Footer state, read only when the footer is bound; it starts as true, so the footer shows its
     * loading text and spinner until setLoading(false) is called.
     */
    private var isLoading = true
    /**
     * Holds the nested adapter from the most recent rec-author bind that took the non-subscribed
     * branch; the notify helpers below throw UninitializedPropertyAccessException if no such bind
     * has happened yet.
     */
    private lateinit var homeSubscribeContentRecAuthorListAdapter: HomeSubscribeContentRecAuthorListAdapter
    /**
     * NewInstanceFactory constructs a fresh ViewModel here rather than taking one from a
     * ViewModelStore, so each adapter instance has its own StatisticViewModel, not tied to any
     * Activity or Fragment lifecycle.
     */
    val statisticViewModel =
            ViewModelProvider.NewInstanceFactory().create(StatisticViewModel::class.java)

    /**
     * 上报  推荐标签:RECOMMEND_TYPE
     * 内容分类:CONTENT_CHANNEL_NAME
     * 内容类型（图文、视频、图集）:CONTENT_TYPE_NAME
     * 内容发布类型（自媒体原创、编辑原创、自媒体抓取、其他、经销商原创）:CONTENT_PUBLIC_TYPE
     * 列表中的位置:CONTENT_DISPLAY_SORT
     * 封面图数量:COVER_IMAGE_COUNT
     * 页数：PAGE_NUM
     */
    private fun reportContentClick(contentResult: ContentResult, displaySort: Int) {
        // Values are mixed types: labels and the cover count are strings, while
        // CONTENT_DISPLAY_SORT and PAGE_NUM are Ints, hence Any.
        val statisticMap = mutableMapOf<String, Any>()
        statisticMap["CONTENT_CHANNEL_NAME"] = "推荐"
        // Only contentType 1 and 2 get their own labels; every other value, including 3, 4, 5 and
        // 16, is reported with the article label.
        val type = when (contentResult.contentType) {
            1 -> "图集"
            2 -> "视频"
            else -> "图文"
        }
        statisticMap["CONTENT_TYPE_NAME"] = type
        // publishType 1 to 4 map to fixed labels; any other value, such as 0 or 5, falls to the
        // last label.
        val publishType = when (contentResult.publishType) {
            1 -> "自媒体原创"
            2 -> "编辑原创"
            3 -> "自媒体抓取"
            4 -> "其他"
            else -> "经销商原创"
        }
        statisticMap["CONTENT_PUBLIC_TYPE"] = publishType
        // Flags are concatenated in a fixed order: isEssence 1 and isTop 1 together give "加精,置顶".
        // With neither flag set the string stays empty and the RECOMMEND_TYPE key is left out of
        // the map entirely.
        var recommendType = ""
        if (contentResult.isEssence == 1){
            recommendType += "加精"
        }
        if (contentResult.isTop == 1){
            recommendType += ",置顶"
        }
        val ifNotEmpty = recommendType.isNotEmpty()
        if(ifNotEmpty){
            statisticMap["RECOMMEND_TYPE"] = recommendType
        }
        // toString on a nullable Int yields "null" when coverImgList is null; with three covers
        // the value is "3".
        statisticMap["COVER_IMAGE_COUNT"]=contentResult.coverImgList?.size.toString()
        // displaySort is the zero-based adapter position captured when the row was bound, so the
        // first content row reports 0.
        statisticMap["CONTENT_DISPLAY_SORT"]=displaySort
        statisticMap["PAGE_NUM"]=pageNum
        statisticViewModel.trackEvent("app-index-content-click",statisticMap)
    }

    /**
     * Any viewType not matched explicitly, which includes TYPE_CAR, inflates the car layout. Views
     * are inflated with attachToRoot false because RecyclerView attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var contentView: View
        contentView = when (viewType) {
            TYPE_SUBSCRIBE_IMAGES -> inflater.inflate(R.layout.item_home_subscribe_images, parent, false)
            TYPE_SINGLE_IMAGE -> inflater.inflate(R.layout.item_home_subscribe_single_image_article, parent, false)
            TYPE_VIDEO -> inflater.inflate(R.layout.item_home_subscribe_video, parent, false)
            TYPE_AD -> inflater.inflate(R.layout.item_home_ad, parent, false)
            TYPE_TC_CONTENT_TOP -> inflater.inflate(R.layout.item_home_tc_content_top, parent, false)
            TYPE_TOP_ARTICLE -> inflater.inflate(R.layout.item_home_top_article, parent, false)
            TYPE_FOOTER -> inflater.inflate(R.layout.refresh_footer, parent, false)
            TYPE_THREE_IMAGE -> inflater.inflate(R.layout.item_home_subscribe_three_image_article, parent, false)
            TYPE_MINI_VIDEO -> inflater.inflate(R.layout.item_home_subscribe_mini_video, parent, false)
            TYPE_REC_AUTHOR -> inflater.inflate(R.layout.item_home_subscribe_rec_author, parent, false)
            else -> inflater.inflate(R.layout.item_home_content_car, parent, false)
        }
        return ContentViewHolder(contentView)
    }

    /**
     * Forwards a change notice to the nested recommended-author list; the position is in that
     * inner list, not in this feed.
     */
    open fun notifyRecAuthorItemChanged(position: Int){
        homeSubscribeContentRecAuthorListAdapter.notifyItemChanged(position)
    }

    /**
     * Rebinds every row, not just the footer, since notifyDataSetChanged gives RecyclerView no
     * finer hint.
     */
    fun setLoading(loading: Boolean) {
        isLoading = loading
        notifyDataSetChanged()
    }

    /**
     * One extra slot for the footer, so an empty contentList still yields one row and the footer
     * is always at index contentList.size.
     */
    override fun getItemCount(): Int {
        return contentList.size + 1
    }

    /**
     * The footer check must come first, because position contentList.size has no item to read and
     * would throw IndexOutOfBoundsException.
     */
    override fun getItemViewType(position: Int): Int {
        if (contentList.size == position) {
            return TYPE_FOOTER
        }
        val contentBean = contentList[position]
        return when (contentBean.contentType) {
            1 -> TYPE_SUBSCRIBE_IMAGES
            2 -> TYPE_VIDEO
            // For articles, isTop 1 wins over the cover count; otherwise a null cover list counts
            // as 0. Two covers give TYPE_SINGLE_IMAGE, while three or five give TYPE_THREE_IMAGE.
            3 -> if(contentBean.isTop==1){TYPE_TOP_ARTICLE}else if ((contentBean.coverImgList?.size ?: 0) < 3) TYPE_SINGLE_IMAGE else TYPE_THREE_IMAGE
            4 -> TYPE_MINI_VIDEO
            5 -> TYPE_AD
            16 -> TYPE_REC_AUTHOR
            else -> TYPE_CAR
        }
    }

    /**
     * LayoutContainer exposes the row root as containerView; the binding code below still looks
     * each child up with findViewById on every bind.
     */
    class ContentViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),LayoutContainer

    /**
     * Sends both notifyItemChanged and a one-item range change for the same position in the nested
     * author list, so RecyclerView receives two change events for that one row.
     */
    open fun refreshRecAuthorItem(positionStart: Int) {
        homeSubscribeContentRecAuthorListAdapter.notifyItemChanged(positionStart)
        homeSubscribeContentRecAuthorListAdapter.notifyItemRangeChanged(positionStart,1)
    }

    /**
     * The nested adapter's data must already be shortened before this call, as RecyclerView
     * expects for notifyItemRemoved. Passing the full itemCount as the range count makes every row
     * from positionStart onward rebind, so rows that moved up refresh their positions.
     */
    open fun removeRecAuthorItem(positionStart: Int) {
        homeSubscribeContentRecAuthorListAdapter.notifyItemRemoved(positionStart)
        homeSubscribeContentRecAuthorListAdapter.notifyItemRangeChanged(positionStart,homeSubscribeContentRecAuthorListAdapter.itemCount)
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        // Footer row: it has no backing item, so it only toggles text and spinner from isLoading
        // and returns before contentList is read.
        if (position == contentList.size) {
            if (!isLoading) {
                holder.containerView.findViewById<TextView>(R.id.tv_refresh_footer_state).text = "已加载到底部"
                holder.containerView.findViewById<ProgressBar>(R.id.progress_refresh_footer).visibility = View.GONE
            } else {
                holder.containerView.findViewById<TextView>(R.id.tv_refresh_footer_state).text = "加载中..."
                holder.containerView.findViewById<ProgressBar>(R.id.progress_refresh_footer).visibility = View.VISIBLE
            }
            return
        }
        val contentBean = contentList[position]
        // The type is recomputed from the same item, so a branch always matches the layout
        // inflated for it; each branch sets every view it uses because holders are recycled across
        // items of the same type.
        when (getItemViewType(position)) {
            // Only the first three covers are placed. Index 3 and above are ignored. Slots with no
            // cover are hidden.
            TYPE_SUBSCRIBE_IMAGES -> {
                // All three slots are hidden first, so a recycled holder that last showed three
                // covers does not keep stale images when this item has fewer.
                holder.containerView.findViewById<ImageView>(R.id.iv_subscribe_images_first).visibility = View.GONE
                holder.containerView.findViewById<ImageView>(R.id.iv_subscribe_images_second).visibility = View.GONE
                holder.containerView.findViewById<ImageView>(R.id.iv_subscribe_images_third).visibility = View.GONE
                holder.containerView.findViewById<TextView>(R.id.tv_subscribe_images_title).text = contentBean.title
                holder.containerView.findViewById<TextView>(R.id.tv_subscribe_author_name).text = contentBean.authorName
                // Browse count goes into this view through formatCount with the "浏览" suffix; the
                // like count is written further down into the read-count view.
                holder.containerView.findViewById<TextView>(R.id.tv_home_content_author_name).text = String.format("%s浏览", contentBean.browseNum.formatCount())
                // The author avatar is loaded twice into two different views: this one falls back
                // to default_avatar, and the second one below is centered.
                ImageLoader.getInstance().loadUrlWithPlaceholder(context, contentBean.authorHeadImg, holder.containerView.findViewById<ImageView>(R.id.iv_subscribe_author_image), R.drawable.default_avatar)
                contentBean.coverImgList?.let {
                    it.forEachIndexed { index, coverImage ->
                        when (index) {
                            0 -> {
                                val coverUrl = coverImage.dataDesc
                                holder.containerView.findViewById<ImageView>(R.id.iv_subscribe_images_first).let {
                                    ImageLoader.getInstance().loadUrl(context, coverUrl, it)
                                    it.visibility = View.VISIBLE
                                }
                            }
                            1 -> {
                                val coverUrl = coverImage.dataDesc
                                holder.containerView.findViewById<ImageView>(R.id.iv_subscribe_images_second).let {
                                    ImageLoader.getInstance().loadUrl(context, coverUrl, it)
                                    it.visibility = View.VISIBLE
                                }
                            }
                            2 -> {
                                val coverUrl = coverImage.dataDesc
                                holder.containerView.findViewById<ImageView>(R.id.iv_subscribe_images_third).let {
                                    ImageLoader.getInstance().loadUrl(context, coverUrl, it)
                                    it.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
                ImageLoader.getInstance().loadUrlCentered(context, contentBean.authorHeadImg, holder.containerView.findViewById<ImageView>(R.id.iv_home_content_author_avatar))
                // The bean and its position are stored as tags so the shared listener can tell
                // which item was clicked without holding a reference to this adapter.
                holder.itemView.tag = contentBean
                holder.itemView.setTag(R.id.tag_custom_condition_position, position)
                // The statistics event is sent before the click is forwarded, so it is recorded
                // even if the listener navigates away.
                holder.itemView.setOnClickListener {
                    reportContentClick(contentResult = contentBean,displaySort = position)
                    onItemClickListener.onClick(it)
                }
                // followStatus 0 shows the subscribe button; any other value hides it, which also
                // clears a button left visible by a previously bound item. The button click goes
                // straight to the listener without a statistics event, and it carries the same
                // bean and position tags as the row.
                if (contentBean.followStatus == 0) {
                    val subscribe = holder.containerView.findViewById<TextView>(R.id.tv_subscribe)
                    subscribe.visibility = View.VISIBLE
                    subscribe.tag = contentBean
                    subscribe.setTag(R.id.tag_custom_condition_position, position)
                    subscribe.setOnClickListener { view -> onItemClickListener.onClick(view) }
                } else {
                    holder.containerView.findViewById<TextView>(R.id.tv_subscribe).visibility = View.GONE
                }
                holder.containerView.findViewById<TextView>(R.id.tv_home_content_article_read_count).text = String.format("%s点赞", contentBean.likeNum.formatCount())
            }
            TYPE_SINGLE_IMAGE -> {
                holder.containerView.findViewById<TextView>(R.id.tv_single_subscribe_image_article_title).text = contentBean.title
                ImageLoader.getInstance().loadUrlWithPlaceholder(context, contentBean.authorHeadImg, holder.containerView.findViewById<ImageView>(R.id.iv_subscribe_author_image), R.drawable.default_avatar)
                holder.containerView.findViewById<TextView>(R.id.tv_subscribe_author_name).text = contentBean.authorName
                holder.containerView.findViewById<TextView>(R.id.tv_single_subscribe_image_article_author).text = String.format("%s浏览", contentBean.browseNum.formatCount())

                // The first cover is preferred, and coverUrl is used only when the list is null or
                // empty. Rounded corners are 8dp, converted to pixels for the loader.
                val coverImgList = contentBean.coverImgList
                if (coverImgList!=null&&coverImgList.isNotEmpty()) {
                    ImageLoader.getInstance().loadRoundUrl(context, coverImgList[0].dataDesc, holder.containerView.findViewById<ImageView>(R.id.iv_single_subscribe_image_article), DensityUtil.dp2px(context, 8f))
               } else {
                    ImageLoader.getInstance().loadRoundUrl(context, contentBean.coverUrl, holder.containerView.findViewById<ImageView>(R.id.iv_single_subscribe_image_article), DensityUtil.dp2px(context, 8f))
                }

                ImageLoader.getInstance().loadUrlCentered(context, contentBean.authorHeadImg, holder.containerView.findViewById<ImageView>(R.id.iv_single_subscribe_image_article_author))
                holder.itemView.tag = contentBean
                holder.itemView.setTag(R.id.tag_custom_condition_position, position)
                holder.itemView.setOnClickListener {
                    reportContentClick(contentResult = contentBean,displaySort = position)
                    onItemClickListener.onClick(it)
                }
                if (contentBean.followStatus == 0) {
                    val subscribe = holder.containerView.findViewById<TextView>(R.id.tv_subscribe)
                    subscribe.visibility = View.VISIBLE
                    subscribe.tag = contentBean
                    subscribe.setTag(R.id.tag_custom_condition_position, position)
                    subscribe.setOnClickListener { view -> onItemClickListener.onClick(view) }
                } else {
                    holder.containerView.findViewById<TextView>(R.id.tv_subscribe).visibility = View.GONE
                }
                holder.containerView.findViewById<TextView>(R.id.tv_single_subscribe_image_article_read_count).text = String.format("%s点赞", contentBean.likeNum.formatCount())
            }
            // Video rows show a single coverUrl image rather than the cover list, and otherwise
            // bind like the other content rows.
            TYPE_VIDEO -> {
                holder.containerView.findViewById<TextView>(R.id.tv_home_video_title).text = contentBean.title
                ImageLoader.getInstance().loadUrlWithPlaceholder(context, contentBean.authorHeadImg, holder.containerView.findViewById<ImageView>(R.id.iv_subscribe_author_image), R.drawable.default_avatar)
                holder.containerView.findViewById<TextView>(R.id.tv_subscribe_author_name).text = contentBean.authorName
                holder.containerView.findViewById<TextView>(R.id.tv_home_content_author_name).text = String.format("%s浏览", contentBean.browseNum.formatCount())
                ImageLoader.getInstance().loadRoundUrl(context, contentBean.coverUrl, holder.containerView.findViewById<ImageView>(R.id.iv_home_video_cover), DensityUtil.dp2px(context, 8f))
                ImageLoader.getInstance().loadUrlCentered(context, contentBean.authorHeadImg, holder.containerView.findViewById<ImageView>(R.id.iv_home_content_author_avatar))
                holder.itemView.tag = contentBean
                holder.itemView.setTag(R.id.tag_custom_condition_position, position)
                holder.itemView.setOnClickListener {
                    reportContentClick(contentResult = contentBean,displaySort = position)
                    onItemClickListener.onClick(it)
                }
                if (contentBean.followStatus == 0) {
                    val subscribe = holder.containerView.findViewById<TextView>(R.id.tv_subscribe)
                    subscribe.visibility = View.VISIBLE
                    subscribe.tag = contentBean
                    subscribe.setTag(R.id.tag_custom_condition_position, position)
                    subscribe.setOnClickListener { view -> onItemClickListener.onClick(view) }
                } else {
                    holder.containerView.findViewById<TextView>(R.id.tv_subscribe).visibility = View.GONE
                }
                holder.containerView.findViewById<TextView>(R.id.tv_home_content_article_read_count).text = String.format("%s点赞", contentBean.likeNum.formatCount())
            }
            // Ad rows carry a different tag layout: the plain tag holds the link instead of the
            // bean, adId sits under its own key, and no position tag is set, so the listener must
            // read ad rows differently.
            TYPE_AD -> {
                holder.containerView.findViewById<TextView>(R.id.tv_home_ad_title).text = contentBean.title
                ImageLoader.getInstance().loadRoundUrl(context, contentBean.coverUrl, holder.containerView.findViewById<ImageView>(R.id.iv_home_ad_cover), DensityUtil.dp2px(context, 8f))
                holder.itemView.setTag(contentBean.link)
                holder.itemView.setTag(R.id.tag_custom_ad_id, contentBean.adId)
                holder.itemView.setOnClickListener {
                    reportContentClick(contentResult = contentBean,displaySort = position)
                    onItemClickListener.onClick(it)
                }
            }
            TYPE_CAR -> {
                holder.containerView.findViewById<TextView>(R.id.tv_home_content_car_list_title).text = contentBean.title
                // A new nested adapter and a three-column grid are created on every bind, so the
                // car cells always match the current item's recCarInfoDtoList.
                val homeContentCarListAdapter = HomeContentCarListAdapter(context, contentBean.recCarInfoDtoList, onItemClickListener)
                holder.containerView.findViewById<RecyclerView>(R.id.rv_home_car_list).run {
                    layoutManager = GridLayoutManager(this@HomeSubscribeContentAdapter.context, 3)
                    adapter = homeContentCarListAdapter
                }
            }
            TYPE_TOP_ARTICLE -> {
                holder.containerView.findViewById<TextView>(R.id.tv_home_top_article_title).text = contentBean.title
                holder.containerView.findViewById<TextView>(R.id.tv_home_content_author_name).text = String.format("%s浏览", contentBean.browseNum.formatCount())
                ImageLoader.getInstance().loadRoundUrl(context, contentBean.coverUrl, holder.containerView.findViewById<ImageView>(R.id.iv_home_top_article_cover), DensityUtil.dp2px(context, 8f))
                ImageLoader.getInstance().loadUrlCentered(context, contentBean.authorHeadImg, holder.containerView.findViewById<ImageView>(R.id.iv_home_content_author_avatar))
                holder.itemView.tag = contentBean
                holder.itemView.setTag(R.id.tag_custom_condition_position, position)
                holder.itemView.setOnClickListener {
                    reportContentClick(contentResult = contentBean,displaySort = position)
                    onItemClickListener.onClick(it)
                }
                holder.containerView.findViewById<TextView>(R.id.tv_home_content_article_read_count).text = String.format("%s点赞", contentBean.likeNum.formatCount())
            }
            TYPE_REC_AUTHOR ->{
                val recAuthorRank=contentBean.recAuthorRank
                // The branch depends only on the first author: followStatus 1 there selects the
                // subscribed variant, with the decorate view shown and the title hidden.
                if(recAuthorRank!=null&&recAuthorRank.isNotEmpty()&&recAuthorRank[0].followStatus==1){
                    holder.containerView.findViewById<View>(R.id.tv_home_rec_author_list_title_decorate).visibility=View.VISIBLE
                    holder.containerView.findViewById<TextView>(R.id.tv_home_rec_author_list_title).visibility=View.GONE
                    // This adapter is not stored in the field, so the notify helpers cannot reach
                    // this row's list.
                    holder.containerView.findViewById<RecyclerView>(R.id.tv_home_rec_author_list).adapter = HomeIsSubscribedContentRecAuthorListAdapter(context, recAuthorRank, onItemClickListener)
                }else{
                    // Both title views have their visibility set in each branch, so a recycled
                    // holder never shows both at once.
                    holder.containerView.findViewById<TextView>(R.id.tv_home_rec_author_list_title).text="推荐作者"
                    holder.containerView.findViewById<View>(R.id.tv_home_rec_author_list_title_decorate).visibility=View.GONE
                    holder.containerView.findViewById<TextView>(R.id.tv_home_rec_author_list_title).visibility=View.VISIBLE
                    // This branch also covers a null recAuthorRank, which is bound as an empty
                    // list.
                    homeSubscribeContentRecAuthorListAdapter = HomeSubscribeContentRecAuthorListAdapter(context, recAuthorRank ?: mutableListOf<RecAuthorRank.Result>(), onItemClickListener)
                    // Storing the adapter in the field before attaching it is what lets the notify
                    // helpers reach this list later.
                    holder.containerView.findViewById<RecyclerView>(R.id.tv_home_rec_author_list).adapter = homeSubscribeContentRecAuthorListAdapter
                }
                // Turning off focus keeps the nested list from taking focus inside the outer list.
                holder.containerView.findViewById<RecyclerView>(R.id.tv_home_rec_author_list).isFocusableInTouchMode=false
                holder.containerView.findViewById<RecyclerView>(R.id.tv_home_rec_author_list).isFocusable=false
                // A recycled RecyclerView keeps its decorations, so without this count check each
                // rebind would add another spacing decoration and widen the gaps each time.
                if(holder.containerView.findViewById<RecyclerView>(R.id.tv_home_rec_author_list).itemDecorationCount==0)
                    holder.containerView.findViewById<RecyclerView>(R.id.tv_home_rec_author_list).addItemDecoration(ItemDecoration(DensityUtil.dp2px(context,15f),0,DensityUtil.dp2px(context,10f)))
            }
            TYPE_THREE_IMAGE -> {
                holder.containerView.findViewById<TextView>(R.id.tv_three_subscribe_image_article_title).text = contentBean.title
                ImageLoader.getInstance().loadUrlWithPlaceholder(context, contentBean.authorHeadImg, holder.containerView.findViewById<ImageView>(R.id.iv_subscribe_author_image), R.drawable.default_avatar)
                holder.containerView.findViewById<TextView>(R.id.tv_subscribe_author_name).text = contentBean.authorName
                holder.containerView.findViewById<TextView>(R.id.tv_home_content_author_name).text = String.format("%s浏览", contentBean.browseNum.formatCount())
                // getItemViewType picks this type only when there are at least three covers, so
                // all three slots are filled and their visibility is never changed; any cover from
                // index 3 on is ignored.
                contentBean.coverImgList?.let {
                    it.forEachIndexed { index, coverImage ->
                        when (index) {
                            0 -> {
                                val coverUrl = coverImage.dataDesc
                                holder.containerView.findViewById<ImageView>(R.id.iv_three_subscribe_image_first).let {
                                    ImageLoader.getInstance().loadUrl(context, coverUrl, it)
                                }
                            }
                            1 -> {
                                val coverUrl = coverImage.dataDesc
                                holder.containerView.findViewById<ImageView>(R.id.iv_three_subscribe_image_second).let {
                                    ImageLoader.getInstance().loadUrl(context, coverUrl, it)
                                }
                            }
                            2 -> {
                                val coverUrl = coverImage.dataDesc
                                holder.containerView.findViewById<ImageView>(R.id.iv_three_subscribe_image_third).let {
                                    ImageLoader.getInstance().loadUrl(context, coverUrl, it)
                                }
                            }
                        }
                    }
                }
                ImageLoader.getInstance().loadUrlCentered(context, contentBean.authorHeadImg, holder.containerView.findViewById<ImageView>(R.id.iv_home_content_author_avatar))
                holder.itemView.tag = contentBean
                holder.itemView.setTag(R.id.tag_custom_condition_position, position)
                holder.itemView.setOnClickListener {
                    reportContentClick(contentResult = contentBean,displaySort = position)
                    onItemClickListener.onClick(it)
                }
                if (contentBean.followStatus == 0) {
                    val subscribe = holder.containerView.findViewById<TextView>(R.id.tv_subscribe)
                    subscribe.visibility = View.VISIBLE
                    subscribe.tag = contentBean
                    subscribe.setTag(R.id.tag_custom_condition_position, position)
                    subscribe.setOnClickListener { view -> onItemClickListener.onClick(view) }
                } else {
                    holder.containerView.findViewById<TextView>(R.id.tv_subscribe).visibility = View.GONE
                }
                holder.containerView.findViewById<TextView>(R.id.tv_home_content_article_read_count).text = String.format("%s点赞", contentBean.likeNum.formatCount())
            }
            // The mini-video layout uses the same view ids as the video layout and is bound the
            // same way, with coverUrl as a single rounded cover.
            TYPE_MINI_VIDEO -> {
                holder.containerView.findViewById<TextView>(R.id.tv_home_video_title).text = contentBean.title
                ImageLoader.getInstance().loadUrlWithPlaceholder(context, contentBean.authorHeadImg, holder.containerView.findViewById<ImageView>(R.id.iv_subscribe_author_image), R.drawable.default_avatar)
                holder.containerView.findViewById<TextView>(R.id.tv_subscribe_author_name).text = contentBean.authorName
                holder.containerView.findViewById<TextView>(R.id.tv_home_content_author_name).text = String.format("%s浏览", contentBean.browseNum.formatCount())
                ImageLoader.getInstance().loadRoundUrl(context, contentBean.coverUrl, holder.containerView.findViewById<ImageView>(R.id.iv_home_video_cover), DensityUtil.dp2px(context, 8f))
                ImageLoader.getInstance().loadUrlCentered(context, contentBean.authorHeadImg, holder.containerView.findViewById<ImageView>(R.id.iv_home_content_author_avatar))
                holder.itemView.tag = contentBean
                holder.itemView.setTag(R.id.tag_custom_condition_position, position)
                holder.itemView.setOnClickListener {
                    reportContentClick(contentResult = contentBean,displaySort = position)
                    onItemClickListener.onClick(it)
                }
                if (contentBean.followStatus == 0) {
                    val subscribe = holder.containerView.findViewById<TextView>(R.id.tv_subscribe)
                    subscribe.visibility = View.VISIBLE
                    subscribe.tag = contentBean
                    subscribe.setTag(R.id.tag_custom_condition_position, position)
                    subscribe.setOnClickListener { view -> onItemClickListener.onClick(view) }
                } else {
                    holder.containerView.findViewById<TextView>(R.id.tv_subscribe).visibility = View.GONE
                }
                holder.containerView.findViewById<TextView>(R.id.tv_home_content_article_read_count).text = String.format("%s点赞", contentBean.likeNum.formatCount())
            }
            else -> {
            }
        }
    }
}
