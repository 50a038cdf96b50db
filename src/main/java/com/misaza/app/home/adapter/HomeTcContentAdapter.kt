/*
 * Feeds a RecyclerView with one fixed header row, then one row per content item from mData, then
 * one loading footer row. getItemViewType maps each item's contentType (and, for type 3, its pin
 * flag and cover count) to a row type; onCreateViewHolder inflates the layout for that type, and
 * onBindViewHolder fills it. Most content rows store their item and position as view tags, report
 * a click event through reportContentClick, and then forward the click to the shared listener.
 * Recommended-author rows host a nested adapter kept in a field, which the update, refresh and
 * remove methods notify after such a row has been bound.
 */
package com.misaza.app.home.adapter

import android.annotation.SuppressLint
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
import com.misaza.datalibrary.data.entity.ContentListResponse
import kotlinx.android.extensions.LayoutContainer

/**
 * Adapter whose positions are offset by one from mData because of the header; pageNum is only sent
 * with click statistics, and mOnItemClickListener receives header, content, ad and nested-list
 * clicks.
 */
class HomeTcContentAdapter(
    private val mContext: Context,
    private val pageNum: Int,
    private val mData: List<ContentListResponse.ContentResult> = ArrayList(),
    private val mOnItemClickListener: View.OnClickListener
) : RecyclerView.Adapter<HomeTcContentAdapter.ContentViewHolder>() {
    /**
     * Starts true, so the footer shows the progress bar and "加载中..." until setLoading(false) is
     * called.
     */
    private var isLoading:Boolean = true

    /**
     * Only stores the flag; the footer shows the new state when position mData.size + 1 is bound
     * again, so callers need to notify that position themselves.
     */
    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    /**
     * Row view types; the trailing comments give the server contentType value each one comes from,
     * and TYPE_CAR_LIST catches every unlisted contentType.
     */
    companion object {
        //内容
        private const val TYPE_MULTIMAP_ARTICLE = 0   //    1 图集
        private const val TYPE_SINGLE_IMAGE_ARTICLE = 1   // 单图图文, 3 图文
        private const val TYPE_VIDEO_ARTICLE = 2    // 视频, 2 视频
        private const val TYPE_AD = 3    // 广告,     5广告
        private const val TYPE_CAR_LIST = 4    // 榜单 ,    其他
        private const val TYPE_TC_CONTENT_TOP = 5    // 车店看，头部
        private const val TYPE_TOP_ARTICLE = 6    // 置顶文章
        private const val TYPE_FOOTER = 7    // 底部加载
        private const val TYPE_THREE_IMAGE_ARTICLE = 8   //  3 图文（封面图不少于3张）
        //主题推荐
        private const val TYPE_REC_AUTHOR = 16   //  主题推荐

    }

    /**
     * Replaced each time a recommended-author row is bound, so it always refers to the nested
     * adapter of the most recently bound such row; reading it before any such bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var homeContentRecAuthorListAdapter: HomeContentRecAuthorListAdapter

    /**
     * The holder adds no fields: binding looks up child views through containerView, which
     * LayoutContainer requires.
     */
    @SuppressLint("WrongViewCast")
    class ContentViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer


    /**
     * Adds the header and footer, so 3 items give 5 rows: header at 0, items at 1 to 3 (mData[0]
     * to mData[2]), footer at 4; an empty list still shows the header at 0 and the footer at 1.
     */
    override fun getItemCount(): Int = mData.size + 2

    /**
     * Header and footer are checked before indexing mData, because positions 0 and mData.size + 1
     * have no item.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return TYPE_TC_CONTENT_TOP
        } else if (mData.size + 1 == position) {
            return TYPE_FOOTER
        }
        val contentResult = mData[position - 1]
        return when (contentResult.contentType) {
            1 -> TYPE_MULTIMAP_ARTICLE
            // For contentType 3, the pin flag wins over cover count: isTop 1 with 5 covers gives
            // TYPE_TOP_ARTICLE; isTop 0 with 4 covers gives TYPE_THREE_IMAGE_ARTICLE; a null or
            // two-image list gives TYPE_SINGLE_IMAGE_ARTICLE.
            3
            -> when {
                contentResult.isTop == 1 -> TYPE_TOP_ARTICLE
                (contentResult.coverImgList?.size ?: 0)>=3 -> TYPE_THREE_IMAGE_ARTICLE
                else -> TYPE_SINGLE_IMAGE_ARTICLE

            }
            2 -> TYPE_VIDEO_ARTICLE
            5 -> TYPE_AD
            // Any other contentType, for example 7, falls through to the car list layout.
            16 -> TYPE_REC_AUTHOR
            else -> TYPE_CAR_LIST
        }
    }

    // 创建视图返回ViewHolder
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContentViewHolder {
        // The inflation root is the parent with attachToRoot false, so the layout's own
        // LayoutParams are kept and the RecyclerView attaches the view itself.
        val view = parent.let {
            LayoutInflater.from(it.context).inflate(
                when (viewType) {
                    TYPE_MULTIMAP_ARTICLE ->
                        R.layout.item_home_multimap_article
                    TYPE_SINGLE_IMAGE_ARTICLE ->
                        R.layout.item_home_single_image_article
                    TYPE_VIDEO_ARTICLE ->
                        R.layout.item_home_video
                    TYPE_AD ->
                        R.layout.item_home_ad
                    TYPE_TC_CONTENT_TOP ->
                        R.layout.item_home_tc_content_top
                    TYPE_TOP_ARTICLE ->
                        R.layout.item_home_top_article
                    TYPE_FOOTER ->
                        R.layout.refresh_footer
                    TYPE_THREE_IMAGE_ARTICLE ->
                        R.layout.item_three_image_article
                    TYPE_REC_AUTHOR ->
                        R.layout.item_home_rec_author
                    else -> R.layout.item_home_content_car
                },
                parent,
                false
            )
        }

        return ContentViewHolder(view)
    }

    /**
     * Created straight from NewInstanceFactory instead of through a ViewModelStoreOwner, so this
     * adapter instance owns its own StatisticViewModel, exposed by getStatisticViewModel.
     */
    private val statisticViewModel: StatisticViewModel =
        ViewModelProvider.NewInstanceFactory().create(
            StatisticViewModel::class.java
        )

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        // The header binds just the three ranking links; each passes the clicked TextView to the
        // shared listener, which can tell them apart by view id.
        if (position == 0) {
            holder.containerView.findViewById<TextView>(R.id.tv_influence_ranking)
                .setOnClickListener {
                    mOnItemClickListener.onClick(it)
                }
            holder.containerView.findViewById<TextView>(R.id.tv_video_ranking)
                .setOnClickListener {
                    mOnItemClickListener.onClick(it)
                }
            holder.containerView.findViewById<TextView>(R.id.tv_evaluation_ranking)
                .setOnClickListener {
                    mOnItemClickListener.onClick(it)
                }

            return
        } else if (position == mData.size + 1) {
            // The footer has only the two states given by isLoading: "已加载到底部" with the progress
            // bar gone, or "加载中..." with it visible.
            if(!isLoading){
                holder.containerView.findViewById<TextView>(R.id.tv_refresh_footer_state).text = "已加载到底部"
                holder.containerView.findViewById<ProgressBar>(R.id.progress_refresh_footer).visibility = View.GONE
            }else{
                holder.containerView.findViewById<TextView>(R.id.tv_refresh_footer_state).text = "加载中..."
                holder.containerView.findViewById<ProgressBar>(R.id.progress_refresh_footer).visibility = View.VISIBLE
            }
            return
        }

        // Safe to index here because the header and footer positions have already returned, so
        // position - 1 lies in 0 until mData.size.
        val contentResult = mData[position - 1]
        // The type is recomputed from the same item, so it matches the layout inflated for this
        // holder.
        when (getItemViewType(position)) {

            TYPE_MULTIMAP_ARTICLE -> {  //多图文
                holder.containerView.findViewById<TextView>(R.id.tv_multimap_article_title).text =
                    contentResult.title
                holder.containerView.findViewById<TextView>(R.id.tv_home_content_author_name).text =
                    contentResult.authorName

                // All three slots are hidden first so a recycled row does not keep images from an
                // earlier item; only slots that have a cover are shown again.
                holder.containerView.findViewById<ImageView>(R.id.iv_multimap_first).visibility = View.INVISIBLE
                holder.containerView.findViewById<ImageView>(R.id.iv_multimap_second).visibility = View.INVISIBLE
                holder.containerView.findViewById<ImageView>(R.id.iv_multimap_third).visibility = View.INVISIBLE
                // Only indices 0 to 2 are used: a list of five covers fills three slots, and a
                // list of one leaves two slots hidden.
                contentResult.coverImgList?.forEachIndexed { index, coverImgListDto ->
                    when (index) {
                        0 -> holder.containerView.findViewById<ImageView>(R.id.iv_multimap_first)
                            .apply {
                                ImageLoader.getInstance().loadUrl(
                                    mContext,
                                    coverImgListDto.dataDesc, this
                                )
                                visibility = View.VISIBLE
                            }
                        1 -> holder.containerView.findViewById<ImageView>(R.id.iv_multimap_second)
                            .apply {
                                ImageLoader.getInstance().loadUrl(
                                    mContext,
                                    coverImgListDto.dataDesc, this
                                )
                                visibility = View.VISIBLE
                            }
                        2 -> holder.containerView.findViewById<ImageView>(R.id.iv_multimap_third)
                            .apply {
                                ImageLoader.getInstance().loadUrl(
                                    mContext,
                                    coverImgListDto.dataDesc, this
                                )
                                visibility = View.VISIBLE
                            }
                    }
                }

                ImageLoader.getInstance().loadUrlCentered(
                    mContext, contentResult.authorHeadImg,
                    holder.containerView.findViewById<ImageView>(R.id.iv_home_content_author_avatar)
                )

                // The whole item is stored as the default tag and the adapter position under
                // tag_custom_condition_position, so the shared listener can read both from the
                // clicked view; the statistics call runs before the listener.
                holder.itemView.apply {
                    // 自定义的数据:
                    this.setTag(contentResult)
                    this.setTag(R.id.tag_custom_condition_position, position)
                    setOnClickListener {
                        reportContentClick(contentResult, position)
                        mOnItemClickListener.onClick(it)
                    }
                }

                // browseNum goes through formatCount before "浏览" is appended.
                holder.containerView.findViewById<TextView>(R.id.tv_home_content_article_read_count).text =
                    String.format("%s浏览", formatCount(contentResult.browseNum))
            }
            TYPE_SINGLE_IMAGE_ARTICLE -> { //单图文
                holder.containerView.findViewById<TextView>(R.id.tv_single_image_article_title).text =
                    contentResult.title
                holder.containerView.findViewById<TextView>(R.id.tv_single_image_article_author).text =
                    contentResult.authorName
                // With no cover list the item's coverUrl is used; otherwise the first cover's
                // dataDesc is used; both are loaded with 8 dp rounded corners.
                if(contentResult.coverImgList.isNullOrEmpty()){
                    ImageLoader.getInstance().loadRoundUrl(
                        mContext, contentResult.coverUrl,
                        holder.containerView.findViewById<ImageView>(R.id.iv_single_image_article),
                        DensityUtil.dp(mContext, 8f)
                    )
                }else{
                    ImageLoader.getInstance().loadRoundUrl(
                        mContext, contentResult.coverImgList!![0].dataDesc,
                        holder.containerView.findViewById<ImageView>(R.id.iv_single_image_article),
                        DensityUtil.dp(mContext, 8f)
                    )
                }
                ImageLoader.getInstance().loadUrlCentered(
                    mContext, contentResult.authorHeadImg,
                    holder.containerView.findViewById<ImageView>(R.id.iv_single_image_article_author)
                )
                holder.itemView.apply {
                    // 自定义的数据:
                    this.setTag(contentResult)
                    this.setTag(R.id.tag_custom_condition_position, position)
                    setOnClickListener {
                        reportContentClick(contentResult, position)
                        mOnItemClickListener.onClick(it)
                    }
                }

                holder.containerView.findViewById<TextView>(R.id.tv_single_image_article_read_count).text =
                    String.format("%s浏览", formatCount(contentResult.browseNum))
            }
            TYPE_THREE_IMAGE_ARTICLE -> {  //三图文
                holder.containerView.findViewById<TextView>(R.id.tv_three_image_article_title).text =
                    contentResult.title
                holder.containerView.findViewById<TextView>(R.id.tv_home_content_author_name).text =
                    contentResult.authorName

                // Reached only when the cover list has at least three entries, so all three slots
                // get an image; entries past index 2 are ignored.
                contentResult.coverImgList?.forEachIndexed { index, coverImgListDto ->
                    when (index) {
                        0 -> {
                            ImageLoader.getInstance().loadUrl(
                                mContext,
                                coverImgListDto.dataDesc, holder.containerView.findViewById<ImageView>(R.id.iv_three_image_first)
                            )
                        }
                        1 ->{
                            ImageLoader.getInstance().loadUrl(
                                mContext,
                                coverImgListDto.dataDesc, holder.containerView.findViewById<ImageView>(R.id.iv_three_image_second)
                            )
                        }
                        2 -> {
                            ImageLoader.getInstance().loadUrl(
                                mContext,
                                coverImgListDto.dataDesc, holder.containerView.findViewById<ImageView>(R.id.iv_three_image_third)
                            )
                        }
                    }
                }

                ImageLoader.getInstance().loadUrlCentered(
                    mContext, contentResult.authorHeadImg,
                    holder.containerView.findViewById<ImageView>(R.id.iv_home_content_author_avatar)
                )

                holder.itemView.apply {
                    // 自定义的数据:
                    this.setTag(contentResult)
                    this.setTag(R.id.tag_custom_condition_position, position)
                    setOnClickListener {
                        reportContentClick(contentResult, position)
                        mOnItemClickListener.onClick(it)
                    }
                }

                holder.containerView.findViewById<TextView>(R.id.tv_home_content_article_read_count).text =
                    String.format("%s浏览", formatCount(contentResult.browseNum))
            }
            TYPE_VIDEO_ARTICLE -> { //视频
                holder.containerView.findViewById<TextView>(R.id.tv_home_video_title).text =
                    contentResult.title
                holder.containerView.findViewById<TextView>(R.id.tv_home_content_author_name).text =
                    contentResult.authorName
                // Video rows always use coverUrl, not coverImgList.
                ImageLoader.getInstance().loadRoundUrl(
                    mContext, contentResult.coverUrl,
                    holder.containerView.findViewById<ImageView>(R.id.iv_home_video_cover),
                    DensityUtil.dp(mContext, 8f)
                )

                ImageLoader.getInstance().loadUrlCentered(
                    mContext, contentResult.authorHeadImg,
                    holder.containerView.findViewById<ImageView>(R.id.iv_home_content_author_avatar)
                )

                holder.itemView.apply {
                    // 自定义的数据:
                    this.setTag(contentResult)
                    this.setTag(R.id.tag_custom_condition_position, position)
                    setOnClickListener {
                        reportContentClick(contentResult, position)
                        mOnItemClickListener.onClick(it)
                    }
                }

                holder.containerView.findViewById<TextView>(R.id.tv_home_content_article_read_count).text =
                    String.format("%s浏览", formatCount(contentResult.browseNum))
            }
            TYPE_AD -> {     //广告
                holder.containerView.findViewById<TextView>(R.id.tv_home_ad_title).text =
                    contentResult.title

                ImageLoader.getInstance().loadRoundUrl(
                    mContext, contentResult.coverUrl,
                    holder.containerView.findViewById<ImageView>(R.id.iv_home_ad_cover),
                    DensityUtil.dp(mContext, 8f)
                )

                // Ad rows tag the view with the link and the ad id instead of the item and
                // position, so the listener gets different tags for this row type.
                holder.itemView.apply {
                    // 自定义的数据:
                    this.setTag(contentResult.link)
                    this.setTag(R.id.tag_custom_ad_id, contentResult.adId)
                    setOnClickListener {
                        reportContentClick(contentResult, position)
                        mOnItemClickListener.onClick(it)
                    }
                }
            }
            // Car list rows have no click handler on the row itself; clicks inside go to the
            // nested adapter, which receives the same listener.
            TYPE_CAR_LIST -> { //车榜
                holder.containerView.findViewById<TextView>(R.id.tv_home_content_car_list_title).text =
                    contentResult.title

                // A new nested adapter and a three-column GridLayoutManager are built on every
                // bind from recCarInfoDtoList.
                val carAdapter =
                    HomeContentCarListAdapter(
                        mContext,
                        contentResult.recCarInfoDtoList,
                        mOnItemClickListener
                    )

                with(holder.containerView.findViewById<RecyclerView>(R.id.rv_home_car_list)) {
                    layoutManager = GridLayoutManager(mContext, 3)
                    adapter = carAdapter
                }
            }
            TYPE_TOP_ARTICLE -> {   // 置顶文章
                holder.containerView.findViewById<TextView>(R.id.tv_home_top_article_title).text =
                    contentResult.title
                holder.containerView.findViewById<TextView>(R.id.tv_home_content_author_name).text =
                    contentResult.authorName

                ImageLoader.getInstance().loadRoundUrl(
                    mContext, contentResult.coverUrl,
                    holder.containerView.findViewById<ImageView>(R.id.iv_home_top_article_cover),
                    DensityUtil.dp(mContext, 8f)
                )

                ImageLoader.getInstance().loadUrlCentered(
                    mContext, contentResult.authorHeadImg,
                    holder.containerView.findViewById<ImageView>(R.id.iv_home_content_author_avatar)
                )

                holder.itemView.apply {
                    // 自定义的数据:
                    this.setTag(contentResult)
                    this.setTag(R.id.tag_custom_condition_position, position)
                    setOnClickListener {
                        reportContentClick(contentResult, position)
                        mOnItemClickListener.onClick(it)
                    }
                }

                holder.containerView.findViewById<TextView>(R.id.tv_home_content_article_read_count).text =
                    String.format("%s浏览", formatCount(contentResult.browseNum))
            }
            // Binds the horizontal list of recommended authors from recAuthorRank and keeps its
            // adapter for the notify methods below.
            TYPE_REC_AUTHOR -> { //主题推荐
                homeContentRecAuthorListAdapter = contentResult.recAuthorRank?.let {
                    HomeContentRecAuthorListAdapter(
                        mContext,
                        it,
                        mOnItemClickListener
                    )
                }!!

                with(holder.containerView.findViewById<RecyclerView>(R.id.tv_home_rec_author_list)) {
                    adapter = homeContentRecAuthorListAdapter
                    // Focus is turned off on the nested list so it does not take focus.
                    setFocusableInTouchMode(false)
                    isFocusable = false
                    // Decorations persist on a recycled RecyclerView, so the spacing is added only
                    // when none is present; otherwise each rebind would stack one more offset.
                    if(itemDecorationCount==0){
                        addItemDecoration(
                            ItemDecoration(
                                DensityUtil.dp(mContext, 15f),
                                0,
                                DensityUtil.dp(mContext, 10f)
                            )
                        )
                    }
                }

            }
        }
    }

    /**
     * Redraws one row of the last bound recommended-author list; the position is in the nested
     * adapter, not in this one.
     */
    fun updateRecAuthorItem(position:Int){
        homeContentRecAuthorListAdapter.notifyItemChanged(position)
    }

    fun getStatisticViewModel(): StatisticViewModel {
        return statisticViewModel
    }

    /**
     * Notifies the same single nested row twice, once by item and once as a range of length one.
     */
    fun refreshRecAuthorItem(position:Int){
        homeContentRecAuthorListAdapter.notifyItemChanged(position)
        homeContentRecAuthorListAdapter.notifyItemRangeChanged(position,1)

    }

    /**
     * Tells the nested adapter that the row was removed and then rebinds from that position onward
     * so later rows refresh their stored positions.
     */
    fun removeRecAuthorItem(position:Int){

        homeContentRecAuthorListAdapter.notifyItemRemoved(position)
        homeContentRecAuthorListAdapter.notifyItemRangeChanged(position,homeContentRecAuthorListAdapter.itemCount)

    }

    /**
     * Builds the property map for the "app-index-content-click" event and sends it through
     * statisticViewModel.
     */
    private fun reportContentClick(
        contentResult: ContentListResponse.ContentResult,
        position: Int) {
        // Only 1 and 2 get their own names; every other contentType, including 5 for ads, is
        // reported as "图文".
        val CONTENT_TYPE_NAME = when (contentResult.contentType) { //内容类型名称	         内容类型，1：图集、2：视频、3：图文
            1 -> {
                "图集"
            }
            2 -> {
                "视频"
            }
            else -> {
                "图文"
            }
        }
        // publishType values 1 to 4 have their own names; any other value, including 0 or a
        // missing code, is reported as "经销商原创".
        val CONTENT_PUBLIC_TYPE = when (contentResult.publishType) {//内容发布类型	        内容发布类型，1：自媒体原创、2：编辑原创、3：自媒体抓取、4：其他、5：经销商原创
            1 -> {
                "自媒体原创"
            }
            2 -> {
                "编辑原创"
            }
            3 -> {
                "自媒体抓取"
            }
            4 -> {
                "其他"
            }
            else -> {
                "经销商原创"
            }
        }

        // The recommend tag joins the flags in order: essence and top give "加精,置顶", top alone
        // gives ",置顶", neither gives "" and the key is then left out.
        var tag = if (contentResult.isEssence == 1) {//是否加精	     (0:否,1:是)
            "加精"
        } else ""

        tag += if (contentResult.isTop == 1) {//是否置顶	     (0:否,1:是)
            ",置顶"
        } else ""

        val dataProperties = mutableMapOf<String, Any>()
        dataProperties["CONTENT_CHANNEL_NAME"] = "推荐"                        // 内容所属频道名称
        dataProperties["CONTENT_TYPE_NAME"] = CONTENT_TYPE_NAME                // 内容类型名称
        dataProperties["CONTENT_PUBLIC_TYPE"] = CONTENT_PUBLIC_TYPE            // 内容发布类型
        if(tag.isNotEmpty())dataProperties["RECOMMEND_TYPE"] = tag                            // 推荐类型
        // The count is sent as a string; for a null cover list, size is null and toString() yields
        // "null".
        dataProperties["COVER_IMAGE_COUNT"] = contentResult.coverImgList?.size.toString()      // 封面图片数量
        // This is the adapter position, which counts the header, so the first content item reports
        // 1.
        dataProperties["CONTENT_DISPLAY_SORT"] = position                      // 内容展示顺序
        dataProperties["PAGE_NUM"] = pageNum
        // The channel name is always "推荐" and PAGE_NUM is the pageNum given to the constructor, so
        // every click from this adapter carries the same values for both.
        statisticViewModel.trackEvent("app-index-content-click", dataProperties)       // 事件名称;自定义属性集
    }

}
