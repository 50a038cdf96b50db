/*
 * Feeds a RecyclerView with a mixed home feed of content rows, built from a list of ContentResult
 * items, plus one trailing loading footer. getItemViewType maps each item's contentType, isTop
 * flag and cover count to a view type, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder then fills that layout through synthetic view properties on the holder. Most
 * row types tag the item view and route clicks both to reportContentClick for statistics and to
 * the shared click listener. The recommended-author row builds a nested adapter and keeps it in a
 * field, and refreshRecAuthorList and onRecAuthorItemRemoved work on that field afterwards.
 */
package com.misaza.app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.home.HomeRecommendContentViewModel
import com.misaza.app.ui.viewmodels.StatisticViewModel
import com.misaza.app.util.DensityUtil
import com.misaza.app.util.ImageLoader
import com.misaza.app.util.ScreenUtils
import com.misaza.app.util.formatCount
import com.misaza.app.util.toHalfWidth
import com.misaza.app.widget.ItemDecoration
import com.misaza.datalibrary.data.entity.ContentListResponse.ContentResult
import com.misaza.datalibrary.data.entity.RecAuthorRank
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_home_ad.*
import kotlinx.android.synthetic.main.item_home_content_car.*
import kotlinx.android.synthetic.main.item_home_picture_fall.*
import kotlinx.android.synthetic.main.item_home_rec_author.*
import kotlinx.android.synthetic.main.item_home_single_image_article.*
import kotlinx.android.synthetic.main.item_home_top_article.*
import kotlinx.android.synthetic.main.item_home_top_article.iv_home_content_author_avatar
import kotlinx.android.synthetic.main.item_home_top_article.tv_home_content_article_read_count
import kotlinx.android.synthetic.main.item_home_top_article.tv_home_content_author_name
import kotlinx.android.synthetic.main.item_home_video.*
import kotlinx.android.synthetic.main.item_three_image_article.*
import kotlinx.android.synthetic.main.refresh_footer.*

class HomePictureAdapter(
    private val mContext: Context,
    private val pageNum: Int,
    private val mTabTypeName: String,
    private var mData: MutableList<ContentResult> = mutableListOf(),
    private val mOnItemClickListener: View.OnClickListener,
    private val isCompact: Boolean = false,
    private val displayMode: Int = 0
) :
    RecyclerView.Adapter<HomePictureAdapter.ContentViewHolder>() {
    // View-type ids returned by getItemViewType and handled by onCreateViewHolder and
    // onBindViewHolder. TYPE_REC_AUTHOR uses 16, the same number as the contentType it is chosen
    // for, while the other ids are separate from contentType values.
    companion object {
        /**
         * Used both for contentType 1 and for contentType 4, which differ only in the video icon
         * shown in onBindViewHolder.
         */
        private const val TYPE_PICTURE_FALL = 0
        private const val TYPE_SINGLE_IMAGE = 1 //单图排列
        private const val TYPE_VIDEO = 2
        private const val TYPE_AD = 3
        private const val TYPE_CAR = 4
        private const val TYPE_TOP_ARTICLE = 5
        /**
         * Not a data row: it is the extra position at index mData.size that getItemCount adds.
         */
        private const val TYPE_FOOTER = 6
        private const val TYPE_THREE_IMAGE = 7 //横向多图排列
        private const val TYPE_REC_AUTHOR = 16 //热门作者
    }

    val recommendViewModel: HomeRecommendContentViewModel =
        ViewModelProvider.NewInstanceFactory().create(
            HomeRecommendContentViewModel::class.java
        )

    // Assigned only when a TYPE_REC_AUTHOR row is bound. refreshRecAuthorList and
    // onRecAuthorItemRemoved read it, so calling either one before such a row has been bound
    // throws UninitializedPropertyAccessException.
    private lateinit var homeContentRecAuthorListAdapter: HomeContentRecAuthorListAdapter
    private var recAuthorList: MutableList<RecAuthorRank.Result> = mutableListOf()
    // NewInstanceFactory builds a fresh instance with the no-arg constructor, so this view model
    // is owned by the adapter and is not shared through any ViewModelStore.
    val statisticViewModel: StatisticViewModel =
        ViewModelProvider.NewInstanceFactory().create(
            StatisticViewModel::class.java
        )

    // Builds the parameter map for the content-click statistics event. i is the adapter position
    // captured when the row was bound. In compact mode the channel, publish type, recommend type
    // and page fields are left out, and only the content type, cover count and position are sent.
    private fun reportContentClick(data: ContentResult, i: Int) {
        val map = mutableMapOf<String, Any>()
        if (!isCompact) {
            map["CONTENT_CHANNEL_NAME"] = mTabTypeName
            // Publish types 1 to 4 get their own labels. Any other value, including 0 or a
            // negative number, falls to the last label.
            map["CONTENT_PUBLIC_TYPE"] = when (data.publishType) {
                1 -> "自媒体原创"
                2 -> "编辑原创"
                3 -> "自媒体抓取"
                4 -> "其他"
                else -> "经销商原创"
            }
            // Joins the two flag labels. Both flags set gives the first label, a comma, then the
            // second label. Only isTop set gives a value that starts with the comma. Neither flag
            // set leaves the string empty, so no RECOMMEND_TYPE key is added.
            var recommendString = ""
            if (data.isEssence == 1) {
                recommendString += "加精"
            }
            if (data.isTop == 1) {
                recommendString += ",置顶"
            }
            if (recommendString.isNotEmpty()) {
                map["RECOMMEND_TYPE"] = recommendString
            }
            map["PAGE_NUM"] = pageNum
        }
        // Unlike getItemViewType, this maps only contentType 1 and 2 to their own labels. Types 3,
        // 4, 5, 16 and all other values share the last label.
        map["CONTENT_TYPE_NAME"] = when (data.contentType) {
            1 -> "图集"
            2 -> "视频"
            else -> "图文"
        }
        // With a null list, the safe call yields null and toString turns it into the text "null"
        // rather than leaving the key out.
        map["COVER_IMAGE_COUNT"] = data.coverImgList?.size.toString()
        map["CONTENT_DISPLAY_SORT"] = i
        // Sent on every click of the row types that call this method. The car and
        // recommended-author rows never call it.
        statisticViewModel.trackEvent("app-index-content-click", map)

    }

    /**
     * 刷新热门作者列表
     */
    fun refreshRecAuthorList(i: Int) {
        homeContentRecAuthorListAdapter.notifyDataSetChanged()
    }

    // Example: 10 items give 11 rows, with the footer at index 10. In displayMode 12 the same list
    // gives 10 rows and no footer. An empty list gives 0 rows, so the footer never shows on its
    // own.
    override fun getItemCount(): Int {
        return if (mData.isEmpty()) {
            0
        } else if (displayMode == 12) {
            mData.size
        } else {
            mData.size + 1 //Footer
        }
    }

    /**
     * 是否加载中
     */
    private var loading = true

    // The footer check must come before mData[position], because the footer index equals
    // mData.size and is out of range for the list. For contentType 3: isTop 1 gives the
    // top-article row. Otherwise 0 to 2 covers give the single-image row, and 3 or more give the
    // three-image row.
    override fun getItemViewType(position: Int): Int {
        if (mData.size == position) {
            return TYPE_FOOTER
        }
        val data = mData[position]
        return when (data.contentType) {
            1 -> TYPE_PICTURE_FALL
            2 -> TYPE_VIDEO
            3 -> {
                if (data.isTop == 1) {
                    TYPE_TOP_ARTICLE
                } else {
                    // A null cover list counts as 0 covers, so it takes the single-image layout.
                    val coverImgCount = data.coverImgList?.size ?: 0
                    if (coverImgCount < 3) {
                        TYPE_SINGLE_IMAGE
                    } else {
                        TYPE_THREE_IMAGE
                    }
                }
            }
            4 -> TYPE_PICTURE_FALL
            5 -> TYPE_AD
            16 -> TYPE_REC_AUTHOR
            else -> TYPE_CAR
        }
    }

    /**
     * 删除热门作者
     */
    fun onRecAuthorItemRemoved(position: Int) {
        homeContentRecAuthorListAdapter.notifyItemRemoved(position)
        homeContentRecAuthorListAdapter.notifyItemRangeChanged(position, homeContentRecAuthorListAdapter.itemCount)
    }

    // Only the footer reads this flag, but notifyDataSetChanged rebinds every row so that the
    // footer text and spinner update.
    fun setLoading(loadingState: Boolean) {
        this.loading = loadingState
        notifyDataSetChanged()
    }

    // Implementing LayoutContainer lets the synthetic imports resolve holder.xxx against
    // containerView, so each row looks up its child views through the holder instead of through an
    // Activity.
    class ContentViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        // Footer state follows the loading flag. While loading it shows the spinner and the
        // loading text, and otherwise it hides the spinner and shows the end-of-list text.
        if (getItemViewType(position) == TYPE_FOOTER) {
            if (!loading) {
                holder.tv_refresh_footer_state.text = "已加载到底部"
                holder.progress_refresh_footer.visibility = View.GONE
            } else {
                holder.tv_refresh_footer_state.text = "加载中..."
                holder.progress_refresh_footer.visibility = View.VISIBLE
            }

        } else {
            // Safe to index here because the footer case, where position equals mData.size, was
            // handled above.
            val data = mData[position]
            val viewType = getItemViewType(position)
            when (viewType) {
                TYPE_PICTURE_FALL -> {
                    holder.tv_item_home_picture_fall_title.text =
                        data.title.toHalfWidth()
                    holder.tv_item_home_picture_fall_author_name.text =
                        data.authorName
                    holder.tv_home_picture_fall_read_count.also {
                        it.text = data.authorName
                        it.text = formatCount(data.browseNum)
                    }
                    ImageLoader.getInstance().loadUrlCentered(
                        mContext,
                        data.authorHeadImg,
                        holder.iv_item_home_picture_fall_head
                    )
                    //图片宽度取屏幕宽度的一半,高度按封面宽高比例计算
                    holder.iv_item_home_picture_fall.let {
                        val halfPaddingWidth = 0
                        val layoutParams = it.layoutParams
                        layoutParams.width =
                            (ScreenUtils.getScreenWidth(mContext) - halfPaddingWidth) / 2
                        layoutParams.height =
                            (((layoutParams.width + 0.0f) / data.coverWidth) * data.coverHeight).toInt()
                        it.layoutParams = layoutParams
                    }
                    ImageLoader.getInstance().loadUrlWithResPlaceholder(
                        mContext,
                        data.coverUrl,
                        holder.iv_item_home_picture_fall,
                        R.drawable.default_car_mid_9patch
                    )
                    // Click rows carry the ContentResult as the view tag and the position under a
                    // separate tag key, so the shared listener gets both from the clicked view.
                    holder.itemView.tag = data
                    holder.itemView.setTag(R.id.tag_custom_condition_position, position)
                    holder.itemView.setOnClickListener {
                        reportContentClick(data, position)
                        mOnItemClickListener.onClick(it)
                    }
                    // Both branches set visibility because holders are recycled. Without the GONE
                    // branch, an image row could keep the video icon from an earlier contentType 4
                    // item.
                    if (data.contentType == 4) {
                        holder.iv_item_home_picture_fall_video_icon.visibility =
                            View.VISIBLE
                    } else {
                        holder.iv_item_home_picture_fall_video_icon.visibility =
                            View.GONE
                    }

                }
                TYPE_AD -> {
                    holder.tv_home_ad_title.text = data.title.toHalfWidth()
                    // The corner radius is given as 8 dp, converted to pixels for the current
                    // screen density.
                    ImageLoader.getInstance().loadRoundUrl(
                        mContext,
                        data.coverUrl,
                        holder.iv_home_ad_cover,
                        DensityUtil.dp2px(mContext, 8f)
                    )
                    // Ad rows tag the view with the link string and store the ad id under its own
                    // key, unlike the other rows, which tag the whole ContentResult.
                    holder.itemView.tag = data.link
                    holder.itemView.setTag(R.id.tag_custom_ad_id, data.adId)
                    holder.itemView.setOnClickListener {
                        reportContentClick(data, position)
                        mOnItemClickListener.onClick(it)
                    }
                }
                TYPE_CAR -> {
                    holder.tv_home_content_car_list_title.text =
                        data.title.toHalfWidth()
                    // A new nested adapter and a 3-column grid are created on every bind, so a
                    // recycled holder always shows the car list of the item now bound to it.
                    val carListAdapter = HomeContentCarListAdapter(
                        mContext,
                        data.recCarInfoDtoList,
                        mOnItemClickListener
                    )
                    holder.rv_home_car_list.apply {
                        layoutManager = GridLayoutManager(mContext, 3)
                        adapter = carListAdapter
                    }
                }
                // Top articles share the author name, avatar and read-count view ids with the
                // video and three-image layouts, so the same synthetic properties serve all three.
                TYPE_TOP_ARTICLE -> {
                    holder.tv_home_top_article_title.text =
                        data.title.toHalfWidth()
                    holder.tv_home_content_author_name.text = data.authorName
                    ImageLoader.getInstance().loadRoundUrl(
                        mContext,
                        data.coverUrl,
                        holder.iv_home_top_article_cover,
                        DensityUtil.dp2px(mContext, 8f)
                    )
                    ImageLoader.getInstance().loadUrlCentered(
                        mContext,
                        data.authorHeadImg,
                        holder.iv_home_content_author_avatar
                    )
                    holder.itemView.tag = data
                    holder.itemView.setTag(R.id.tag_custom_condition_position, position)
                    holder.itemView.setOnClickListener {
                        reportContentClick(data, position)
                        mOnItemClickListener.onClick(it)
                    }
                    // The read count is formatted by formatCount and then placed in front of the
                    // fixed suffix through the %s placeholder.
                    holder.tv_home_content_article_read_count.text =
                        String.format("%s浏览", formatCount(data.browseNum))
                }
                TYPE_VIDEO -> {
                    holder.tv_home_video_title.text = data.title.toHalfWidth()
                    holder.tv_home_content_author_name.text = data.authorName
                    ImageLoader.getInstance().loadRoundUrl(
                        mContext,
                        data.coverUrl,
                        holder.iv_home_video_cover,
                        DensityUtil.dp2px(mContext, 8f)
                    )
                    ImageLoader.getInstance().loadUrlCentered(
                        mContext,
                        data.authorHeadImg,
                        holder.iv_home_content_author_avatar
                    )
                    holder.itemView.tag = data
                    holder.itemView.setTag(R.id.tag_custom_condition_position, position)
                    holder.itemView.setOnClickListener {
                        reportContentClick(data, position)
                        mOnItemClickListener.onClick(it)
                    }
                    holder.tv_home_content_article_read_count.text =
                        String.format("%s浏览", formatCount(data.browseNum))

                }
                TYPE_SINGLE_IMAGE -> {
                    holder.tv_single_image_article_title.text =
                        data.title.toHalfWidth()
                    holder.tv_single_image_article_author.text = data.authorName
                    // The first cover entry's dataDesc is used as the image URL. The item's
                    // coverUrl is used only when the cover list is null or empty.
                    if (data.coverImgList != null
                        && data.coverImgList!!.isNotEmpty()
                    ) {
                        val coverImgEntity =
                            data.coverImgList!![0]
                        ImageLoader.getInstance().loadRoundUrl(
                            mContext,
                            coverImgEntity.dataDesc,
                            holder.iv_single_image_article,
                            DensityUtil.dp2px(mContext, 8f)
                        )
                    } else {
                        ImageLoader.getInstance().loadRoundUrl(
                            mContext,
                            data.coverUrl,
                            holder.iv_single_image_article,
                            DensityUtil.dp2px(mContext, 8f)
                        )
                    }
                    ImageLoader.getInstance().loadUrlCentered(
                        mContext,
                        data.authorHeadImg,
                        holder.iv_single_image_article_author
                    )
                    holder.itemView.tag = data
                    holder.itemView.setTag(R.id.tag_custom_condition_position, position)
                    holder.itemView.setOnClickListener {
                        reportContentClick(data, position)
                        mOnItemClickListener.onClick(it)
                    }
                    holder.tv_single_image_article_read_count.text =
                        String.format("%s浏览", formatCount(data.browseNum))
                }
                TYPE_THREE_IMAGE -> {
                    holder.tv_three_image_article_title.text = data.title
                    holder.tv_home_content_author_name.text = data.authorName
                    // Each of the first three cover entries is made visible and loaded into its
                    // own slot. Entries past index 2 match no branch and are skipped. A null list
                    // skips the whole loop.
                    data.coverImgList?.forEachIndexed { index, coverImgEntity ->
                        when (index) {
                            0 -> {
                                holder.iv_three_image_first.visibility = View.VISIBLE
                                ImageLoader.getInstance().loadUrl(
                                    mContext,
                                    coverImgEntity.dataDesc,
                                    holder.iv_three_image_first
                                )
                            }
                            1 -> {
                                holder.iv_three_image_second.visibility = View.VISIBLE
                                ImageLoader.getInstance().loadUrl(
                                    mContext,
                                    coverImgEntity.dataDesc,
                                    holder.iv_three_image_second
                                )
                            }
                            2 -> {
                                holder.iv_three_image_third.visibility = View.VISIBLE
                                ImageLoader.getInstance().loadUrl(
                                    mContext,
                                    coverImgEntity.dataDesc,
                                    holder.iv_three_image_third
                                )
                            }
                        }
                    }
                    ImageLoader.getInstance().loadUrlCentered(
                        mContext,
                        data.authorHeadImg,
                        holder.iv_home_content_author_avatar
                    )
                    holder.itemView.tag = data
                    holder.itemView.setTag(R.id.tag_custom_condition_position, position)
                    holder.itemView.setOnClickListener {
                        reportContentClick(data, position)
                        mOnItemClickListener.onClick(it)
                    }
                    holder.tv_home_content_article_read_count.text =
                        String.format("%s浏览", formatCount(data.browseNum))
                }
                // The field is reassigned on every bind of this row type. If more than one author
                // row exists, the public refresh and remove methods act on whichever was bound
                // last.
                TYPE_REC_AUTHOR -> {
                    // A null recAuthorRank gives an adapter with an empty list. The inner adapter
                    // shares the list itself with whoever removes authors.
                    homeContentRecAuthorListAdapter = data.recAuthorRank?.let {
                        HomeContentRecAuthorListAdapter(
                            mContext,
                            it,
                            mOnItemClickListener
                        )
                    } ?: HomeContentRecAuthorListAdapter(
                        mContext,
                        mutableListOf<RecAuthorRank.Result>(),
                        mOnItemClickListener
                    )
                    holder.tv_home_rec_author_list.apply {
                        adapter = homeContentRecAuthorListAdapter
                        isFocusableInTouchMode = false
                        isFocusable = false
                    }
                    // Holders are recycled, so without this count check each rebind would add one
                    // more decoration and the spacing would grow every time.
                    if (0 == holder.tv_home_rec_author_list.itemDecorationCount) {
                        holder.tv_home_rec_author_list.addItemDecoration(
                            ItemDecoration(
                                DensityUtil.dp2px(mContext, 15f),
                                0,
                                DensityUtil.dp2px(mContext, 10f)
                            )
                        )
                    }
                }
            }
        }
    }

    // Inflates with attachToRoot false because RecyclerView attaches the returned view itself. The
    // else branch reuses the car layout, although getItemViewType returns only the ids listed
    // above it.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val itemView = when (viewType) {
            TYPE_PICTURE_FALL -> LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_picture_fall, parent, false)
            TYPE_FOOTER -> LayoutInflater.from(parent.context)
                .inflate(R.layout.refresh_footer, parent, false)
            TYPE_VIDEO -> LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_video, parent, false)
            TYPE_SINGLE_IMAGE -> LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_single_image_article, parent, false)
            TYPE_THREE_IMAGE -> LayoutInflater.from(parent.context)
                .inflate(R.layout.item_three_image_article, parent, false)
            TYPE_AD -> LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_ad, parent, false)
            TYPE_TOP_ARTICLE -> LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_top_article, parent, false)
            TYPE_CAR -> LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_content_car, parent, false)
            TYPE_REC_AUTHOR -> LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_rec_author, parent, false)
            else -> LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_content_car, parent, false)
        }
        return ContentViewHolder(itemView)
    }

}
