/*
 * Renders a recommendation feed from a mutable list of ContentResult, plus one trailing footer row
 * that shows the loading state. getItemViewType maps each entry's contentType to a view type; for
 * type 3 it also looks at isTop and the number of cover images. onCreateViewHolder inflates one
 * layout per view type, and onBindViewHolder fills that layout. Content clicks are first recorded
 * through trackContentClick and then passed to the single shared listener, which reads the item
 * and position from view tags. The rec-author row keeps its nested adapter in a field so that
 * notifyRecAuthorChanged and notifyRecAuthorItemRemoved can refresh it later.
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

//推荐页面
class HomeRecommendContentAdapter(private val mContext: Context,
                                  private val pageNum: Int,
                                  private val mTabTypeName: String,
                                  private var mData: MutableList<ContentListResponse.ContentResult> = ArrayList()
                                  , private val mOnItemClickListener: View.OnClickListener,
                                  private val isCarDetail: Boolean = false) :
        RecyclerView.Adapter<HomeRecommendContentAdapter.ContentViewHolder>() {

    /**
     * Both view models come straight from NewInstanceFactory, not from an activity or fragment
     * ViewModelStore, so each adapter instance gets its own copies.
     */
    val contentViewModel = ViewModelProvider.NewInstanceFactory().create(HomeRecommendContentViewModel::class.java)
    /**
     * Within this adapter it is used only by trackContentClick to send click events.
     */
    val statisticViewModel = ViewModelProvider.NewInstanceFactory().create(StatisticViewModel::class.java)

    /**
     * Holds the adapter of the rec-author row bound most recently. The notifyRecAuthor methods
     * throw UninitializedPropertyAccessException if they run before any TYPE_REC_AUTHOR row has
     * been bound.
     */
    private lateinit var homeContentRecAuthorListAdapter: HomeContentRecAuthorListAdapter
    /**
     * Replaced with a new adapter every time a picture-horizontal row is bound.
     */
    private lateinit var homeContentRecPictureHorizontalListAdapter: HomeContentRecPictureHorizontalListAdapter
    private var recAuthorRanks: List<RecAuthorRank.Result> = ArrayList()

    /**
     * Starts as true, so the footer shows the loading text and spinner until updateLoading(false)
     * is called.
     */
    private var isLoading = true

    /**
     * Builds the analytics property map for a content click. Channel, publish type, recommend type
     * and page number are added only outside car detail. Content type, cover count and display
     * position are always added. The event name also depends on isCarDetail.
     */
    private fun trackContentClick(result: ContentListResponse.ContentResult, position: Int) {
        val map: MutableMap<String, Any> = mutableMapOf()
        if (!isCarDetail) {
            map.put("CONTENT_CHANNEL_NAME", mTabTypeName)
            // publishType values 1 to 4 each get their own label. Any other value, including 0 or
            // a missing value, falls to the else label.
            map.put("CONTENT_PUBLIC_TYPE", when (result.publishType) {
                1 -> "自媒体原创"
                2 -> "编辑原创"
                3 -> "自媒体抓取"
                4 -> "其他"
                else -> "经销商原创"
            })
            // Builds the label by concatenation. With isEssence=1 and isTop=1 it is the two labels
            // joined by a comma. With only isTop=1 it starts with the comma. With neither flag it
            // stays empty, and the key is left out.
            var recommendType = ""
            if (result.isEssence == 1) recommendType += "加精"
            if (result.isTop == 1) recommendType += ",置顶"
            if (recommendType.isNotEmpty()) map.put("RECOMMEND_TYPE", recommendType)
            // pageNum is fixed for this adapter instance, so every click it reports carries the
            // same page number.
            map.put("PAGE_NUM", pageNum)
        }
        // Only contentType 1 and 2 get their own labels. Every other type, including ads and car
        // lists, is reported with the article label.
        map.put("CONTENT_TYPE_NAME", when (result.contentType) {
            1 -> "图集"
            2 -> "视频"
            else -> "图文"
        })
        // When coverImgList is null, the safe call gives a null Int, and Kotlin's nullable
        // toString turns that into the four-letter string "null".
        map.put("COVER_IMAGE_COUNT", result.coverImgList?.size.toString())
        // This is the adapter position captured when the row was bound, not the position at click
        // time.
        map.put("CONTENT_DISPLAY_SORT", position)
        if (isCarDetail) {
            statisticViewModel.trackEvent("app-car-detail-content-click", map)
        } else {
            statisticViewModel.trackEvent("app-index-content-click", map)
        }
    }


    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. The codes 9, 16 and 1000 match the contentType values they are mapped
     * from.
     */
    companion object {
        private const val TYPE_IMAGES = 0 //三图或多图
        private const val TYPE_SINGLE_IMAGE = 1//单图文
        private const val TYPE_VIDEO = 2//视频
        private const val TYPE_AD = 3//广告
        private const val TYPE_CAR = 4//车系列表
        private const val TYPE_TOP_ARTICLE = 5//置顶图文
        private const val TYPE_FOOTER = 6//底部
        private const val TYPE_THREE_IMAGE = 7//推荐图文

        private const val TYPE_PICTURE_HORIZONTAL = 9//推荐图集
        private const val TYPE_REC_AUTHOR = 16//推荐作者

        private const val TYPE_BROWSE_LOG = 1000
    }

    /**
     * Picks the layout for each view type. TYPE_CAR and any code without a case fall to the
     * car-list layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val layoutId: Int
        when (viewType) {
            TYPE_IMAGES -> layoutId = R.layout.item_home_recommend_images
            TYPE_SINGLE_IMAGE -> layoutId = R.layout.item_home_recommend_single_image_article
            TYPE_VIDEO -> layoutId = R.layout.item_home_recommend_video
            TYPE_AD -> layoutId = R.layout.item_home_recommend_ad
            TYPE_TOP_ARTICLE -> layoutId = R.layout.item_home_recommend_top_article
            TYPE_FOOTER -> layoutId = R.layout.refresh_footer
            TYPE_THREE_IMAGE -> layoutId = R.layout.item_recommend_three_image_article
            TYPE_PICTURE_HORIZONTAL -> layoutId = R.layout.item_home_rec_picture_horizontal
            TYPE_REC_AUTHOR -> layoutId = R.layout.item_home_rec_author
            // onBindViewHolder has no branch for this type, so this layout is shown exactly as
            // inflated.
            TYPE_BROWSE_LOG -> layoutId = R.layout.home_browse_log
            else -> layoutId = R.layout.item_home_content_car
        }
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return ContentViewHolder(view)
    }

    override fun getItemCount(): Int {
        // An empty list gives zero rows, which also hides the footer. Otherwise the footer adds
        // one row: 10 items give 11 rows, with the footer at position 10.
        return if (mData.isEmpty()) 0 else mData.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // The footer check runs first, so mData[position] below is only read for in-range
        // positions.
        if (mData.size == position) {
            return TYPE_FOOTER
        }
        val result = mData[position]
        // Example: contentType 3 with isTop=1 is a top article whatever its covers. With isTop=0,
        // two covers give TYPE_SINGLE_IMAGE and three or more give TYPE_THREE_IMAGE. A null list
        // counts as zero covers. An unlisted contentType such as 4 becomes TYPE_CAR.
        return when (result.contentType) {
            1 -> TYPE_IMAGES
            2 -> TYPE_VIDEO
            3 -> if (result.isTop == 1) {
                TYPE_TOP_ARTICLE
            } else if ((result.coverImgList?.size ?: 0) < 3) {
                TYPE_SINGLE_IMAGE
            } else {
                TYPE_THREE_IMAGE
            }
            5 -> TYPE_AD
            9 -> TYPE_PICTURE_HORIZONTAL
            16 -> TYPE_REC_AUTHOR
            1000 -> TYPE_BROWSE_LOG
            else -> TYPE_CAR
        }

    }

    /**
     * Binds each row according to its view type. getItemViewType is called again here rather than
     * using holder.itemViewType, so the result depends on mData at bind time.
     */
    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            // The footer text and spinner show only isLoading; the footer carries no click
            // handler.
            if (!isLoading) {
                (holder.itemView.findViewById<View>(R.id.tv_refresh_footer_state) as TextView).text = "已加载到底部"
                (holder.itemView.findViewById<View>(R.id.progress_refresh_footer) as ProgressBar).visibility = View.GONE
            } else {
                (holder.itemView.findViewById<View>(R.id.tv_refresh_footer_state) as TextView).text = "加载中..."
                (holder.itemView.findViewById<View>(R.id.progress_refresh_footer) as ProgressBar).visibility = View.VISIBLE
            }
        } else {
            // Reached only for non-footer positions, so the index is inside mData.
            val item = mData[position]
            // No branch exists for TYPE_BROWSE_LOG, so those rows get no data or listeners.
            when (getItemViewType(position)) {

                TYPE_IMAGES -> {
                    (holder.itemView.findViewById<View>(R.id.tv_recommend_images_title) as TextView).text = item.title.toHalfWidth()
                    (holder.itemView.findViewById<View>(R.id.tv_content_bottom_part_author_name) as TextView).text = item.authorName

                    val coverImgList = item.coverImgList
                    // All three slots are hidden first because holders are recycled. Without this,
                    // a row with one cover would still show the second and third images left from
                    // an earlier bind.
                    holder.itemView.findViewById<View>(R.id.iv_recommend_images_first).visibility = View.INVISIBLE
                    holder.itemView.findViewById<View>(R.id.iv_recommend_images_second).visibility = View.INVISIBLE
                    holder.itemView.findViewById<View>(R.id.iv_recommend_images_third).visibility = View.INVISIBLE
                    if (coverImgList != null) {
                        // Only indices 0 to 2 have image views; any further covers are ignored.
                        for (index in coverImgList.indices) {
                            if (index == 0) {
                                val image = holder.itemView.findViewById<View>(R.id.iv_recommend_images_first) as ImageView
                                image.visibility = View.VISIBLE
                                ImageLoader.getInstance().loadUrl(mContext, coverImgList[index].dataDesc, image)
                            } else if (index == 1) {
                                val image = holder.itemView.findViewById<View>(R.id.iv_recommend_images_second) as ImageView
                                image.visibility = View.VISIBLE
                                ImageLoader.getInstance().loadUrl(mContext, coverImgList[index].dataDesc, image)
                            } else if (index == 2) {
                                val image = holder.itemView.findViewById<View>(R.id.iv_recommend_images_third) as ImageView
                                image.visibility = View.VISIBLE
                                ImageLoader.getInstance().loadUrl(mContext, coverImgList[index].dataDesc, image)
                            }
                        }
                    }

                    // The shared listener reads the item from the default tag and the position
                    // from the custom tag id. Other row types set these the same way.
                    holder.itemView.tag = item
                    holder.itemView.setTag(R.id.tag_custom_condition_position, position)
                    // Content clicks are tracked first and then forwarded. Close-button clicks
                    // below go straight to the listener without tracking.
                    holder.itemView.setOnClickListener {
                        trackContentClick(item, position)
                        mOnItemClickListener.onClick(it)
                    }

                    // The close button carries the same item tag but no position tag, and it
                    // reaches the same listener.
                    val close = holder.itemView.findViewById<ImageView>(R.id.iv_content_author_bottom_close)
                    close.tag = item
                    close.setOnClickListener { mOnItemClickListener.onClick(it) }
                }


                TYPE_SINGLE_IMAGE -> {
                    (holder.itemView.findViewById<View>(R.id.tv_recommend_single_image_article_title) as TextView).text = item.title.toHalfWidth()
                    (holder.itemView.findViewById<View>(R.id.tv_recommend_single_image_article_author) as TextView).text = item.authorName

                    val singleImage = holder.itemView.findViewById<ImageView>(R.id.iv_recommend_single_image_article)
                    // Uses the first cover when the list has one, and falls back to coverUrl when
                    // the list is null or empty.
                    if (item.coverImgList != null) {
                        if (item.coverImgList!!.isNotEmpty()) {
                            ImageLoader.getInstance().loadRoundUrl(mContext, item.coverImgList!![0].dataDesc, singleImage, DensityUtil.dp2px(mContext, 8f))
                        } else {
                            ImageLoader.getInstance().loadRoundUrl(mContext, item.coverUrl, singleImage, DensityUtil.dp2px(mContext, 8f))
                        }
                    } else {
                        ImageLoader.getInstance().loadRoundUrl(mContext, item.coverUrl, singleImage, DensityUtil.dp2px(mContext, 8f))
                    }

                    holder.itemView.tag = item
                    holder.itemView.setTag(R.id.tag_custom_condition_position, position)
                    holder.itemView.setOnClickListener {
                        trackContentClick(item, position)
                        mOnItemClickListener.onClick(it)
                    }

                    val close = holder.itemView.findViewById<ImageView>(R.id.iv_recommend_single_image_article_close)
                    close.tag = item
                    close.setOnClickListener { mOnItemClickListener.onClick(it) }

                    val readCount = holder.itemView.findViewById<TextView>(R.id.tv_recommend_single_image_article_read_count)
                    readCount.text = String.format("%s浏览", item.browseNum.formatCount())
                }

                TYPE_VIDEO -> {
                    (holder.itemView.findViewById<View>(R.id.tv_home_recommend_video_title) as TextView).text = item.title.toHalfWidth()
                    (holder.itemView.findViewById<View>(R.id.tv_content_bottom_part_author_name) as TextView).text = item.authorName
                    // Video rows always use coverUrl, never coverImgList, with the same 8dp corner
                    // radius as the other rounded covers.
                    ImageLoader.getInstance().loadRoundUrl(mContext, item.coverUrl, holder.itemView.findViewById(R.id.iv_home_recommend_video_cover), DensityUtil.dp2px(mContext, 8f))

                    holder.itemView.tag = item
                    holder.itemView.setTag(R.id.tag_custom_condition_position, position)
                    holder.itemView.setOnClickListener {
                        trackContentClick(item, position)
                        mOnItemClickListener.onClick(it)
                    }

                    val close = holder.itemView.findViewById<ImageView>(R.id.iv_content_author_bottom_close)
                    close.tag = item
                    close.setOnClickListener { mOnItemClickListener.onClick(it) }

                    val readCount = holder.itemView.findViewById<TextView>(R.id.tv_content_bottom_part_read_count)
                    readCount.text = String.format("%s浏览", item.browseNum.formatCount())
                }

                TYPE_AD -> {
                    (holder.itemView.findViewById<View>(R.id.tv_home_recommend_ad_title) as TextView).text = item.title.toHalfWidth()
                    ImageLoader.getInstance().loadRoundUrl(mContext, item.coverUrl, holder.itemView.findViewById(R.id.iv_home_recommend_ad_cover), DensityUtil.dp2px(mContext, 8f))

                    // Unlike the other rows, the default tag here is the link rather than the
                    // item. The ad id goes in its own tag and no position tag is set, so the
                    // listener must handle this tag shape.
                    holder.itemView.tag = item.link
                    holder.itemView.setTag(R.id.tag_custom_ad_id, item.adId)
                    holder.itemView.setOnClickListener {
                        // The click is still tracked with the ContentResult, so its content type
                        // is reported with the article label.
                        trackContentClick(item, position)
                        mOnItemClickListener.onClick(it)
                    }

                    val close = holder.itemView.findViewById<ImageView>(R.id.iv_home_recommend_ad_close)
                    close.tag = item
                    close.setOnClickListener { mOnItemClickListener.onClick(it) }
                }

                TYPE_CAR -> {
                    (holder.itemView.findViewById<View>(R.id.tv_home_content_car_list_title) as TextView).text = item.title.toHalfWidth()
                    // A new nested adapter and a three-column GridLayoutManager are created on
                    // every bind of this row.
                    val moveListAdapter = HomeContentCarListAdapter(mContext, item.recCarInfoDtoList, mOnItemClickListener)
                    val rv = holder.itemView.findViewById<RecyclerView>(R.id.rv_home_car_list)
                    rv.layoutManager = GridLayoutManager(mContext, 3)
                    rv.adapter = moveListAdapter
                }

                TYPE_TOP_ARTICLE -> {
                    (holder.itemView.findViewById<View>(R.id.tv_home_recommend_top_article_title) as TextView).text = item.title.toHalfWidth()
                    (holder.itemView.findViewById<View>(R.id.tv_content_bottom_part_author_name) as TextView).text = item.authorName
                    ImageLoader.getInstance().loadRoundUrl(mContext, item.coverUrl, holder.itemView.findViewById(R.id.iv_home_recommend_top_article_cover), DensityUtil.dp2px(mContext, 8f))

                    holder.itemView.tag = item
                    holder.itemView.setTag(R.id.tag_custom_condition_position, position)
                    holder.itemView.setOnClickListener {
                        trackContentClick(item, position)
                        mOnItemClickListener.onClick(it)
                    }

                    val close = holder.itemView.findViewById<ImageView>(R.id.iv_content_author_bottom_close)
                    close.tag = item
                    close.setOnClickListener { mOnItemClickListener.onClick(it) }

                    val readCount = holder.itemView.findViewById<TextView>(R.id.tv_content_bottom_part_read_count)
                    readCount.text = String.format("%s浏览", item.browseNum.formatCount())
                }
                TYPE_THREE_IMAGE -> {
                    (holder.itemView.findViewById<View>(R.id.tv_recommend_three_image_article_title) as TextView).text = item.title
                    (holder.itemView.findViewById<View>(R.id.tv_content_bottom_part_author_name) as TextView).text = item.authorName

                    val coverImgList = item.coverImgList
                    // This branch is reached only with three or more covers, so all three slots
                    // are set to visible and loaded. It does not hide them first as TYPE_IMAGES
                    // does.
                    if (coverImgList != null) {
                        for (index in coverImgList.indices) {
                            if (index == 0) {
                                val image = holder.itemView.findViewById<View>(R.id.iv_recommend_three_image_first) as ImageView
                                image.visibility = View.VISIBLE
                                ImageLoader.getInstance().loadUrl(mContext, coverImgList[index].dataDesc, image)
                            } else if (index == 1) {
                                val image = holder.itemView.findViewById<View>(R.id.iv_recommend_three_image_second) as ImageView
                                image.visibility = View.VISIBLE
                                ImageLoader.getInstance().loadUrl(mContext, coverImgList[index].dataDesc, image)
                            } else if (index == 2) {
                                val image = holder.itemView.findViewById<View>(R.id.iv_recommend_three_image_third) as ImageView
                                image.visibility = View.VISIBLE
                                ImageLoader.getInstance().loadUrl(mContext, coverImgList[index].dataDesc, image)
                            }
                        }
                    }

                    holder.itemView.tag = item
                    holder.itemView.setTag(R.id.tag_custom_condition_position, position)
                    holder.itemView.setOnClickListener {
                        trackContentClick(item, position)
                        mOnItemClickListener.onClick(it)
                    }

                    val close = holder.itemView.findViewById<ImageView>(R.id.iv_content_author_bottom_close)
                    close.tag = item
                    close.setOnClickListener { mOnItemClickListener.onClick(it) }

                    val readCount = holder.itemView.findViewById<TextView>(R.id.tv_content_bottom_part_read_count)
                    readCount.text = String.format("%s浏览", item.browseNum.formatCount())
                }
                TYPE_PICTURE_HORIZONTAL -> {
                    val recPhotoList = item.recPhotoInfoList
                    // The !! throws a NullPointerException when recPhotoInfoList is null for a
                    // type-9 entry.
                    homeContentRecPictureHorizontalListAdapter = HomeContentRecPictureHorizontalListAdapter(mContext, recPhotoList!!)
                    val rv = holder.itemView.findViewById<RecyclerView>(R.id.rv_item_home_picture_horizontal)
                    rv.adapter = homeContentRecPictureHorizontalListAdapter
                    // Focus is turned off on the nested RecyclerView; the focus flags are
                    // reapplied on every bind.
                    rv.isFocusableInTouchMode = false
                    rv.isFocusable = false
                    // The RecyclerView survives recycling, so the decoration is added only when
                    // none is present. Adding it on each bind would stack the spacing.
                    if (rv.itemDecorationCount == 0) {
                        rv.addItemDecoration(ItemDecoration(DensityUtil.dp2px(mContext, 15f), 0, DensityUtil.dp2px(mContext, 5f)))
                    }
                    val moreTv = holder.itemView.findViewById<TextView>(R.id.tv_item_home_picture_horizontal_more)
                    moreTv.tag=item
                    moreTv.setTag(R.id.tag_custom_condition_position,position)
                    // The "more" view carries item and position tags like a content row, but its
                    // click is not tracked.
                    moreTv.setOnClickListener { mOnItemClickListener.onClick(it) }
                }
                TYPE_REC_AUTHOR->{
                    val recAuthorRankLists=item.recAuthorRank
                    // Overwrites the field, so the notifyRecAuthor methods always act on the
                    // rec-author row bound last. The !! throws when recAuthorRank is null.
                    homeContentRecAuthorListAdapter= HomeContentRecAuthorListAdapter(mContext,recAuthorRankLists!!,mOnItemClickListener)
                    val rv=holder.itemView.findViewById<RecyclerView>(R.id.tv_home_rec_author_list)
                    rv.adapter=homeContentRecAuthorListAdapter
                    rv.isFocusableInTouchMode=false
                    rv.isFocusable=false
                    // Same guard as the picture row, here with 10dp instead of 5dp as the last
                    // ItemDecoration argument.
                    if(rv.itemDecorationCount==0){
                        rv.addItemDecoration(ItemDecoration(DensityUtil.dp2px(mContext,15F),0, DensityUtil.dp2px(mContext,10F)))
                    }
                }

            }
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, not only the footer, so all bind-time listeners and
     * nested adapters are recreated.
     */
    fun updateLoading(loading: Boolean) {
        isLoading = loading
        notifyDataSetChanged()
    }

    /**
     * The position argument is not used; the whole nested author list is refreshed.
     */
    fun notifyRecAuthorChanged(position: Int){
        homeContentRecAuthorListAdapter.notifyDataSetChanged()
    }

    /**
     * The caller must already have removed the entry from the list behind the nested adapter. The
     * range-changed call then rebinds the rows after position so that their stored positions move
     * down by one.
     */
    fun notifyRecAuthorItemRemoved(position: Int){
        homeContentRecAuthorListAdapter.notifyItemRemoved(position)
        homeContentRecAuthorListAdapter.notifyItemRangeChanged(position,homeContentRecAuthorListAdapter.itemCount)
    }

    /**
     * Implements LayoutContainer through containerView, while the binding code in this adapter
     * looks views up with findViewById.
     */
    class ContentViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer


}
