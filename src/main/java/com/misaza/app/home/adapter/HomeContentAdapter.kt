/*
 * Feeds a home content list into a RecyclerView. getItemViewType maps each ContentResult to a view
 * type, onCreateViewHolder inflates the layout for that type, and onBindViewHolder fills it with
 * text, images and nested lists. One footer row follows the data and shows a loading or
 * end-of-list message, chosen by the isLoading flag that setLoading sets. A click on a content row
 * first sends an analytics event through trackContentClick and the StatisticViewModel, then hands
 * the view to the shared onItemClickListener, with the item and its position stored as view tags.
 * The adapter also keeps the most recently bound recommended-author adapter, so callers can
 * refresh it or animate removals.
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
import com.misaza.app.home.HomeRecommendContentViewModel
import com.misaza.app.ui.viewmodels.StatisticViewModel
import com.misaza.app.util.DensityUtil
import com.misaza.app.util.ImageLoader
import com.misaza.app.util.formatCount
import com.misaza.app.util.toHalfWidth
import com.misaza.app.widget.ItemDecoration
import com.misaza.datalibrary.data.entity.ContentListResponse
import com.misaza.datalibrary.data.entity.RecAuthorRank
import kotlinx.android.extensions.LayoutContainer

/**
 * getItemCount, getItemViewType and onBindViewHolder read contentList directly, so the row count
 * and positions follow its current contents. pageNum and tabTypeName are used only as analytics
 * fields. isCarDetail switches both the event name and which fields are sent.
 */
class HomeContentAdapter(
    private val context: Context,
    private val pageNum: Int,
    private val tabTypeName: String,
    private var contentList: MutableList<ContentListResponse.ContentResult> = mutableListOf(),
    private val onItemClickListener: View.OnClickListener,
    private val isCarDetail: Boolean = false
) : RecyclerView.Adapter<HomeContentAdapter.ContentViewHolder>() {

    /**
     * Assigned on each bind of a TYPE_REC_AUTHOR row, so it refers to the inner adapter of the
     * author row bound most recently. refreshRecAuthorList and onRecAuthorItemRemoved use it, so
     * they need at least one such bind first, because reading a lateinit field before it is
     * assigned throws.
     */
    private lateinit var recAuthorListAdapter: HomeContentRecAuthorListAdapter
    /**
     * Assigned on each TYPE_PICTURE_HORIZONTAL bind and holds the last horizontal picture adapter
     * created.
     */
    private lateinit var recPictureListAdapter: HomeContentRecPictureHorizontalListAdapter
    private var recAuthorRankList: MutableList<RecAuthorRank.Result> = mutableListOf()

    /**
     * Starts true, so the footer shows the loading text and spinner until setLoading(false) is
     * called.
     */
    private var isLoading: Boolean = true

    private val recommendViewModel: HomeRecommendContentViewModel

    private val statisticViewModel: StatisticViewModel

    /**
     * One holder class serves every view type; the layout inflated in onCreateViewHolder decides
     * which ids findViewById can find inside it.
     */
    class ContentViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer

    /**
     * NewInstanceFactory.create builds each ViewModel through its no-argument constructor, without
     * any ViewModelStore, so both instances are held by this adapter and other code reaches them
     * through the two getters.
     */
    init {
        val factory = ViewModelProvider.NewInstanceFactory()
        recommendViewModel = factory.create(HomeRecommendContentViewModel::class.java)
        statisticViewModel =
            factory.create(StatisticViewModel::class.java)
    }

    /**
     * Builds the analytics map for one clicked row and sends it as a single event. On home lists
     * (isCarDetail false) it adds the channel name, a label for publishType, the recommend flags
     * and pageNum. Both list kinds get the content type label, the cover count and the position.
     * Example: a video with isEssence 1 and isTop 1 at position 4 on a home list sends
     * CONTENT_TYPE_NAME 视频, RECOMMEND_TYPE 加精,置顶 and CONTENT_DISPLAY_SORT 4.
     */
    private fun trackContentClick(result: ContentListResponse.ContentResult, position: Int) {
        val condition = mutableMapOf<String, Any>()
        if (!isCarDetail) {
            condition["CONTENT_CHANNEL_NAME"] = tabTypeName
            // 内容发布类型
            when (result.publishType) {
                // Codes 1 to 4 each get their own label; every other code, including 0, falls to
                // the else label.
                3 -> condition["CONTENT_PUBLIC_TYPE"] = "自媒体抓取"
                2 -> condition["CONTENT_PUBLIC_TYPE"] = "编辑原创"
                1 -> condition["CONTENT_PUBLIC_TYPE"] = "自媒体原创"
                4 -> condition["CONTENT_PUBLIC_TYPE"] = "其他"
                else -> condition["CONTENT_PUBLIC_TYPE"] = "经销商原创"
            }
            // type collects the recommend flags. The key is added only when at least one flag is
            // 1, so a row with neither flag sends no RECOMMEND_TYPE.
            var type = ""
            if (result.isEssence == 1) { // 是否精华内容,1为是,0为否
                type += "加精"
            }
            if (result.isTop == 1) { // 是否落地页置顶
                type += ",置顶"
            }
            if (type.isNotEmpty()) {
                condition["RECOMMEND_TYPE"] = type
            }
            condition["PAGE_NUM"] = pageNum
        }
        // Only codes 1 and 2 get their own labels; any other contentType, such as 3 for articles
        // or 5 for ads, is reported with the else label.
        condition["CONTENT_TYPE_NAME"] = when (result.contentType) {
            2 -> "视频" // 内容类型 1-图集 2-视频
            1 -> "图集"
            else -> "图文"
        }
        val coverImgCount = result.coverImgList?.size // 文章封面图个数
        condition["COVER_IMAGE_COUNT"] = coverImgCount.toString()
        // position is the adapter position captured when the row was bound, so it is zero-based
        // and keeps that value until the row is bound again.
        condition["CONTENT_DISPLAY_SORT"] = position
        // The two event names keep car-detail clicks apart from home-list clicks.
        if (isCarDetail) {
            statisticViewModel.trackEvent(
                "app-car-detail-content-click",
                condition
            )
        } else {
            statisticViewModel.trackEvent(
                "app-index-content-click",
                condition
            )
        }
    }

    /**
     * An empty list shows nothing, not even the footer; otherwise one extra row is counted for the
     * footer. Example: 10 items give 11 rows, and position 10 is the footer.
     */
    override fun getItemCount(): Int {
        return if (contentList.isEmpty())
            0
        else
            contentList.size + 1
    }

    /**
     * The returned TYPE_ constants are view-type ids, not contentType codes. For example,
     * contentType 5 maps to TYPE_AD (3), while contentType 3 never returns 3. Any code without its
     * own branch is treated as a car list.
     */
    override fun getItemViewType(position: Int): Int {
        //最后一个item为footer
        if (contentList.size == position) {
            return TYPE_FOOTER
        }

        val item = contentList[position]

        return when (item.contentType) {
            1 -> {
                TYPE_MULTIMAP_ARTICLE
            }
            2 -> {
                TYPE_VIDEO
            }
            // Plain articles split three ways. A pinned article (isTop 1) always uses the top
            // layout, whatever its covers. Otherwise fewer than three covers, with a null list
            // counted as 0, use the single-image layout, and three or more use the three-image
            // layout. Example: isTop 0 with 2 covers gives TYPE_SINGLE_IMAGE_ARTICLE.
            3 -> {
                if (item.isTop == 1) {
                    TYPE_TOP_ARTICLE
                } else {
                    val coverSize = item.coverImgList?.size ?: 0
                    if (coverSize < 3) {
                        TYPE_SINGLE_IMAGE_ARTICLE
                    } else {
                        TYPE_THREE_IMAGE_ARTICLE
                    }
                }
            }
            5 -> {
                TYPE_AD
            }
            9 -> {
                TYPE_PICTURE_HORIZONTAL
            }
            1000 -> {
                TYPE_BROWSE_LOG
            }
            16 -> {
                TYPE_REC_AUTHOR
            }
            else -> {
                TYPE_CAR_LIST
            }
        }
    }

    /**
     * Binds by view type. TYPE_BROWSE_LOG has no branch below, so that row keeps its inflated
     * layout as it is. Each content branch stores the item, or the link for ads, on itemView and
     * sets a listener that tracks the click before passing the view to onItemClickListener, so
     * that listener gets its data from the view tags.
     */
    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val viewType = getItemViewType(position)

        // The footer has no entry in contentList, so this branch must return before
        // contentList[position] is read, which would be out of range.
        if (viewType == TYPE_FOOTER) {
            //设置不同加载状态下的footer样式
            if (!isLoading) {
                holder.containerView.findViewById<TextView>(R.id.tv_refresh_footer_state).text = "已加载到底部"
                holder.containerView.findViewById<ProgressBar>(R.id.progress_refresh_footer).visibility =
                    View.GONE
            } else {
                holder.containerView.findViewById<TextView>(R.id.tv_refresh_footer_state).text = "加载中..."
                holder.containerView.findViewById<ProgressBar>(R.id.progress_refresh_footer).visibility =
                    View.VISIBLE
            }
            return
        }

        val item = contentList[position]

        val contentViewType = getItemViewType(position)
        when (contentViewType) {
            TYPE_MULTIMAP_ARTICLE -> {
                holder.containerView.findViewById<TextView>(R.id.tv_multimap_article_title).text =
                    item.title.toHalfWidth()
                holder.containerView.findViewById<TextView>(R.id.tv_home_content_author_name).text = item.authorName

                // All three image slots are hidden first, so a recycled holder does not keep
                // images from an earlier item. Each cover present then reveals its own slot, and
                // covers past the third are ignored. Example: two covers leave the third slot
                // invisible, though it still takes up space.
                holder.containerView.findViewById<ImageView>(R.id.iv_multimap_first).visibility = View.INVISIBLE
                holder.containerView.findViewById<ImageView>(R.id.iv_multimap_second).visibility = View.INVISIBLE
                holder.containerView.findViewById<ImageView>(R.id.iv_multimap_third).visibility = View.INVISIBLE
                item.coverImgList?.forEachIndexed { index, data ->
                    when (index) {
                        0 -> {
                            holder.containerView.findViewById<ImageView>(R.id.iv_multimap_first).visibility =
                                View.VISIBLE
                            ImageLoader.getInstance().loadUrl(
                                context,
                                data.dataDesc,
                                holder.containerView.findViewById(R.id.iv_multimap_first)
                            )
                        }
                        1 -> {
                            holder.containerView.findViewById<ImageView>(R.id.iv_multimap_second).visibility =
                                View.VISIBLE
                            ImageLoader.getInstance().loadUrl(
                                context,
                                data.dataDesc,
                                holder.containerView.findViewById(R.id.iv_multimap_second)
                            )
                        }
                        2 -> {
                            holder.containerView.findViewById<ImageView>(R.id.iv_multimap_third).visibility =
                                View.VISIBLE
                            ImageLoader.getInstance().loadUrl(
                                context,
                                data.dataDesc,
                                holder.containerView.findViewById(R.id.iv_multimap_third)
                            )
                        }
                    }
                }

                // Author avatars are loaded with loadUrlCentered, while covers use loadUrl or
                // loadRoundUrl.
                ImageLoader.getInstance().loadUrlCentered(
                    context,
                    item.authorHeadImg,
                    holder.containerView.findViewById(R.id.iv_home_content_author_avatar)
                )

                // The item and its position go on the view as tags because the shared listener
                // receives only the clicked view.
                holder.itemView.tag = item
                holder.itemView.setTag(R.id.tag_custom_condition_position, position)
                // Tracking runs first, then the shared listener gets the same clicked view.
                holder.itemView.setOnClickListener {
                    trackContentClick(item, position)
                    onItemClickListener.onClick(it)
                }
            }
            TYPE_SINGLE_IMAGE_ARTICLE -> {
                holder.containerView.findViewById<TextView>(R.id.tv_single_image_article_title).text =
                    item.title.toHalfWidth()
                holder.containerView.findViewById<TextView>(R.id.tv_single_image_article_author).text = item.authorName

                // The first entry of coverImgList is used when the list has one; a null or empty
                // list falls back to coverUrl. Every image in this branch is drawn with 8 dp
                // rounded corners, converted to pixels.
                if (item.coverImgList != null) {
                    if (item.coverImgList!!.isNotEmpty()) {
                        val cover = item.coverImgList!![0]
                        ImageLoader.getInstance().loadRoundUrl(
                            context,
                            cover.dataDesc,
                            holder.containerView.findViewById(R.id.iv_single_image_article),
                            DensityUtil.dpToPx(context, 8f)
                        )
                    } else {
                        ImageLoader.getInstance().loadRoundUrl(
                            context,
                            item.coverUrl,
                            holder.containerView.findViewById(R.id.iv_single_image_article),
                            DensityUtil.dpToPx(context, 8f)
                        )
                    }
                } else {
                    ImageLoader.getInstance().loadRoundUrl(
                        context,
                        item.coverUrl,
                        holder.containerView.findViewById(R.id.iv_single_image_article),
                        DensityUtil.dpToPx(context, 8f)
                    )
                }

                // The avatar here loads into iv_single_image_article_author, while the other
                // article layouts use iv_home_content_author_avatar.
                ImageLoader.getInstance().loadUrlCentered(
                    context,
                    item.authorHeadImg,
                    holder.containerView.findViewById(R.id.iv_single_image_article_author)
                )

                holder.itemView.tag = item
                holder.itemView.setTag(R.id.tag_custom_condition_position, position)
                holder.itemView.setOnClickListener {
                    trackContentClick(item, position)
                    onItemClickListener.onClick(it)
                }
                // browseNum goes through formatCount before it fills the %s slot of the count
                // label.
                holder.containerView.findViewById<TextView>(R.id.tv_single_image_article_read_count).text = String.format(
                    "%s浏览",
                    item.browseNum.formatCount()
                )
            }
            // Videos always use coverUrl as their cover, never coverImgList.
            TYPE_VIDEO -> {
                holder.containerView.findViewById<TextView>(R.id.tv_home_video_title).text = item.title.toHalfWidth()
                holder.containerView.findViewById<TextView>(R.id.tv_home_content_author_name).text = item.authorName

                ImageLoader.getInstance().loadRoundUrl(
                    context,
                    item.coverUrl,
                    holder.containerView.findViewById(R.id.iv_home_video_cover),
                    DensityUtil.dpToPx(context, 8f)
                )

                ImageLoader.getInstance().loadUrlCentered(
                    context,
                    item.authorHeadImg,
                    holder.containerView.findViewById(R.id.iv_home_content_author_avatar)
                )

                holder.itemView.tag = item
                holder.itemView.setTag(R.id.tag_custom_condition_position, position)
                holder.itemView.setOnClickListener {
                    trackContentClick(item, position)
                    onItemClickListener.onClick(it)
                }
                holder.containerView.findViewById<TextView>(R.id.tv_home_content_article_read_count).text = String.format(
                    "%s浏览",
                    item.browseNum.formatCount()
                )
            }
            // Unlike the other article branches, this title is set as it is, without toHalfWidth.
            // Each cover up to the third makes its slot visible and loads into it; covers past the
            // third are ignored.
            TYPE_THREE_IMAGE_ARTICLE -> {
                holder.containerView.findViewById<TextView>(R.id.tv_three_image_article_title).text =
                    item.title
                holder.containerView.findViewById<TextView>(R.id.tv_home_content_author_name).text = item.authorName

                item.coverImgList?.let {
                    it.forEachIndexed { index, data ->
                        when (index) {
                            0 -> {
                                holder.containerView.findViewById<ImageView>(R.id.iv_three_image_first).visibility =
                                    View.VISIBLE
                                ImageLoader.getInstance().loadUrl(
                                    context,
                                    data.dataDesc,
                                    holder.containerView.findViewById(R.id.iv_three_image_first)
                                )
                            }
                            1 -> {
                                holder.containerView.findViewById<ImageView>(R.id.iv_three_image_second).visibility =
                                    View.VISIBLE
                                ImageLoader.getInstance().loadUrl(
                                    context,
                                    data.dataDesc,
                                    holder.containerView.findViewById(R.id.iv_three_image_second)
                                )
                            }
                            2 -> {
                                holder.containerView.findViewById<ImageView>(R.id.iv_three_image_third).visibility =
                                    View.VISIBLE
                                ImageLoader.getInstance().loadUrl(
                                    context,
                                    data.dataDesc,
                                    holder.containerView.findViewById(R.id.iv_three_image_third)
                                )
                            }
                        }
                    }
                }

                ImageLoader.getInstance().loadUrlCentered(
                    context,
                    item.authorHeadImg,
                    holder.containerView.findViewById(R.id.iv_home_content_author_avatar)
                )

                holder.itemView.tag = item
                holder.itemView.setTag(R.id.tag_custom_condition_position, position)
                holder.itemView.setOnClickListener {
                    trackContentClick(item, position)
                    onItemClickListener.onClick(it)
                }

                holder.containerView.findViewById<TextView>(R.id.tv_home_content_article_read_count).text = String.format(
                    "%s浏览",
                    item.browseNum.formatCount()
                )
            }
            // Pinned articles show only the single coverUrl image, even when coverImgList has
            // several entries.
            TYPE_TOP_ARTICLE -> {
                holder.containerView.findViewById<TextView>(R.id.tv_home_top_article_title).text =
                    item.title.toHalfWidth()
                holder.containerView.findViewById<TextView>(R.id.tv_home_content_author_name).text = item.authorName

                ImageLoader.getInstance().loadRoundUrl(
                    context, item.coverUrl, holder.containerView.findViewById(R.id.iv_home_top_article_cover),
                    DensityUtil.dpToPx(context, 8f)
                )

                ImageLoader.getInstance().loadUrlCentered(
                    context,
                    item.authorHeadImg,
                    holder.containerView.findViewById(R.id.iv_home_content_author_avatar)
                )

                holder.itemView.tag = item
                holder.itemView.setTag(R.id.tag_custom_condition_position, position)
                holder.itemView.setOnClickListener {
                    trackContentClick(item, position)
                    onItemClickListener.onClick(it)
                }

                holder.containerView.findViewById<TextView>(R.id.tv_home_content_article_read_count).text = String.format(
                    "%s浏览",
                    item.browseNum.formatCount()
                )
            }
            // Ad rows carry the link instead of the item as the main tag, plus the ad id under
            // tag_custom_ad_id, so the shared listener receives different tag contents for ads
            // than for articles. The click is still tracked with the ad's ContentResult.
            TYPE_AD -> {
                holder.containerView.findViewById<TextView>(R.id.tv_home_ad_title).text = item.title.toHalfWidth()

                ImageLoader.getInstance().loadRoundUrl(
                    context, item.coverUrl, holder.containerView.findViewById(R.id.iv_home_ad_cover),
                    DensityUtil.dpToPx(context, 8f)
                )

                holder.itemView.tag = item.link
                holder.itemView.setTag(R.id.tag_custom_ad_id, item.adId)
                holder.itemView.setOnClickListener {
                    trackContentClick(item, position)
                    onItemClickListener.onClick(it)
                }
            }
            // A new inner adapter and a three-column GridLayoutManager are created on every bind,
            // replacing whatever a recycled holder held before.
            TYPE_CAR_LIST -> {
                holder.containerView.findViewById<TextView>(R.id.tv_home_content_car_list_title).text =
                    item.title.toHalfWidth()

                val carListAdapter =
                    HomeContentCarListAdapter(
                        context,
                        item.recCarInfoDtoList,
                        onItemClickListener
                    )
                holder.containerView.findViewById<RecyclerView>(R.id.rv_home_car_list).layoutManager =
                    GridLayoutManager(
                        context, 3
                    )
                holder.containerView.findViewById<RecyclerView>(R.id.rv_home_car_list).adapter = carListAdapter
            }
            // The inner adapter is built from recAuthorRank, and !! throws if that field is null,
            // so author rows must carry it. The new adapter replaces the recAuthorListAdapter
            // field, which later refresh and removal calls act on.
            TYPE_REC_AUTHOR -> {
                recAuthorListAdapter = item.recAuthorRank?.let {
                    HomeContentRecAuthorListAdapter(
                        context,
                        it, onItemClickListener
                    )
                }!!
                holder.containerView.findViewById<RecyclerView>(R.id.tv_home_rec_author_list).adapter =
                    recAuthorListAdapter
                // Both focus flags are turned off so the nested list does not take focus inside
                // the outer list.
                holder.containerView.findViewById<RecyclerView>(R.id.tv_home_rec_author_list).isFocusableInTouchMode =
                    false
                holder.containerView.findViewById<RecyclerView>(R.id.tv_home_rec_author_list).isFocusable = false
                // A decoration is added only when none exists, because a recycled holder keeps its
                // decorations, and adding one on each bind would stack the spacing.
                if (holder.containerView.findViewById<RecyclerView>(R.id.tv_home_rec_author_list).itemDecorationCount == 0) {
                    holder.containerView.findViewById<RecyclerView>(R.id.tv_home_rec_author_list).addItemDecoration(
                        ItemDecoration(
                            DensityUtil.dpToPx(
                                context,
                                15f
                            ), 0, DensityUtil.dpToPx(context, 10f)
                        )
                    )
                }
            }

            TYPE_PICTURE_HORIZONTAL -> {
                // As with the author row, recPhotoInfoList must be non-null, or !! throws.
                recPictureListAdapter =
                    item.recPhotoInfoList?.let {
                        HomeContentRecPictureHorizontalListAdapter(
                            context,
                            it
                        )
                    }!!

                holder.containerView.findViewById<RecyclerView>(R.id.rv_item_home_picture_horizontal).adapter =
                    recPictureListAdapter
                holder.containerView.findViewById<RecyclerView>(R.id.rv_item_home_picture_horizontal).isFocusableInTouchMode =
                    false
                holder.containerView.findViewById<RecyclerView>(R.id.rv_item_home_picture_horizontal).isFocusable = false

                // Uses the same single-decoration check as the author row, here with 5 dp instead
                // of 10 dp as the last spacing argument.
                if (holder.containerView.findViewById<RecyclerView>(R.id.rv_item_home_picture_horizontal).itemDecorationCount == 0) {
                    holder.containerView.findViewById<RecyclerView>(R.id.rv_item_home_picture_horizontal).addItemDecoration(
                        ItemDecoration(
                            DensityUtil.dpToPx(
                                context,
                                15f
                            ), 0, DensityUtil.dpToPx(context, 5f)
                        )
                    )
                }

                // Only the more label is clickable in this row. It carries the same item and
                // position tags as the content rows, and its click goes straight to the shared
                // listener without trackContentClick.
                holder.containerView.findViewById<TextView>(R.id.tv_item_home_picture_horizontal_more).tag = item
                holder.containerView.findViewById<TextView>(R.id.tv_item_home_picture_horizontal_more).setTag(
                    R.id.tag_custom_condition_position,
                    position
                )
                holder.containerView.findViewById<TextView>(R.id.tv_item_home_picture_horizontal_more).setOnClickListener {

                    onItemClickListener.onClick(it)

                }
            }
        }

    }

    /**
     * Inflates the layout for each view type with attachToRoot false, leaving attachment to the
     * RecyclerView. Unknown types fall back to the car layout, matching the else branch of
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return when (viewType) {
            TYPE_MULTIMAP_ARTICLE -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_multimap_article, parent, false)
                ContentViewHolder(
                    v
                )
            }
            TYPE_SINGLE_IMAGE_ARTICLE -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_single_image_article, parent, false)
                ContentViewHolder(
                    v
                )
            }
            TYPE_AD -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_ad, parent, false)
                ContentViewHolder(
                    v
                )
            }
            TYPE_VIDEO -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_video, parent, false)
                ContentViewHolder(
                    v
                )
            }
            TYPE_CAR_LIST -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_content_car, parent, false)
                ContentViewHolder(
                    v
                )
            }
            TYPE_FOOTER -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.refresh_footer, parent, false)
                ContentViewHolder(
                    v
                )
            }
            TYPE_THREE_IMAGE_ARTICLE -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_three_image_article, parent, false)
                ContentViewHolder(
                    v
                )
            }
            TYPE_TOP_ARTICLE -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_top_article, parent, false)
                ContentViewHolder(
                    v
                )
            }
            TYPE_BROWSE_LOG -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.home_browse_log, parent, false)
                ContentViewHolder(v)
            }
            TYPE_REC_AUTHOR -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_rec_author, parent, false)
                ContentViewHolder(v)
            }
            TYPE_PICTURE_HORIZONTAL -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_rec_picture_horizontal, parent, false)
                ContentViewHolder(v)
            }
            else -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_content_car, parent, false)
                ContentViewHolder(
                    v
                )
            }
        }
    }

    /**
     * Exposes the adapter's own StatisticViewModel so other code can send events through the same
     * instance.
     */
    fun getStatisticViewModel(): StatisticViewModel {
        return statisticViewModel
    }

    /**
     * Returns the HomeRecommendContentViewModel created in init; the adapter itself makes no calls
     * on it.
     */
    fun getRecommendViewModel(): HomeRecommendContentViewModel{
        return recommendViewModel
    }

    /**
     * Rebinds every row of the most recently bound author list.
     */
    fun refreshRecAuthorList(position: Int) {
        recAuthorListAdapter.notifyDataSetChanged()
    }

    /**
     * Animates the removal of one author entry, then rebinds from that position onward, so the
     * rows that follow pick up their new positions. Under RecyclerView's contract, the entry must
     * already be gone from the inner adapter's data when this runs.
     */
    fun onRecAuthorItemRemoved(position: Int) {
        recAuthorListAdapter.notifyItemRemoved(position)
        recAuthorListAdapter.notifyItemRangeChanged(position, recAuthorListAdapter.itemCount)
    }

    /**
     * 更新是否正在加载更多数据状态
     */
    fun setLoading(isLoading: Boolean) {
        // notifyDataSetChanged rebinds every row, which is what updates the footer text and
        // spinner.
        this.isLoading = isLoading
        notifyDataSetChanged()
    }

    /**
     * View-type ids shared by getItemViewType, onCreateViewHolder and onBindViewHolder, so each
     * must be unique. 2, 9, 16 and 1000 equal the contentType codes they come from; the others do
     * not.
     */
    companion object {
        private const val TYPE_MULTIMAP_ARTICLE = 0
        private const val TYPE_SINGLE_IMAGE_ARTICLE = 1
        private const val TYPE_VIDEO = 2
        private const val TYPE_AD = 3
        private const val TYPE_CAR_LIST = 4
        private const val TYPE_TOP_ARTICLE = 5
        private const val TYPE_FOOTER = 6
        private const val TYPE_THREE_IMAGE_ARTICLE = 7
        private const val TYPE_PICTURE_HORIZONTAL = 9

        private const val TYPE_BROWSE_LOG = 1000

        private const val TYPE_REC_AUTHOR = 16
    }
}
