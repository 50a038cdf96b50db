/*
 * Shows a paged list of mixed content items (articles, photo galleries, videos, cars, banners) for
 * one tab type, fetched through CarStyleInfoViewModel.searchContent and drawn by a
 * HomeContentAdapter inside a ConcatAdapter. When the view is created, the fragment reads the tab
 * type, resets paging, wires pull-to-refresh, builds the list and requests the first page.
 * refreshData resets paging and reloads; pull-to-refresh and a ChangeCityEvent from RxBus both
 * trigger it. The fragment and the adapter share contentList, so every change to it is followed by
 * notifyDataSetChanged. One click listener sends each item tap to an activity chosen by the tapped
 * view's id and logs an analytics event for most item kinds.
 */
package com.misaza.app.ui.car.fragment

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import banner.BannerData
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.misaza.app.R
import com.misaza.app.config.AppPrefs
import com.misaza.app.home.AbsHomeContentFragment
import com.misaza.app.home.adapter.ContentItemDecoration
import com.misaza.app.home.adapter.HomeContentAdapter
import com.misaza.app.rxbus.ChangeCityEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.ui.car.CarStyleInfoActivity
import com.misaza.app.ui.car.CarStyleInfoViewModel
import com.misaza.app.ui.content.FindPictureActivity
import com.misaza.app.ui.content.video.VideoActivity
import com.misaza.app.ui.viewmodels.StatisticViewModel
import com.misaza.app.ui.web.ArticleContentActivity
import com.misaza.app.ui.web.CommonWebActivity
import com.misaza.app.util.AppInfoUtils
import com.misaza.app.util.EventUtil
import com.misaza.datalibrary.data.entity.ContentBannerListResponse
import com.misaza.datalibrary.data.entity.ContentListResponse
import com.misaza.datalibrary.data.entity.StatisticItem
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.http.RequestState
import com.misaza.app.util.Base64Utils
import com.scwang.smart.refresh.layout.api.RefreshLayout

class NewsFragment : AbsHomeContentFragment() {
    /**
     * Set to true when a request starts and back to false when its result arrives.
     */
    private var loading = false
    /**
     * The same instance is handed to HomeContentAdapter in setupContentList. It is then only
     * cleared or appended in place, never reassigned.
     */
    private lateinit var contentList: MutableList<ContentListResponse.ContentResult>
    private lateinit var contentAdapter: HomeContentAdapter
    private lateinit var concatAdapter: ConcatAdapter
    private var itemDecoration: ContentItemDecoration? = null
    /**
     * Starts from the stored city and is overwritten by onCityChanged.
     */
    private var cityId = AppPrefs.getCityId()
    /**
     * Both delegates name the same ViewModel class in the same fragment scope, so they resolve to
     * one instance.
     */
    private val carStyleViewModel by viewModels<CarStyleInfoViewModel>()
    private val statisticViewModel by viewModels<StatisticViewModel>()
    private val carStyleInfoViewModel by viewModels<CarStyleInfoViewModel>()

    /**
     * 列表翻页参数：当前页、标签
     */
    private var page = 1
    /**
     * Replaced from the TAB_TYPE argument. If arguments exist without that key, getInt yields 0.
     */
    private var tabType = 1


    /**
     * 是否还有更多数据
     */
    private var hasMore = true

    /**
     * One shared listener for every item view; onItemClick tells the items apart by view id.
     */
    private val itemClickListener: View.OnClickListener = View.OnClickListener {
        onItemClick(it)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.news_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            tabType = it.getInt(TAB_TYPE)
        }
        // Instance fields outlive a destroyed view, so paging state is reset each time the view is
        // rebuilt.
        page = 1
        hasMore = true;
        contentList = mutableListOf()
        view.findViewById<SmartRefreshLayout>(R.id.srl_home_content).apply {
            // The layout's own load-more is switched off. In the code here, loadPage runs only on
            // view creation and on refresh.
            setEnableLoadMore(false)
            setEnableOverScrollBounce(false)
            setOnRefreshListener {
                onRefresh(it)
            }
        }
        // Must run after contentList is created and before loadPage, because onContentResult uses
        // contentAdapter.
        setupContentList()
        loadPage()
        registerCityListener()

    }

    /**
     * 恢复刷新
     */
    override fun refreshData() {
        // hasMore must be reset to true, or loadPage would return without requesting anything.
        page = 1
        hasMore = true
        contentList.clear()
        contentAdapter.notifyDataSetChanged()
        requestContent()
    }

    /**
     * Each call observes a new LiveData from searchContent, bound to viewLifecycleOwner. Once
     * hasMore is false, no request is made.
     */
    private fun loadPage() {
        if (!hasMore) {
            return
        }
        loading = true
        carStyleViewModel.searchContent(
            tabType,
            8, page
        ).observe(
            viewLifecycleOwner
        ) {
            onContentResult(it)
        }
    }

    /**
     * Example: a status 200 response with 5 items appends them, sets page to pageInfo.nextPage
     * and, since 5 < 11, clears hasMore. An empty result or a non-200 status stops the adapter's
     * loading state and shows the empty layout. A success with null data changes nothing beyond
     * the refresh indicator.
     */
    private fun onContentResult(state: RequestState<*>?) {
        loading = false;
        setLoadingIndicator(false)

        // The state must not be null; state!! throws if it is.
        if (state!!.isSuccess()) {
            // A ClassCastException is thrown if data is not an AbsResponse.
            val response = state.data as AbsResponse<*>?

            if (response != null) {
                if (response.responseHeader.status == 200 && response.response != null && (response.response as ContentListResponse).result != null) {
                    if (response.response.result!!.isNotEmpty()) {
                        requireView().findViewById<View>(R.id.layout_news_result_empty).visibility =
                            View.GONE
                        // This skips a batch only when every item is already present, which relies
                        // on ContentResult equality. A batch that only partly overlaps is appended
                        // whole.
                        if (!contentList.containsAll(response.response.result!!)) {
                            contentList.addAll(response.response.result!!)
                            contentAdapter.notifyDataSetChanged()
                        }
                        // The next request uses the page number the server reports, not a local
                        // increment.
                        page = response.pageInfo.nextPage

                        // A result of fewer than 11 items is taken as the last page. hasMore turns
                        // false, so later loadPage calls return at once until refreshData sets
                        // it back.
                        if (response.response.result!!.size < 11) {
                            hasMore = false
                            contentAdapter.setLoading(false)
                        }
                        return
                    }
                }

                contentAdapter.setLoading(false)
                requireView().findViewById<View>(R.id.layout_news_result_empty).visibility =
                    View.VISIBLE
            }
        } else if (state.isError()) {
            // On error, the adapter's loading state is stopped only when a message is present.
            if (state.message != null) {
                contentAdapter.setLoading(false)
            }
        }
    }

    private fun requestContent() {
        loadPage()
    }

    /**
     * Item views carry their bound entity in tag, except the ad video view, whose tag is a URL
     * string. The list position sits under tag_custom_condition_position, and a missing position
     * is logged as "null".
     */
    private fun onItemClick(view: View?) {
        when (view?.id) {
            R.id.cl_home_multimap_article_root -> {
                // The cast throws if the tag is not a ContentResult.
                val result = view.tag as ContentListResponse.ContentResult
                openPhotoGallery(result.id, result.contentType)
                val position = view.getTag(R.id.tag_custom_condition_position)
                EventUtil.onEventWithParams(
                    requireContext(),
                    "shouye_neironglist_click",
                    mapOf(
                        "content_fenlei" to "tuji",
                        "content_pindao" to tabType.toString(),
                        "content_paixu" to position.toString()
                    )
                )
            }
            R.id.cl_home_article_top_root -> {
                val result = view.tag as ContentListResponse.ContentResult
                openArticle(result.link, result.id)
                val position = view.getTag(R.id.tag_custom_condition_position)
                EventUtil.onEventWithParams(
                    requireContext(),
                    "shouye_neironglist_click",
                    mapOf(
                        "content_fenlei" to "wenzhang",
                        "content_pindao" to tabType.toString(),
                        "content_paixu" to position.toString()
                    )
                )
            }
            R.id.cl_three_image_article_root -> {
                val result = view.tag as ContentListResponse.ContentResult
                openArticle(result.link, result.id)
                val position = view.getTag(R.id.tag_custom_condition_position)
                EventUtil.onEventWithParams(
                    requireContext(),
                    "shouye_neironglist_click",
                    mapOf(
                        "content_fenlei" to "wenzhang",
                        "content_pindao" to tabType.toString(),
                        "content_paixu" to position.toString()
                    )
                )
            }
            R.id.cl_home_single_article_root -> {
                val result = view.tag as ContentListResponse.ContentResult
                openArticle(result.link, result.id)
                val position = view.getTag(R.id.tag_custom_condition_position)
                EventUtil.onEventWithParams(
                    requireContext(),
                    "shouye_neironglist_click",
                    mapOf(
                        "content_fenlei" to "wenzhang",
                        "content_pindao" to tabType.toString(),
                        "content_paixu" to position.toString()
                    )
                )
            }

            // A null tag makes the tap do nothing.
            R.id.cl_home_ad_video_root -> {
                view.tag?.let { tag -> openWebPage(tag as String) }
            }

            R.id.cl_home_video_root -> {
                val result = view.tag as ContentListResponse.ContentResult
                openVideo(result.id, result.authorId)
                val position = view.getTag(R.id.tag_custom_condition_position)
                EventUtil.onEventWithParams(
                    requireContext(),
                    "shouye_neironglist_click",
                    mapOf(
                        "content_fenlei" to "shipin",
                        "content_pindao" to tabType.toString(),
                        "content_paixu" to position.toString()
                    )
                )
            }

            // Car taps open the car style screen without logging an event.
            R.id.cl_home_car_list_item_simple_root -> {
                val car = view.tag as ContentListResponse.SimpleCarInfo
                openCarStyle(car.csId)
            }

            R.id.cl_home_tab_bannner_root -> {
                onBannerClick(view)
            }
        }
    }

    /**
     * Maps banner contentType to a screen: 1 gallery, 2 video with author id 0, 3 article, 5 web
     * page, 8 car style. Any other value is ignored.
     */
    private fun onBannerClick(view: View) {
        val banner = view.tag as ContentBannerListResponse.ContentBannerEntity
        when (banner.contentType) {
            1 -> openPhotoGallery(
                banner.contentId,
                banner.contentType
            )
            2 -> openVideo(banner.contentId, 0)
            3 -> openArticle(banner.link, banner.contentId)
            5 -> openWebPage(banner.link)
            8 -> openCarStyle(banner.contentId)
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }


    /**
     * The receiving activity reads the extras "url" and "id".
     */
    private fun openArticle(url: String, contentId: Int) {
        val intent = Intent(context, ArticleContentActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("id", contentId)
        startActivity(intent)
    }

    /**
     * The car style id is passed under the key "cId".
     */
    private fun openCarStyle(csId: Int) {
        val intent = Intent(activity, CarStyleInfoActivity::class.java)
        intent.putExtra("cId", csId)
        startActivity(intent)
    }

    private fun openPhotoGallery(contentId: Int, contentType: Int) {
        startActivity(
            FindPictureActivity.newIntent(
                requireContext(),
                contentId,
                contentType
            )
        )
    }

    /**
     * The author id travels under the hyphenated key "author-id".
     */
    private fun openVideo(contentId: Int, authorId: Int) {
        val intent = Intent(context, VideoActivity::class.java)
        intent.putExtra("id", contentId)
        intent.putExtra("author-id", authorId)
        startActivity(intent)
    }

    /**
     * A null or empty URL returns without starting anything.
     */
    private fun openWebPage(url: String?) {
        if (TextUtils.isEmpty(url)) return
        val intent = Intent(activity, CommonWebActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    /**
     * The subscription goes to the base class's addDisposable. Stream errors are only printed.
     */
    private fun registerCityListener() {
        addDisposable(
            RxBus.getInstance().observeType(ChangeCityEvent::class.java)
                .subscribe({ onCityChanged(it) }, { logError(it) })
        )
    }

    /**
     * Events with an empty city name are ignored. Otherwise the new city id is kept and the list
     * reloads from page 1.
     */
    private fun onCityChanged(event: ChangeCityEvent) {
        if (!TextUtils.isEmpty(event.cityName)) {
            cityId = event.cityId
            refreshData()
        }
    }

    private fun logError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * Only the false branch is used here; it ends the pull-to-refresh animation once a result
     * arrives.
     */
    private fun setLoadingIndicator(loading: Boolean) {
        if (loading) {
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_home_content).autoRefresh()
        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_home_content).finishRefresh()
        }
    }

    /**
     * The cast throws if the fragment is not attached. Inside this method, the local contentList
     * (the RecyclerView) shadows the field of the same name.
     */
    private fun setupContentList() {
        val activity = activity as Context
        contentAdapter = HomeContentAdapter(
            activity,
            page, "", contentList, itemClickListener,
            true
        )

        concatAdapter = ConcatAdapter(
            contentAdapter
        )
        val contentList = requireView().findViewById<RecyclerView>(R.id.rv_home_content)
        contentList.layoutManager = LinearLayoutManager(activity)
        contentList.adapter = concatAdapter
        itemDecoration = ContentItemDecoration(requireContext())
        contentList.addItemDecoration(itemDecoration!!)
    }


    /**
     * Adapts a banner entity to the BannerData interface by exposing its title, picture URL and
     * content type.
     */
    class BannerItem(private val entity: ContentBannerListResponse.ContentBannerEntity) :
        BannerData {
        override fun getTitle(): String {
            return entity.title
        }

        fun getContentType(): Int {
            return entity.contentType
        }

        override fun getPicUrl(): String {
            return entity.picUrl
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Builds one StatisticItem from device model, event key, parameters, current time, platform,
     * user id, open id, device id and app version. The user id is sent as an empty string when the
     * stored id is not positive.
     */
    fun trackEvent(eventKey: String, map: Map<String, Any>) {
        val userId = if (AppPrefs.getUserId() > 0) AppPrefs.getUserId().toString() else ""
        val statisticItem = StatisticItem(
            Build.MODEL,
            eventKey, map, System.currentTimeMillis(), "Android", userId,
            AppPrefs.getOpenId().toString(), "", AppPrefs.getDeviceId(), AppInfoUtils.getVersionName(requireContext())
        )
        // The event is sent as a JSON array of one item, encoded by Base64Utils and wrapped as
        // "data=...&ext".
        var list = ArrayList<StatisticItem>()
        list.add(statisticItem)

        val statisticStr = Base64Utils.encode(
            Gson().toJson(list)
        )
        carStyleInfoViewModel.saveKeyword("data=$statisticStr&ext")
    }

    /**
     * newInstance stores the tab type in the arguments, and onViewCreated reads it back under
     * TAB_TYPE.
     */
    companion object Factory {
        /**
         * 标记当前数据源类型
         */
        const val TAB_TYPE = "tab_type"

        fun newInstance(tabType: Int): NewsFragment {
            val fragment = NewsFragment()
            val bundle = Bundle()
            bundle.putInt(TAB_TYPE, tabType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
