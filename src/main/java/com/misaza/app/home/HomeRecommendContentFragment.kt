/*
 * Shows the recommended-content feed for one home channel, with a ConcatAdapter that stacks header
 * modules (content banners, home banners, car brands, periods) above a paged content list.
 * onViewCreated reads the channel arguments, builds the refresh layout and the list, starts the
 * header loads and the first content page, subscribes to RxBus events, and reports stored
 * exposures and the notification state. Paging runs through pageNum, hasMore and loadingMore,
 * which are shared by the scroll listener, pull-to-refresh and the city and go-top handlers; those
 * handlers reset the three values before they reload. After the page numbered 1 arrives, an
 * author-rank item can be inserted at contentIndex, and following an author edits that item in
 * place. The close and report options open a PopupWindow placed relative to the tapped view, and
 * choosing an option posts a shield record and removes the item.
 */
package com.misaza.app.home

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.misaza.app.R
import com.misaza.app.MisaZaApplication
import com.misaza.app.config.AppPrefs
import com.misaza.app.databinding.LayoutClosePopupBinding
import com.misaza.app.db.model.RecordSession
import com.misaza.app.home.adapter.CloseContentOptionAdapter
import com.misaza.app.home.adapter.HomeRecommendContentAdapter
import com.misaza.app.home.adapter.HomeRecommendContentItemDecoration
import com.misaza.app.home.adapter.HomeRecommendHeaderAdapter
import com.misaza.app.home.adapter.ReportOptionAdapter
import com.misaza.app.login.LoginActivity
import com.misaza.app.rxbus.ChangeCityEvent
import com.misaza.app.rxbus.HomeGoTopEvent
import com.misaza.app.rxbus.HomeUpdateChannelEvent
import com.misaza.app.rxbus.LoginEvent
import com.misaza.app.rxbus.RefreshTicketStateEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.rxbus.SetTopEvent
import com.misaza.app.ui.autoshow.AutoShowBeforeActivity
import com.misaza.app.ui.car.CarStyleInfoActivity
import com.misaza.app.ui.content.FindPictureActivity
import com.misaza.app.ui.content.SelfMediaWebActivity
import com.misaza.app.ui.content.VideoContentViewModel
import com.misaza.app.ui.content.video.VideoActivity
import com.misaza.app.ui.my.FollowedCreatorViewModel
import com.misaza.app.ui.viewmodels.StatisticViewModel
import com.misaza.app.ui.web.ArticleContentActivity
import com.misaza.app.ui.web.CommonWebActivity
import com.misaza.app.util.AppInfoUtils
import com.misaza.app.util.CacheUtils
import com.misaza.app.util.CommonUtils
import com.misaza.app.util.EventUtil
import com.misaza.app.util.HomePageExposeUtil
import com.misaza.app.util.SimpleToast
import com.misaza.app.util.StatusListener
import com.misaza.app.util.ToastUtils
import com.misaza.datalibrary.data.dao.ContentDao
import com.misaza.datalibrary.data.database.AppDatabase
import com.misaza.datalibrary.data.entity.ContentBannerListResponse
import com.misaza.datalibrary.data.entity.ContentListResponse
import com.misaza.datalibrary.data.entity.ContentListResponse.ContentResult
import com.misaza.datalibrary.data.entity.PeriodsListEntity.Period
import com.misaza.datalibrary.data.entity.RecAuthorRank
import com.misaza.datalibrary.data.entity.StatisticItem
import com.misaza.datalibrary.data.reponse.CloseOptionItem
import com.misaza.app.util.Base64Utils as Encoder
import kotlin.concurrent.thread
import kotlinx.android.synthetic.main.home_recommend_fragment.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Feed fragment for one tab; every network result arrives as LiveData observed with
 * viewLifecycleOwner, so callbacks stop with the view.
 */
class HomeRecommendContentFragment : AbsHomeContentFragment() {

    private val recommendViewModel: HomeRecommendContentViewModel by viewModels()
    private val homeContentViewModel: HomeContentViewModel by viewModels()
    private val statisticViewModel: StatisticViewModel by viewModels()

    /**
     * Assigned in onCreateView with ViewModelProvider(this), so it exists before any click can
     * reach followCreator.
     */
    private lateinit var creatorListViewModel: FollowedCreatorViewModel

    /**
     * Page number sent with the next content request. It is set to 1 on view creation and on each
     * reset, and replaced by pageInfo.nextPage after every non-empty page.
     */
    private var pageNum = 0
    /**
     * Stays 1 until onViewCreated reads the arguments. It filters go-top events and is passed to
     * requests and to detail screens.
     */
    private var channelCode = 1
    private var channelName = ""
    /**
     * Header loads and loadPeriods read this field, and the city-change handler overwrites it.
     * loadContentList reads the city from AppPrefs at call time instead.
     */
    private var cityId = AppPrefs.getCityId()

    /**
     * Position in contentList where the author-rank item (contentType 16) is inserted and later
     * read by follow handling. It starts at 10 and grows when a refresh prepends items after page
     * 1, so it keeps pointing at the same item.
     */
    private var contentIndex = 10
    /**
     * Becomes false once a page reports no next page. loadContentList then only shows a toast
     * until a handler sets it back to true.
     */
    private var hasMore = true

    /**
     * Set to true just before a content request and back to false by the response handlers; the
     * scroll listener starts no new page while it is true.
     */
    private var loadingMore = false
    /**
     * Assigned in onViewCreated before initRecyclerView. The same list object is handed to
     * HomeRecommendContentAdapter, and every change to it in this class is followed by a notify
     * call on that adapter.
     */
    internal lateinit var contentList: MutableList<ContentResult>
    private lateinit var contentAdapter: HomeRecommendContentAdapter
    private lateinit var contentHeaderAdapter: HomeRecommendHeaderAdapter

    /**
     * Created on first use by cacheContentData or loadContentFromCache.
     */
    private var gson: Gson? = null
    private var cachedUser: RecordSession? = null
    /**
     * DAO of stored content rows that are to be reported as exposed. It is read on a background
     * thread in onViewCreated and cleared at the end of each exposure report.
     */
    internal lateinit var homeRecommendDao: ContentDao

    /**
     * The close or report popup that is showing now; showClosePopup replaces it on each call, and
     * the option handlers and updatePopupPosition act on it.
     */
    private var closePopup: PopupWindow? = null
    /**
     * 0 when the popup sits above the anchor with the down arrow, 1 when it sits below with the up
     * arrow. updatePopupPosition uses it to pick the arrow view and to decide whether to move
     * popupY.
     */
    private var popupArrowState = 0
    /**
     * Screen offsets given to showAtLocation. popupY is shifted later when a popup placed above
     * its anchor grows.
     */
    private var popupX = 0
    private var popupY = 0
    /**
     * Stays true until the first successful content or author-rank response. While it is true, an
     * error falls back to loadContentFromCache, and the first non-empty page is written to the
     * cache.
     */
    private var firstLoad = true

    private val videoContentViewModel : VideoContentViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Created here rather than with a delegate; it is scoped to this fragment just like the
        // viewModels() fields.
        creatorListViewModel = ViewModelProvider(this)[FollowedCreatorViewModel::class.java]
        return inflater.inflate(R.layout.home_recommend_fragment, container, false)
    }

    companion object {
        private const val TAB_TYPE_KEY = "tab_type"
        private const val TAB_TYPE_NAME_KEY = "tab_type_name"
        /**
         * Stores the tab type and tab name in the arguments; onViewCreated copies them into
         * channelCode and channelName.
         */
        fun newInstance(tabType: Int, tabTypeName: String) =
            HomeRecommendContentFragment().apply {
                arguments = Bundle().apply {
                    putInt(TAB_TYPE_KEY, tabType)
                    putString(TAB_TYPE_NAME_KEY, tabTypeName)
                }
            }
    }

    /**
     * Builds one StatisticItem whose map holds OPEN as "1" or "0" and whose user id is empty when
     * AppPrefs returns -1. It serializes the list with Gson, encodes it with Encoder, and sends
     * "data=<encoded>&ext" through videoContentViewModel.saveUserData. For example, with
     * notifications enabled the map is {OPEN: "1"}.
     */
    private fun reportPushOpen(event: String, open:Boolean) {
        val items = arrayListOf<StatisticItem>()
        val map = mutableMapOf<String, Any>()
        map["OPEN"] = if(open) "1" else "0"
        items.add(
            StatisticItem(
                Build.MODEL,
                event,
                map, System.currentTimeMillis(), "Android",
                if (AppPrefs.getUserId() == -1) "" else "${AppPrefs.getUserId()}",
                AppPrefs.getPhoneNo().toString(), "", AppPrefs.getDeviceId(),
                AppInfoUtils.getVersionName(requireContext())
            )
        )
        Gson().toJson(items)

        videoContentViewModel.saveUserData("data=" + Encoder.encode(Gson().toJson(items)) + "&ext")
    }

    /**
     * Sends one StatisticItem per distinct content through the same data=...&ext path as
     * reportPushOpen. The HashSet drops duplicates by equals and loses list order. Callers run it
     * on a plain thread, so the DAO call below also stays off the main thread.
     */
    private fun reportContentExposure(event:String, contentList: List<ContentResult>) {

        // With an empty list nothing is sent and the stored rows are kept.
        if(contentList.isEmpty()) return

        val items = arrayListOf<StatisticItem>()
        val hashSet: HashSet<ContentResult?> = HashSet(contentList)

        hashSet.forEach {
            // Null entries in the set are skipped.
            if (it == null) return@forEach
            val map = mutableMapOf<String, Any>()
            map["CONTENT_ID"] = it.id
            map["CITY_ID"] = AppPrefs.getCityId()
            // Tag data ids are joined with commas; for labels with dataId 3 and 7 the value
            // becomes "3,7".
            if(it.labelList != null && it.labelList!!.isNotEmpty()){
                val sb = StringBuilder()
                it.labelList!!.forEach { labelItem ->
                    sb.append("${labelItem.dataId},")
                }
                // The loop leaves a trailing comma, which is dropped here; the isNotEmpty check
                // guarantees that at least one character exists.
                sb.deleteCharAt(sb.length - 1)
                map["CONTENT_TAG_ID"] = sb
            }
            // Car data ids are joined into CS_IDS the same way as the tag ids.
            if(it.carList != null && it.carList!!.isNotEmpty()){
                val sb = StringBuilder()
                it.carList!!.forEach { carItem ->
                    sb.append("${carItem.dataId},")
                }
                sb.deleteCharAt(sb.length - 1)
                map["CS_IDS"] = sb
            }

            items.add(
                StatisticItem(
                    Build.MODEL,
                    event,
                    map, System.currentTimeMillis(), "Android",
                    if (AppPrefs.getUserId() == -1) "" else "${AppPrefs.getUserId()}",
                    AppPrefs.getPhoneNo().toString(), "", AppPrefs.getDeviceId(),
                    AppInfoUtils.getVersionName(requireContext())
                )
            )
        }
        Gson().toJson(items)

        videoContentViewModel.saveUserData("data=" + Encoder.encode(Gson().toJson(items)) + "&ext")
        // Every stored row is deleted after any report, including the single-item reports made
        // while scrolling, so rows reported at start-up are not sent again on the next view
        // creation.
        homeRecommendDao.deleteAllContents()
    }

    /**
     * Each subscription goes through addDisposable, and each error handler only prints the stack
     * trace.
     */
    private fun registerRxEvents() {
        addDisposable(RxBus.getInstance().observeType(ChangeCityEvent::class.java)
            .subscribe({ event: ChangeCityEvent ->
                if (!TextUtils.isEmpty(event.cityName)) {
                    cityId = event.cityId
                    pageNum = 1
                    hasMore = true
                    contentList?.clear()
                    contentAdapter?.notifyDataSetChanged()
                    refreshData()
                    loadContentList(true)
                }
            }) { throwable: Throwable -> throwable.printStackTrace() })

        addDisposable(RxBus.getInstance().observeType(HomeGoTopEvent::class.java)
            .subscribe({ event: HomeGoTopEvent ->
                if (event.mTabType == channelCode) {
                    rv_home_recommend_content.smoothScrollToPosition(0)
                    pageNum = 1
                    hasMore = true
                    contentList.clear()
                    contentAdapter.notifyDataSetChanged()
                    refreshData()
                    loadContentList(true)
                }
            }) { throwable: Throwable -> throwable.printStackTrace() })

        // getPeriods takes the token, so the period header is reloaded after login and after a
        // successful ticket refresh.
        addDisposable(RxBus.getInstance().observeType(LoginEvent::class.java)
            .subscribe({
                loadPeriods()
            }) { throwable: Throwable -> throwable.printStackTrace() })
        addDisposable(RxBus.getInstance().observeType(RefreshTicketStateEvent::class.java).subscribe({ event ->
            if (event.isSuccess) {
                loadPeriods()
            }
        }) { throwable -> throwable.printStackTrace() })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cachedUser = (MisaZaApplication.getInstance() as MisaZaApplication).daoSession
        // The DAO must exist before the exposure thread below reads it.
        homeRecommendDao = AppDatabase.getDatabase(requireContext()).getDao()
        arguments?.let {
            channelCode = it.getInt(TAB_TYPE_KEY)
            channelName = it.getString(TAB_TYPE_NAME_KEY, "")
        }
        cityId = AppPrefs.getCityId()
        pageNum = 1
        hasMore = true
        // The list is created before initRecyclerView because the adapter takes it in its
        // constructor.
        contentList = arrayListOf()
        // The refresh layout and the adapters are set up before any load, since the load callbacks
        // call finishRefresh and the adapters.
        initRefresh()
        initRecyclerView()
        loadAll()
        // Requests page 1 with refresh set to true, so the results go in at the top of the empty
        // list and end the refresh indicator.
        loadContentList(true)
        registerRxEvents()
        // 上报本地保存的已曝光内容
        thread {
            val all = homeRecommendDao.getAllContents()
            if (all.isNotEmpty()) {
                reportContentExposure("app-content-through", all)
            }
        }

        // The push-open report carries whether notifications are enabled for the app right now.
        reportPushOpen("app-push-open", CommonUtils.isNotificationEnabled(requireContext()))
    }

    /**
     * Serializes the first page on Dispatchers.IO inside recommendViewModel's scope and stores it
     * under "recommend-content", the same key that loadContentFromCache reads.
     */
    private fun cacheContentData(contents: List<ContentResult>) {
        recommendViewModel.viewModelScope.launch(Dispatchers.IO) {
            if (gson == null) {
                gson = Gson()
            }
            gson?.let {
                val json = it.toJson(contents)
                CacheUtils.put("recommend-content", json)
            }
        }
    }

    /**
     * Reloads only the header sections; the callers that also need content call loadContentList
     * afterwards.
     */
    override fun refreshData() {
        loadAll()
    }

    private fun initRecyclerView() {
        contentAdapter = HomeRecommendContentAdapter(
            activity as Context, pageNum, channelName, contentList, itemClickListener
        )
        contentHeaderAdapter = HomeRecommendHeaderAdapter(activity as Context)
        contentHeaderAdapter.setOnItemClickListener(itemClickListener)
        // The header adapter comes first, so content rows start after its rows in the combined
        // list.
        val adapter = ConcatAdapter(contentHeaderAdapter, contentAdapter)
        rv_home_recommend_content.layoutManager = LinearLayoutManager(activity)
        rv_home_recommend_content.adapter = adapter
        rv_home_recommend_content.addItemDecoration(
            HomeRecommendContentItemDecoration(activity as Context, 1)
        )
        rv_home_recommend_content.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                // A new page is requested only after scrolling stops, while no request is pending
                // and the last visible position equals contentList.size + 1. For example, with 24
                // items the next page starts when position 25 is the last one visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loadingMore) {
                    val lastVisibleItemPosition: Int =
                        linearLayoutManager.findLastVisibleItemPosition()
                    if (lastVisibleItemPosition == contentList.size + 1) {
                        loadContentList(false)
                    }
                }
            }
        })

        HomePageExposeUtil().attach(rv_home_recommend_content,
            object : StatusListener {
                override fun onStatusChanged(isUp: Boolean, index: Int) {
                    // The index from HomePageExposeUtil is used directly into contentList.
                    if(contentList.isEmpty()) return
                    // An item that moves up into view is reported on its own thread, except
                    // author-rank items.
                    if (isUp) {
                        // 作者推荐列表不做曝光上报
                        if (contentList[index].contentType != 16) {
                            thread {
                                reportContentExposure("app-home_index_exposure", arrayListOf(contentList[index]))
                            }
                        }
                    }
                }

                override fun onVisibilityChanged(isVisible: Boolean) {
                }
            })
    }

    /**
     * Dims the activity window behind the close popup; it is set to 0.6 when the popup is shown
     * and back to 1 when it is dismissed.
     */
    private fun setWindowAlpha(alpha: Float) {
        val lp = requireActivity().window.attributes
        lp.alpha = alpha
        requireActivity().window.attributes = lp
    }

    private fun initRefresh() {
        val refreshLayout = srl_home_recommend
        // The layout's own load-more is off because paging comes from the scroll listener.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener {
            refreshData()
            // pageNum is not reset here, so a pull requests the current next page and, with
            // refreshLayChange set, puts its results above a marker item at the top.
            loadContentList(true, true)
        }
    }

    private fun loadBanners() {
        recommendViewModel.getContentBanners(cityId, channelCode).observe(viewLifecycleOwner) { c ->
            loadingMore = false
            if (c.isSuccess()) {
                c.data?.let { data ->
                    contentHeaderAdapter.setContentBannerResponse(data)
                    for (item in data.result!!) {
                        // Ad info is requested for each banner that has a non-zero adId.
                        if (item.adId != 0) {
                            homeContentViewModel.getAdInfo(item.adId)
                        }
                    }
                }
            }
        }
    }

    private fun loadContentList(refresh: Boolean, refreshLayChange: Boolean = false) {
        // Once the last page is reached, every call only shows a toast and ends a pull-to-refresh.
        // The city and go-top handlers set hasMore back to true before calling.
        if (!hasMore) {
            SimpleToast.show("没有更多内容了")
            if (refresh) srl_home_recommend.finishRefresh()
            return
        }
        // Stays true until a success or error emission clears it.
        loadingMore = true
        recommendViewModel.getContentList(
            AppPrefs.getToken(), AppPrefs.getCityId(), channelCode, pageNum, 12
        ).observe(viewLifecycleOwner) { c ->
            if (c.isSuccess()) {
                // firstLoad is read before it is cleared so that only the first successful page is
                // cached.
                val wasFirstLoad = firstLoad
                firstLoad = false
                loadingMore = false
                if (refresh) srl_home_recommend.finishRefresh()
                c.data?.let { data ->
                    if (data.responseHeader.status == 200 && data.response != null) {
                        val response: ContentListResponse = data.response
                        if (response.result != null && response.result!!.isNotEmpty()) {
                            if (wasFirstLoad) {
                                //缓存首屏数据
                                cacheContentData(response.result!!)
                            }
                            val contentList = this.contentList
                            // If every returned item is already in the list (by equals), nothing
                            // is added, but pageNum and the tracking below still advance.
                            if (!contentList.containsAll(response.result!!)) {
                                if (refresh) {
                                    if (refreshLayChange) {
                                        // Existing items with contentType 1000 are removed and one
                                        // new one is placed at index 0, so the list holds at most
                                        // one. contentIndex grows only when none existed before
                                        // and pageNum is not 1.
                                        val hadMarker = contentList.any { it.contentType == 1000 }
                                        contentList.removeAll {
                                            it.contentType == 1000
                                        }

                                        val contentResult = ContentResult()
                                        contentResult.contentType = 1000
                                        contentList.add(0, contentResult)
                                        if (pageNum != 1 && !hadMarker) {
                                            contentIndex++
                                        }
                                    }

                                    // The results are inserted at 0 after the marker, so they sit
                                    // above it. Example: pageNum 2, no earlier marker, 12 results
                                    // gives contentIndex 10 → 11 → 23.
                                    contentList.addAll(0, response.result!!)
                                    contentAdapter.notifyDataSetChanged()
                                    if (pageNum != 1) {
                                        contentIndex += response.result!!.size
                                    }
                                    // The count toast appears only while the home tab is not
                                    // hidden and recommendation status is on.
                                    if (!HomeFragment.isHidden && AppPrefs.isRecommendStatus() && response.result != null) {
                                        ToastUtils.showShort("为您推荐了${response.result!!.size}条内容")
                                    }
                                    srl_home_recommend.finishRefresh()

                                    for (item in response.result!!) {
                                        if (item.adId != 0) {
                                            homeContentViewModel.getAdInfo(item.adId)
                                        }
                                    }

                                } else {
                                    // Further pages are appended at the end, and SetTopEvent(true,
                                    // channelCode) is posted on the bus.
                                    contentList.addAll(response.result!!)
                                    contentAdapter.notifyDataSetChanged()
                                    RxBus.getInstance().post(
                                        SetTopEvent(true, channelCode)
                                    )
                                }
                            }
                            // pageNum still holds the page that was just requested, because it is
                            // replaced on the next line; the author rank is requested only after
                            // page 1.
                            if (pageNum == 1) {
                                loadAuthorRank()
                            }
                            pageNum = data.pageInfo.nextPage
                            // When the server reports no next page, paging stops and the loading
                            // row is hidden.
                            if (!data.pageInfo.hasNextPage) {
                                hasMore = false
                                contentAdapter.updateLoading(false)
                            }

                            val param = mutableMapOf<String, Any>()
                            param["CONTENT_CHANNEL_NAME"] = channelName
                            // PAGE_NUM carries the updated value, the page to request next, not
                            // the page just shown.
                            param["PAGE_NUM"] = pageNum
                            statisticViewModel.trackEvent("app-index-next-click", param)
                        }
                    } else {
                        contentAdapter.updateLoading(false)
                    }
                }
            } else if (c.isError()) {
                loadingMore = false
                if (refresh) srl_home_recommend.finishRefresh()
                // Only a failure before any success falls back to the cached first page.
                if (firstLoad) {
                    loadContentFromCache()
                }
            }
        }
    }

    /**
     * Launches in recommendViewModel's scope and parses the JSON stored under "recommend-content"
     * into an ArrayList<ContentResult> with a TypeToken.
     */
    private fun loadContentFromCache() {
        recommendViewModel.viewModelScope.launch {
            if (gson == null) {
                gson = Gson()
            }
            gson?.let {
                val list: ArrayList<ContentResult> = it.fromJson<ArrayList<ContentResult>>(
                    CacheUtils.get("recommend-content"),
                    object : TypeToken<ArrayList<ContentResult?>?>() {}.type
                )
            }
        }
    }

    /**
     * Starts four independent header requests; their results arrive in any order, and each updates
     * its own header section.
     */
    private fun loadAll() {
        loadBanners()
        loadHeaderBanners()
        loadPeriods()
        loadCarBrands()
    }

    private fun loadHeaderBanners() {
        // The banner result is handed to the header adapter only when it is non-null; an error
        // ends the pull-to-refresh indicator.
        recommendViewModel.getHomeBanner(cityId)
            .observe(viewLifecycleOwner) { response ->
                if (response!!.isSuccess()) {
                    if (response.data?.response != null) {
                        response.data?.response?.result?.let { contentHeaderAdapter.setBannerResult(
                            response.data?.response?.result
                        ) }
                    }
                } else if (response.isError()) {
                    srl_home_recommend.finishRefresh()
                }
            }
    }

    private fun loadCarBrands() {
        // Sends the device id and cityId; an error ends the refresh indicator, and a non-null
        // response replaces the car-brand header data.
        recommendViewModel.getHorizontalCarBrands(AppPrefs.getDeviceId(), cityId)
            .observe(viewLifecycleOwner) { response ->
                if (response!!.isSuccess()) {
                    if (response.data?.response != null) {
                        contentHeaderAdapter.setCarBrandEntity(response.data?.response)
                    }
                } else if (response.isError()) {
                    srl_home_recommend.finishRefresh()
                }
            }
    }

    private fun loadPeriods() {
        recommendViewModel.getPeriods(cityId, AppPrefs.getToken())
            .observe(viewLifecycleOwner) { response ->
                if (response.isSuccess()) {
                    if (response.data?.response != null) {
                        response.data?.response?.result?.let {
                            contentHeaderAdapter.setPeriodsListEntity(response.data?.response)
                        }
                    }
                } else if (response.isError()) {
                }
            }
    }

    /**
     * Without refresh, it requests 8 authors and inserts a contentType 16 item at contentIndex.
     * With refresh, it sends the ids already in that item, for example "4,9,15", requests 1
     * author, and replaces the author at index with the result.
     */
    private fun loadAuthorRank(refresh: Boolean = false, index: Int = 0) {
        var ids = ""

        if (refresh) {
            val list: ArrayList<Int> = arrayListOf()
            // This path reads contentList at contentIndex, so it relies on the author-rank item
            // sitting there.
            for (i in 0 until contentList?.get(contentIndex)?.recAuthorRank!!.size) {
                list.add(contentList?.get(contentIndex)?.recAuthorRank!![i].id)
            }
            ids = list.joinToString(",").toString()
        }

        recommendViewModel.getRecAuthorRank(1, ids, if (refresh) 1 else 8)
            .observe(viewLifecycleOwner) { response ->
                if (response.isSuccess()) {
                    // Like a content success, this clears firstLoad and loadingMore.
                    firstLoad = false
                    loadingMore = false
                    response.data?.let { data ->
                        if (data.responseHeader.status == 200 && data.response != null) {
                            if (data.response.result != null && data.response.result!!.isNotEmpty()) {

                                if (!refresh) {
                                    val contentResult = ContentResult(
                                        contentType = 16,
                                        recAuthorRank = data.response.result?.toMutableList()
                                    )

                                    // The item is inserted only when the list is longer than
                                    // contentIndex; with 12 items and contentIndex 10 it goes in
                                    // at 10, and with 8 items it is dropped.
                                    if (contentList.size > contentIndex) {
                                        contentList.add(contentIndex, contentResult)
                                        contentAdapter.notifyDataSetChanged()
                                    }
                                } else {
                                    contentList?.get(contentIndex)?.recAuthorRank?.removeAt(index)
                                    contentList?.get(contentIndex)?.recAuthorRank?.addAll(index, data.response.result!!)
                                    contentAdapter?.notifyRecAuthorChanged(index)
                                }
                            }
                        } else {
                            // On a non-200 status or missing response, the author at index is
                            // removed if the item at contentIndex has an author list.
                            if (contentList?.getOrNull(contentIndex)?.recAuthorRank != null) {
                                contentList?.get(contentIndex)?.recAuthorRank?.removeAt(index)
                                contentAdapter?.notifyRecAuthorItemRemoved(index)
                            }
                        }
                    }
                } else if (response.isError()) {
                    loadingMore = false
                    if (firstLoad) {
                        loadContentFromCache()
                    }
                }
            }
    }

    /**
     * Shows a loading state while the request is pending. For type 1 it reports success and then
     * replaces or removes the followed author in the item at contentIndex; any other type only
     * shows a toast.
     */
    private fun followCreator(authorId: Int, type: Int, followStatus: Int, position: Int) {
        creatorListViewModel.updateFollowStatus(AppPrefs.getToken(), authorId, type)
            .observe(viewLifecycleOwner) { c ->
                if (c.isLoading()) {
                    showLoading()
                } else if (c.isSuccess()) {
                    dismissLoading()
                    if (type == 1) {
                        ToastUtils.showShort("关注成功")
                        val recAuthorRank = contentList[contentIndex].recAuthorRank
                        // 推荐作者足够多时换一个新作者，否则直接移除
                        if ((recAuthorRank?.size ?: 0) >= 7) {
                            loadAuthorRank(true, position)
                        } else {
                            contentList[contentIndex].recAuthorRank?.removeAt(position)
                            contentAdapter.notifyRecAuthorItemRemoved(position)
                            // Once no authors are left, the whole author-rank item is removed from
                            // the feed.
                            if (contentList[contentIndex].recAuthorRank == null
                                || contentList[contentIndex].recAuthorRank!!.size == 0
                            ) {
                                contentList.removeAt(contentIndex)
                                contentAdapter.notifyDataSetChanged()
                            }
                        }
                    } else {
                        showToast("已取消关注")
                    }
                } else if (c.isError()) {
                    c.message?.let { showToast(it) }
                    dismissLoading()
                }
            }
    }

    /**
     * One listener serves both adapters; onItemClick dispatches on the clicked view's id, and each
     * view's tag carries the object it shows.
     */
    private val itemClickListener: View.OnClickListener = View.OnClickListener { view -> onItemClick(view) }

    /**
     * Each branch casts v.tag to the type its row binds. The content branches open a screen, log
     * shouye_neironglist_click with a category and the position tag as a string, then call openAd.
     */
    private fun onItemClick(v: View) {
        when (v.id) {
            R.id.cl_home_banner_root -> onBannerClick(v)
            R.id.cl_home_recommend_video_root -> {
                (v.tag as ContentResult).also { content ->
                    startVideo(content.id, content.authorId)
                    val position = v.getTag(R.id.tag_custom_condition_position)
                    EventUtil.onEventWithParams(requireContext(), "shouye_neironglist_click", mapOf(
                        "content_fenlei" to "shipin", "content_pindao" to "0", "content_paixu" to
                                position.toString()
                    ))
                    openAd(content.adId)
                }
            }
            R.id.cl_home_recommend_images_root -> {
                (v.tag as ContentResult).also {
                    startFindPicture(it.id, it.contentType)
                    val position = v.getTag(R.id.tag_custom_condition_position)
                    EventUtil.onEventWithParams(requireContext(), "shouye_neironglist_click", mapOf(
                        "content_fenlei" to "tuji", "content_pindao" to "0", "content_paixu" to
                                position.toString()
                    ))
                    openAd(it.adId)
                }
            }
            R.id.cl_home_recommend_single_image_article_root, R.id.cl_recommend_three_image_article_root, R.id.cl_home_recommend_top_article_root -> {
                (v.tag as ContentResult).also {
                    openArticle(it.link, it.id)
                    val position = v.getTag(R.id.tag_custom_condition_position)
                    EventUtil.onEventWithParams(requireContext(), "shouye_neironglist_click", mapOf(
                        "content_fenlei" to "wenzhang", "content_pindao" to "0", "content_paixu" to
                                position.toString()
                    ))
                    openAd(it.adId)
                }
            }
            R.id.cl_home_car_list_item_simple_root -> {
                (v.tag as ContentListResponse.SimpleCarInfo).also {
                    startCarStyleInfo(it.csId)
                }
            }
            // The tag may be null, in which case no page opens; the ad id comes from a separate
            // tag that is cast to Int.
            R.id.cl_home_recommend_ad_root -> {
                if (v.tag != null) {
                    (v.tag as String).also {
                        openWebUrl(it)
                    }
                }
                openAd(v.getTag(R.id.tag_custom_ad_id) as Int)
            }
            R.id.cl_home_rec_author_list_item_root -> {
                startActivity(
                    Intent(
                        requireActivity(), SelfMediaWebActivity::class.java
                    ).putExtra("url", (v.tag as RecAuthorRank.Result).h5Url)
                )
            }
            // Following needs a non-empty token; otherwise the login screen opens. A null
            // followStatus is passed as 1.
            R.id.ib_home_rec_author_subscribe -> {
                if (isLoggedIn()) {
                    (v.tag as RecAuthorRank.Result).also {
                        val position = v.getTag(R.id.tag_custom_condition_position) as Int
                        followCreator(it.id, 1, it.followStatus?:1, position)
                    }
                } else {
                    startLogin()
                }
            }

            // The close icon and the more area both fetch the shield options, then open the popup
            // for that content.
            R.id.iv_home_recommend_item_close, R.id.cl_home_recommend_more_root -> {
                (v.tag as ContentResult).also {
                    loadCloseOptions(v, it)
                }
            }
            // 车系入口，tag 为车系 id
            2131362969 -> {
                startCarStyleInfo(v.tag as Int)
            }
            R.id.tv_item_auto_show_before_switch_city -> {
                RxBus.getInstance().post(
                    HomeUpdateChannelEvent(12)
                )
            }
            R.id.sc_container -> {
                openPeriod(v.tag as Period)
            }
        }
    }

    /**
     * openAd runs before routing on contentType; types 1, 2, 3, 5 and 8 each have a screen, and
     * any other type opens the link only when it is not empty. Example: type 2 starts the video
     * with authorId 0.
     */
    private fun onBannerClick(v: View) {
        (v.tag as ContentBannerListResponse.ContentBannerEntity).also {
            openAd(it.adId)
            when (it.contentType) {
                1 -> {
                    startFindPicture(it.contentId, it.contentType)
                }
                2 -> {
                    startVideo(it.contentId)
                }
                3 -> {
                    openArticle(it.link, it.contentId)
                }
                5 -> {
                    openWebUrl(it.link)
                }
                8 -> {
                    startCarStyleInfo(it.contentId)
                }
                else -> {
                    if (!TextUtils.isEmpty(it.link)) {
                        openWebUrl(it.link)
                    }
                }
            }
        }
    }

    /**
     * The detail screen receives the content id, its link and this tab's channelCode.
     */
    private fun openArticle(url: String?, id: Int) {
        startActivity(
            Intent(
                context, ArticleContentActivity::class.java
            ).also {
                it.putExtra("url", url)
                it.putExtra("id", id)
                it.putExtra("channel_code", channelCode)
            })
    }

    private fun openPeriod(periodInfo: Period) {
        requireActivity().startActivity(
            AutoShowBeforeActivity.create(
                requireActivity(), periodInfo.periodsId, periodInfo.title,
                periodInfo.isDynamic == 1, periodInfo.beginTime, periodInfo.status == 3
            )
        )
    }

    /**
     * authorId defaults to 0, which banner clicks use.
     */
    private fun startVideo(id: Int, authorId: Int = 0) {
        startActivity(Intent(
            context, VideoActivity::class.java
        ).also {
            it.putExtra("id", id)
            it.putExtra("author-id", authorId)
            it.putExtra("content_channel_code", channelCode)
        })
    }

    /**
     * A null or empty URL opens nothing.
     */
    private fun openWebUrl(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            startActivity(
                Intent(
                    activity, CommonWebActivity::class.java
                ).also {
                    it.putExtra("url", url)
                })
        }
    }

    private fun startFindPicture(id: Int, contentType: Int) {
        startActivity(
            FindPictureActivity.newIntent(
                requireContext(), id, contentType, channelCode
            )
        )
    }

    private fun startCarStyleInfo(csId: Int) {
        startActivity(Intent(activity, CarStyleInfoActivity::class.java).also {
            it.putExtra("cId", csId)
        })
    }

    /**
     * A zero id is skipped. Click paths call getAdInfo with false as the second argument, while
     * the load paths use the one-argument form.
     */
    fun openAd(adId: Int) {
        if (adId != 0) {
            homeContentViewModel.getAdInfo(adId, false)
        }
    }

    /**
     * Login state is judged only by a non-empty token in AppPrefs.
     */
    private fun isLoggedIn(): Boolean {
        return !TextUtils.isEmpty(AppPrefs.getToken())
    }

    private fun startLogin() {
        requireActivity().startActivity(
            Intent(
                requireActivity(), LoginActivity::class.java
            )
        )
    }

    private fun bindPeriodClick(v: View, period: Period) {
        v.setOnClickListener { openPeriod(period) }
    }

    /**
     * The shield options are fetched on every tap; a null response shows no popup.
     */
    private fun loadCloseOptions(v: View, content: ContentResult) {
        recommendViewModel.getShieldInfo().observe(viewLifecycleOwner) { response ->
            if (response != null) {
                showClosePopup(v, content, response.response.result)
            }
        }
    }

    /**
     * Builds the option list, measures it at most 345dp wide with unbounded height, and sizes the
     * PopupWindow to the list height plus the arrow height. It then places the popup above or
     * below the tapped view.
     */
    private fun showClosePopup(v: View, content: ContentResult, result: List<CloseOptionItem>?) {
        val binding = LayoutClosePopupBinding.inflate(LayoutInflater.from(context))
        binding.listView.adapter = CloseContentOptionAdapter(
            requireContext(), result.orEmpty()
        ) { view -> onCloseOptionClick(binding, this, content, view) }

        binding.listView.measure(
            View.MeasureSpec.makeMeasureSpec(
                QMUIDisplayHelper.dp2px(context, 345),
                View.MeasureSpec.AT_MOST
            ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        binding.arrowImage.measure(0, 0)

        closePopup = PopupWindow(
            binding.root, QMUIDisplayHelper.dp2px(context, 345),
            binding.listView.measuredHeight + binding.arrowImage.measuredHeight
        )
        // With focus and outside touch enabled, a tap outside dismisses the popup, and the dismiss
        // listener restores the window alpha.
        closePopup?.isFocusable = true
        closePopup?.isOutsideTouchable = true
        closePopup?.setOnDismissListener {
            setWindowAlpha(1f)
        }
        setWindowAlpha(0.6f)

        val loc = IntArray(2)
        v.getLocationOnScreen(loc)

        val width: Int = QMUIDisplayHelper.getScreenWidth(context)
        val height: Float = closePopup?.height?.toFloat() ?: 0f
        val statusBarHeight: Float = QMUIDisplayHelper.getStatusBarHeight(context).toFloat()
        val descPhotoWidth: Float = QMUIDisplayHelper.dp2px(context, 88).toFloat()

        // Distance from the anchor's horizontal center to the screen's right edge; v.x is the
        // view's position inside its parent.
        val arrowOffset: Float =
            width.toFloat() - v.x - v.width / 2
        // Example: with width 1080, popup width 900, v.x 900 and v.width 60, arrowOffset is 150
        // and xOff is 150 - 90 = 60. It is never below QMUIDisplayHelper.dp2px(context, 15).
        val xOff: Float =
            Math.max(arrowOffset - (width - (closePopup?.width ?: 0)) / 2, QMUIDisplayHelper.dp2px(context, 15).toFloat())

        // Centers the popup horizontally on the screen.
        popupX =  (width - (closePopup?.width ?: 0)) / 2

        // The popup goes above the anchor, with a down arrow, only when the anchor's screen top
        // leaves room for the popup height, the status bar height, QMUIDisplayHelper.dp2px(context, 88) and the
        // anchor height. Otherwise it opens below the anchor.
        if ((loc[1] > height + (statusBarHeight + descPhotoWidth) + v.height)) {
            // The popup's bottom edge lines up with the anchor's top on screen.
            popupY = loc[1] - (closePopup?.height ?: 0)
            //弹窗箭头向下
            binding.arrowImage.visibility = View.VISIBLE
            binding.arrowUpImage.visibility = View.GONE
            // A negative translation moves the arrow to the left by xOff.
            binding.arrowImage.translationX = 0 - xOff
            popupArrowState = 0
        } else {
            // The popup's top edge lines up with the anchor's bottom.
            popupY = loc[1] + v.height
            //弹窗箭头向上
            binding.arrowImage.visibility = View.GONE
            binding.arrowUpImage.visibility = View.VISIBLE
            binding.arrowUpImage.translationX = 0 - xOff
            popupArrowState = 1
        }
        com.blankj.ALog.d(" $popupX $popupY")
        closePopup?.showAtLocation(v, Gravity.NO_GRAVITY, popupX, popupY)
    }

    /**
     * Option id 3 switches the popup to its report sub-list and resizes it. Any other option
     * dismisses the popup, posts a shield record with type set to the option id (option 5 sends
     * type 5), and removes the content.
     */
    private fun onCloseOptionClick(
        binding: LayoutClosePopupBinding, fragment: HomeRecommendContentFragment,
        content: ContentResult, view: View
    ) {
        val item = view.tag as CloseOptionItem
        when (item.id) {
            3 -> {
                binding.reportListView.adapter = ReportOptionAdapter(
                    fragment.requireContext(), item.child
                ) { view -> onReportOptionClick(binding, fragment, content, item, view) }
                binding.listView.visibility = View.GONE
                binding.reportListView.visibility = View.VISIBLE

                //必须先测量，才有具体的长宽度值
                binding.reportListView.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        QMUIDisplayHelper.dp2px(fragment.context, 345),
                        View.MeasureSpec.AT_MOST
                    ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                fragment.updatePopupPosition()
            }
            else -> {
                fragment.closePopup?.dismiss()
                val params: MutableMap<String, Any> = LinkedHashMap()
                params["deviceId"] = AppPrefs.getDeviceId()
                params["contentId"] = content.id
                params["authorId"] = content.authorId
                params["type"] = item.id
                if (!TextUtils.isEmpty(AppPrefs.getToken())) {
                    // The token is added only when the user is logged in.
                    params["token"] = AppPrefs.getToken()
                }
                fragment.recommendViewModel.postShieldRecord(params)
                fragment.removeContent(content)
            }
        }
    }

    /**
     * The back arrow returns to the option list and resizes the popup. Any other row posts the
     * parent option's id as type and the row's tag string as reason, then removes the content.
     */
    private fun onReportOptionClick(
        binding: LayoutClosePopupBinding, fragment: HomeRecommendContentFragment,
        content: ContentResult, parent: CloseOptionItem, view: View
    ) {
        when (view.id) {
            R.id.iv_item_option_title_back -> {
                binding.listView.visibility = View.VISIBLE
                binding.reportListView.visibility = View.GONE
                fragment.updatePopupPosition()
            }
            else -> {
                fragment.closePopup?.dismiss()
                val params: MutableMap<String, Any> = LinkedHashMap()
                params["deviceId"] = AppPrefs.getDeviceId()
                params["contentId"] = content.id
                params["authorId"] = content.authorId
                params["type"] = parent.id
                params["reason"] = view.tag as String

                if (!TextUtils.isEmpty(AppPrefs.getToken())) {
                    params["token"] = AppPrefs.getToken()
                }
                fragment.recommendViewModel.postShieldRecord(params)
                fragment.removeContent(content)
            }
        }
    }

    /**
     * The index is read before removal, so notifyItemRemoved gets the old position within the
     * content adapter.
     */
    private fun removeContent(content: ContentResult) {
        val position = contentList!!.indexOf(content)
        contentList!!.remove(content)
        contentAdapter!!.notifyItemRemoved(position)
    }

    /**
     * Shows a centered dialog 80% as wide as the default display (1080 px gives 864) with the
     * ticket number, and loads a QR image built from ticketCode and periodsId with Glide.
     */
    private fun showTicketDialog(ticketCode: Long, periodsId: Int) {
        val view: View =
            LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_home_page, null)
        val decorDialog = Dialog(requireActivity())
        decorDialog.show()
        val window = decorDialog.window ?: return
        val layoutParams: WindowManager.LayoutParams? = window.attributes
        val display: Display = window.windowManager.defaultDisplay // 获取屏幕宽、高度
        layoutParams?.width = (display.width * 0.8).toInt() // 宽度设置为屏幕的0.8
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams?.gravity = Gravity.CENTER
        window.attributes = layoutParams
        window.setContentView(view)
        decorDialog.setCanceledOnTouchOutside(true)
        window.setBackgroundDrawableResource(R.color.translucent)
        view.findViewById<TextView>(R.id.tv_ticketCode).text = "票号：$ticketCode"
        Glide.with(requireActivity())
            .load("https://m.ticket-host.example/qiandao/ticket/generate/qrcode?ticketCode=$ticketCode&codeType=4&periodsId=$periodsId")
            .into(view.findViewById<ImageView>(R.id.iv_qrCode))
        // The details button only closes the dialog.
        view.findViewById<ImageView>(R.id.iv_ticketDetailsButton).setOnClickListener {
            decorDialog.dismiss()
        }
    }

    /**
     * Recomputes the height as the arrow height plus whichever list is visible. Above the anchor,
     * popupY moves up by the growth so the bottom stays on the anchor: base 600 and new 800 move
     * it up by 200. Below the anchor, only the size changes.
     */
    private fun updatePopupPosition() {
        val baseHeight = closePopup?.height ?: 0
        val optionListView = closePopup?.contentView?.findViewById<RecyclerView>(R.id.rv_close_popup_list)
        val reportListView = closePopup?.contentView?.findViewById<RecyclerView>(R.id.rv_close_popup_report_list)
        val arrowImage: ImageView?
        if (popupArrowState == 0) {
            arrowImage = closePopup?.contentView?.findViewById(R.id.img_close_popup_arrow)
        } else {
            arrowImage = closePopup?.contentView?.findViewById(R.id.img_close_popup_arrow_up)
        }
        val realListHeight: Int = if (optionListView != null && optionListView.visibility == View.VISIBLE) {
            optionListView.measuredHeight
        } else {
            reportListView?.measuredHeight ?: 0
        }

        val newHeight: Int = if (arrowImage == null) 0 else arrowImage.height + realListHeight

        if (popupArrowState == 0) {
            com.blankj.ALog.d("old  yOff--- $popupY")
            popupY -= newHeight - baseHeight
            com.blankj.ALog.d("new  yOff--- $popupY")
            closePopup?.update(popupX, popupY, QMUIDisplayHelper.dp2px(context, 345), newHeight)
        } else {
            closePopup?.update(QMUIDisplayHelper.dp2px(context, 345), newHeight)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Starts true and follows onPause and onResume.
     */
    private var paused: Boolean = true
    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

}
