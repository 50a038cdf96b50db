/*
 * Shows one home-feed tab as a paged RecyclerView inside a SmartRefreshLayout, loads items and
 * banners through HomeContentViewModel, and opens detail screens on click. onViewCreated reads the
 * tab arguments and builds one of two lists. When tabType is 12 it is a two-column staggered grid
 * paged by the refresh layout's load-more footer; otherwise it is a linear list paged by a scroll
 * listener near the bottom. It then requests the first page and the banners and subscribes to
 * RxBus events. page, hasMore, isLoading and contentList are shared by the request, the response
 * handler and refreshData, which resets them before reloading. Banners arrive separately and are
 * inserted as a header adapter at the front of the ConcatAdapter.
 */
package com.misaza.app.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.misaza.app.R
import com.misaza.app.base.CarRefreshFooter
import com.misaza.app.config.AppPrefs
import com.misaza.app.home.adapter.ContentHeaderAdapter
import com.misaza.app.home.adapter.ContentItemDecoration
import com.misaza.app.home.adapter.HomeContentAdapter
import com.misaza.app.home.adapter.HomePictureAdapter
import com.misaza.app.home.adapter.HomePictureFallItemDecoration
import com.misaza.app.rxbus.ChangeCityEvent
import com.misaza.app.rxbus.HomeGoTopEvent
import com.misaza.app.rxbus.SetTopEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.ui.car.CarStyleInfoActivity
import com.misaza.app.ui.content.FindPictureActivity
import com.misaza.app.ui.content.video.ShortVideoActivity
import com.misaza.app.ui.content.video.VideoActivity
import com.misaza.app.ui.viewmodels.StatisticViewModel
import com.misaza.app.ui.web.ArticleContentActivity
import com.misaza.app.ui.web.CommonWebActivity
import com.misaza.app.util.EventUtil
import com.misaza.app.util.SimpleToast
import com.misaza.datalibrary.data.entity.ContentBannerListResponse
import com.misaza.datalibrary.data.entity.ContentListResponse
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.http.RequestState
import banner.BannerInfo
import kotlinx.android.synthetic.main.home_content_fragment.*

/**
 * 首页通用内容Fragment
 */
class HomeContentFragment : AbsHomeContentFragment() {

    // Argument keys written by newInstance and read back in onViewCreated.
    companion object {
        private const val TAB_TYPE = "tab_type"
        private const val TAB_TYPE_NAME = "tab_type_name"

        fun newInstance(tabType: Int, tabTypeName: String): HomeContentFragment {
            return HomeContentFragment().apply {
                arguments = Bundle().apply {
                    putInt(TAB_TYPE, tabType)
                    putString(TAB_TYPE_NAME, tabTypeName)
                }
            }
        }
    }

    // Both view models are scoped to this fragment through viewModels().
    private val contentViewModel: HomeContentViewModel by viewModels()
    private val statisticViewModel: StatisticViewModel by viewModels()

    // Only one of contentAdapter and pictureAdapter is initialised, depending on tabType, so every
    // use of them is guarded by a tabType == 12 check.
    private lateinit var contentAdapter: HomeContentAdapter
    private lateinit var pictureAdapter: HomePictureAdapter
    private lateinit var concatAdapter: ConcatAdapter
    // Stays null until a non-empty banner response arrives; the scroll listener then counts it as
    // one extra row.
    internal var headerAdapter: ContentHeaderAdapter? = null

    // Items from every loaded page; it is handed to whichever adapter is built and only changed in
    // place (addAll, clear), each change followed by notifyDataSetChanged.
    internal lateinit var contentList: MutableList<ContentListResponse.ContentResult>
    // Sent with the next request; replaced by the server's pageInfo.pageNum after each non-empty
    // success and reset to 0 by refreshData.
    private var page = 0
    // Cleared once a page returns fewer than 11 items; while false, loadContent only shows a
    // toast.
    private var hasMore = true
    // Set when a content request starts and cleared by either the content or the banner callback;
    // it suppresses the linear list's scroll trigger.
    internal var isLoading = false
    // Keeps this default only when the fragment has no arguments.
    internal var tabType = 1
    private var tabTypeName = ""
    // Read once when the fragment is created; afterwards only a ChangeCityEvent changes it.
    private var cityId = AppPrefs.getCityId()
    private var itemDecoration: ContentItemDecoration? = null
    private var pictureDecoration: HomePictureFallItemDecoration? = null

    // Shared by every adapter and the banner header; onItemClick dispatches on the clicked view's
    // id.
    private val clickListener = View.OnClickListener { if (it != null) onItemClick(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.home_content_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            tabType = it.getInt(TAB_TYPE)
            tabTypeName = it.getString(TAB_TYPE_NAME, "")
        }
        // Reset before the adapters are built, because each adapter receives page in its
        // constructor.
        page = 0
        hasMore = true
        contentList = mutableListOf()

        srl_home_content.setOnRefreshListener { onRefresh() }
        initContentList()
        loadInitialData()
        registerEvents()
    }

    private fun initContentList() {
        // The grid gets 24 px side margins and relies on the footer's auto load-more for paging;
        // the scroll listener below ignores this tab type.
        if (tabType == 12) {
            // 图集用PictureFall瀑布流
            pictureAdapter = HomePictureAdapter(activity as Context, page, tabTypeName, contentList, clickListener, displayMode = 12)
            concatAdapter = ConcatAdapter(pictureAdapter)
            rv_home_content.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            rv_home_content.adapter = concatAdapter
            // The cast assumes rv_home_content's direct parent is the SmartRefreshLayout.
            val layoutParams = rv_home_content.layoutParams as SmartRefreshLayout.LayoutParams
            layoutParams.marginStart = 24
            layoutParams.marginEnd = 24
            srl_home_content.setEnableLoadMore(true)
            srl_home_content.setEnableAutoLoadMore(true)
            srl_home_content.setRefreshFooter(CarRefreshFooter(requireContext()))
            srl_home_content.setOnLoadMoreListener { onContentLoadMore() }
        } else {
            // The footer is off for the linear list; paging happens through the scroll listener
            // added below.
            srl_home_content.setEnableLoadMore(false)
            contentAdapter = HomeContentAdapter(activity as Context, page, tabTypeName, contentList, clickListener)
            concatAdapter = ConcatAdapter(contentAdapter)
            rv_home_content.layoutManager = LinearLayoutManager(activity)
            rv_home_content.adapter = concatAdapter
            itemDecoration = ContentItemDecoration(requireContext())
            rv_home_content.addItemDecoration(itemDecoration!!)
        }

        // Captured by the listener and records whether the latest scroll moved down, so coming to
        // rest after scrolling up never loads a page.
        var slideDown = false
        rv_home_content.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                slideDown = dy > 0
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (tabType == 12 || newState != RecyclerView.SCROLL_STATE_IDLE || !slideDown || isLoading) return
                val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val headerCount = if (headerAdapter != null) 1 else 0
                // 接近列表底部时加载下一页
                if (lm.findLastVisibleItemPosition() >= contentList.size + headerCount - 2) {
                    loadContent()
                }
            }
        })
    }

    private fun onContentLoadMore() {
        loadContent()
    }

    // Requests content and banners together; refreshData calls this again after clearing state.
    private fun loadInitialData() {
        loadContent()
        observeBanners()
    }

    internal fun loadContent() {
        if (!hasMore) {
            if (tabType == 12) {
                // Stops the footer's spinner, which would otherwise keep showing after a load-more
                // that has nothing to fetch.
                srl_home_content.finishLoadMore()
            }
            SimpleToast.show("没有更多数据了~")
            return
        }
        isLoading = true
        // First page sends an empty string; later pages send the ids of all loaded items joined by
        // commas, for example "5,9,12".
        val productIds = if (page > 0) contentList.map { it.id }.joinToString(",") else ""
        val token = AppPrefs.getToken()
        val liveData = if (tabType == 12) {
            // 11 is the page size, and onContentLoaded compares items.size against the same value
            // to detect the last page.
            contentViewModel.getContentList(cityId, token, tabType, page, 11, AppPrefs.getDeviceId(), productIds)
        } else {
            contentViewModel.getRecommendList(cityId, token, tabType, page, 11, AppPrefs.getDeviceId(), productIds)
        }
        // Every call observes a fresh LiveData bound to viewLifecycleOwner, so these observers
        // stop when the view is destroyed.
        liveData.observe(viewLifecycleOwner) { onContentLoaded(it) }
    }

    private fun onContentLoaded(state: RequestState<AbsResponse<ContentListResponse>>) {
        isLoading = false
        // Ends the pull-to-refresh animation whatever the outcome.
        setLoadingIndicator(false)

        if (state.isSuccess) {
            val response = state.data ?: return
            // A header status other than 200 is handled the same way as an empty result.
            val items = if (response.responseHeader.status == 200) {
                (response.response as ContentListResponse?)?.result
            } else null
            if (items != null && items.isNotEmpty()) {
                srl_home_content.finishLoadMore()
                // Relies on ContentResult equality: a page whose items are all already present
                // adds nothing, yet page is still advanced below.
                val hasNewData = items.any { it !in contentList }
                if (hasNewData) {
                    contentList.addAll(items)
                    if (tabType == 12) pictureAdapter.notifyDataSetChanged()
                    else contentAdapter.notifyDataSetChanged()
                    // 上报广告
                    items.forEach { item -> if (item.adId != 0) contentViewModel.getAdInfo(item.adId) }
                    // Posted only for pages after the first.
                    if (page != 0) RxBus.getInstance().post(SetTopEvent(true, tabType))
                }
                page = response.pageInfo.pageNum
                // A short page marks the end; for example, 7 items sets hasMore false and sends a
                // tracking event carrying the server's nextPage.
                if (items.size < 11) {
                    hasMore = false
                    if (tabType == 12) {
                        srl_home_content.finishLoadMore()
                        SimpleToast.show("没有更多数据了~")
                    }else{
                        contentAdapter.setLoading(false)
                    }
                    val track = mutableMapOf<String, Any>("CONTENT_CHANNEL_NAME" to tabTypeName,
                        "PAGE_NUM" to        response.pageInfo.nextPage,            )
                    statisticViewModel.trackEvent("app-index-next-click",track)
                }
            } else {
                // Empty or non-200 responses stop the loading UI without changing page or hasMore.
                if (tabType == 12) {
                    pictureAdapter.setLoading(false)
                    srl_home_content.finishLoadMore()
                    SimpleToast.show("没有更多数据了~")
                }else{
                    contentAdapter.setLoading(false)
                }
            }
        } else if (state.isError && state.message != null) {
            if (tabType == 12) {
                pictureAdapter.setLoading(false)
                srl_home_content.finishLoadMore()
            }else{
                contentAdapter.setLoading(false)
            }
        }
    }

    private fun observeBanners() {
        contentViewModel.getContentBanners(cityId, tabType).observe(viewLifecycleOwner) { state ->
            isLoading = false
            val banners = state.data?.result
            if (state.isSuccess && banners != null && banners.isNotEmpty()) {
                if (headerAdapter == null) {
                    headerAdapter = ContentHeaderAdapter(requireActivity(), clickListener)
                }
                headerAdapter!!.setBanners(banners)
                // Index 0 places the header above all items; the scroll to 0 then brings it into
                // view.
                concatAdapter.addAdapter(0, headerAdapter!!)
                rv_home_content.scrollToPosition(0)
                // The old decoration is removed first so that only one ContentItemDecoration stays
                // attached when the header is added.
                if (itemDecoration != null) rv_home_content.removeItemDecoration(itemDecoration!!)
                itemDecoration = ContentItemDecoration(requireContext(), 1)
                rv_home_content.addItemDecoration(itemDecoration!!)
                // Each banner with a non-zero adId gets a getAdInfo call, as content items do in
                // onContentLoaded.
                banners.forEach { ad ->
                    if (ad.adId != 0) contentViewModel.getAdInfo(ad.adId)
                }
            }
        }
    }

    // Item views carry their data in tag and their list position under
    // tag_custom_condition_position; each branch picks the screen to open and the category sent to
    // EventUtil.
    private fun onItemClick(v: View) {
        when (v.id) {
            R.id.cv_home_picture_fall, R.id.cl_home_multimap_article_root -> {
                val item = v.tag as ContentListResponse.ContentResult
                openContent(item.id, item.contentType)
                val position = v.getTag(R.id.tag_custom_condition_position)
                EventUtil.onEventWithParams(requireContext(),"shouye_neironglist_click",mapOf(
                    "content_fenlei" to "tuji",
                    "content_pindao" to tabType.toString(),
                    "content_paixu" to position.toString(),
                )
                )
            }
            R.id.cl_home_article_top_root, R.id.cl_three_image_article_root, R.id.cl_home_single_article_root -> {
                val item = v.tag as ContentListResponse.ContentResult
                openArticle(item.link, item.id)
                val position = v.getTag(R.id.tag_custom_condition_position)
                EventUtil.onEventWithParams(requireContext(),"shouye_neironglist_click",mapOf(
                    "content_fenlei" to "wenzhang",
                    "content_pindao" to tabType.toString(),
                    "content_paixu" to position.toString(),
                )
                )
            }
            R.id.cl_home_video_root -> {
                val item = v.tag as ContentListResponse.ContentResult
                openVideo(item.id, item.authorId)
                val position = v.getTag(R.id.tag_custom_condition_position)
                EventUtil.onEventWithParams(requireContext(),"shouye_neironglist_click",mapOf(
                    "content_fenlei" to "shipin",
                    "content_pindao" to tabType.toString(),
                    "content_paixu" to position.toString(),
                )
                )
            }
            R.id.cl_home_ad_video_root -> {
                // For ad videos the tag holds the URL string and the ad id sits under a separate
                // tag key.
                if (v.tag != null) {
                    openWebPage(v.tag as String)
                    reportAd(v.getTag(R.id.tag_custom_ad_id) as Int)
                }
            }
            R.id.cl_home_car_list_item_simple_root -> {
                val info = v.tag as ContentListResponse.SimpleCarInfo
                openCarStyle(info.csId)
            }
            R.id.cl_home_tab_bannner_root -> onBannerClick(v)
        }
    }

    // The ad is reported before branching, so banner types not listed below still report but open
    // nothing.
    private fun onBannerClick(v: View) {
        val banner = v.tag as ContentBannerListResponse.ContentBannerEntity
        reportAd(banner.adId)
        when (banner.contentType) {
            1 -> openContent(banner.contentId, banner.contentType)
            2 -> openVideo(banner.contentId, 0)
            3 -> openArticle(banner.link, banner.contentId)
            5 -> openWebPage(banner.link)
            8 -> openCarStyle(banner.contentId)
        }
    }

    private fun onRefresh() {
        refreshData()
    }

    // Clears the list and notifies the adapter before reloading, so stale rows disappear while the
    // new first page is requested.
    override fun refreshData() {
        page = 0
        hasMore = true
        contentList.clear()
        if (tabType == 12) pictureAdapter.notifyDataSetChanged() else contentAdapter.notifyDataSetChanged()
        loadInitialData()
    }

    // ========== 页面跳转 ==========
    private fun openArticle(url: String, id: Int) {
        // channel_code passes the current tab type to the article screen.
        val intent = Intent(context, ArticleContentActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("id", id)
        intent.putExtra("channel_code", tabType)
        startActivity(intent)
    }

    private fun openCarStyle(cId: Int) {
        val intent = Intent(activity, CarStyleInfoActivity::class.java)
        intent.putExtra("cId", cId)
        startActivity(intent)
    }

    private fun openContent(id: Int, type: Int) {
        // Content type 4 opens the short-video screen; every other type opens the picture viewer
        // with the tab type.
        if (type == 4) {
            val intent = Intent(context, ShortVideoActivity::class.java)
            intent.putExtra("videoId", id)
            startActivity(intent)
        } else {
            startActivity(
                FindPictureActivity.newIntent(requireContext(), id, type, tabType)
            )
        }
    }

    private fun openVideo(id: Int, authorId: Int) {
        val intent = Intent(context, VideoActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("author-id", authorId)
        intent.putExtra("content_channel_code", tabType)
        startActivity(intent)
    }

    private fun openWebPage(url: String) {
        // An empty URL is ignored, so banners or ads without a link do nothing.
        if (!TextUtils.isEmpty(url)) {
            val intent = Intent(activity, CommonWebActivity::class.java)
            intent.putExtra("url", url)
            startActivity(intent)
        }
    }

    // Subscriptions go through addDisposable. A city change refreshes only when the event carries
    // a non-empty city name, and go-to-top applies only to the tab whose type matches.
    private fun registerEvents() {
        addDisposable(RxBus.getInstance().observeType(ChangeCityEvent::class.java).subscribe({
            if (!TextUtils.isEmpty(it.cityName)) {
                cityId = it.cityId
                refreshData()
            }
        }, { it.printStackTrace() }))
        addDisposable(RxBus.getInstance().observeType(HomeGoTopEvent::class.java).subscribe({
            if (it.mTabType == tabType) rv_home_content.smoothScrollToPosition(0)
        }, { it.printStackTrace() }))
    }

    private fun setLoadingIndicator(active: Boolean) {
        // This file calls it only with false, after each content response.
        if (active) srl_home_content.autoRefresh() else srl_home_content.finishRefresh()
    }

    fun reportAd(adId: Int) {
        // Passes false as getAdInfo's second argument; zero ad ids are skipped.
        if (adId != 0) contentViewModel.getAdInfo(adId, false)
    }

    // Exposes a banner entity through the BannerInfo interface: title and image URL come straight
    // from the entity, plus its content type.
    class BannerData(private val mData: ContentBannerListResponse.ContentBannerEntity) : BannerInfo {

        override fun title(): String {
            return mData.title
        }

        fun contentType(): Int {
            return mData.contentType
        }

        override fun imageUrl(): String {
            return mData.picUrl
        }
    }

}
