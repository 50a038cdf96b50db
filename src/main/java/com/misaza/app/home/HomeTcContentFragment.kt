/*
 * Shows one tab of the home content feed as a paged list and routes every tap on its items to the
 * matching screen. onViewCreated reads the tab arguments, resets paging, builds the adapter over
 * contentList, requests the first page and subscribes to RxBus. The adapter and this fragment
 * share contentList, which is only mutated in place and followed by adapter notifications. After
 * the first page succeeds, a recommended-author card is inserted, and following an author from
 * that card replaces that author through a second request. Scrolling to the end loads the next
 * page, while pull-to-refresh and city changes restart from page zero.
 */
package com.misaza.app.home

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.misaza.app.R
import com.misaza.app.config.AppPrefs
import com.misaza.app.home.adapter.ContentItemDecoration
import com.misaza.app.home.adapter.HomeTcContentAdapter
import com.misaza.app.login.LoginActivity
import com.misaza.app.rxbus.ChangeCityEvent
import com.misaza.app.rxbus.HomeGoTopEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.rxbus.SetTopEvent
import com.misaza.app.ui.car.CarStyleInfoActivity
import com.misaza.app.ui.content.FindPictureActivity
import com.misaza.app.ui.content.SelfMediaWebActivity
import com.misaza.app.ui.content.video.VideoActivity
import com.misaza.app.ui.my.FollowedCreatorViewModel
import com.misaza.app.ui.ranking.SelfMediaRankingActivity
import com.misaza.app.ui.viewmodels.StatisticViewModel
import com.misaza.app.ui.web.ArticleContentActivity
import com.misaza.app.ui.web.CommonWebActivity
import com.misaza.app.util.EventUtil
import com.misaza.app.util.ToastUtils
import com.misaza.datalibrary.data.entity.ContentListResponse.ContentResult
import com.misaza.datalibrary.data.entity.ContentListResponse.SimpleCarInfo
import com.misaza.datalibrary.data.entity.RecAuthorRank

/**
 * Bundle keys written by newInstance and read back in onViewCreated.
 */
private const val TAB_TYPE_KEY = "tab_type"
private const val TAB_TYPE_NAME = "tab_type_name"

/**
 * Content feed list for one tab. Each instance owns its own RecyclerView,
 * its own loading state, and its own RxBus subscriptions.
 * The tabType determines which content channel to fetch.
 */
class HomeTcContentFragment : AbsHomeContentFragment(), View.OnClickListener {

    /**
     * Feed pages come from this model; each call to getContentList returns its own LiveData,
     * observed with the view lifecycle.
     */
    private val contentViewModel: HomeContentViewModel by viewModels()
    private val recommendViewModel: HomeRecommendContentViewModel by viewModels()
    /**
     * Assigned in onCreateView, so it exists before any click can reach followCreator.
     */
    private lateinit var creatorListViewModel: FollowedCreatorViewModel
    /**
     * Same class and same fragment owner as contentViewModel with the default key, so viewModels()
     * resolves both properties to one ViewModel instance.
     */
    private val adViewModel: HomeContentViewModel by viewModels()
    private val statisticViewModel: StatisticViewModel by viewModels()

    /**
     * Sent with each request and then overwritten by response.pageInfo.pageNum; zero marks the
     * first page, which switches on the full rebind and the author-card insertion.
     */
    private var pageNum = 0
    /**
     * Index in contentList of the recommended-author card; distinct from the position parameter of
     * loadRecommendAuthors, which indexes authors inside that card.
     */
    private var position = 0
    /**
     * True while a page request is in flight, so the scroll listener does not fire a second
     * request for the same page.
     */
    private var isLoading = false
    private lateinit var contentList: MutableList<ContentResult>
    private lateinit var contentAdapter: HomeTcContentAdapter
    /**
     * Read from AppPrefs when the fragment is constructed and replaced only by a ChangeCityEvent.
     */
    private var cityId: Int = AppPrefs.getCityId()

    private var tabType: Int = 1
    private var tabTypeName: String = ""
    /**
     * Cleared when a page returns fewer than 11 items and restored only by refreshData.
     */
    private var hasMore: Boolean = true
    private var recLoaded: Boolean = true

    companion object {
        /**
         * Stores the tab code and display name in the arguments so they survive fragment
         * re-creation.
         */
        fun newInstance(tabType: Int, tabTypeName: String): HomeTcContentFragment {
            val fragment = HomeTcContentFragment()
            val args = Bundle()
            args.putInt(TAB_TYPE_KEY, tabType)
            args.putString(TAB_TYPE_NAME, tabTypeName)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        creatorListViewModel = ViewModelProvider(this)[FollowedCreatorViewModel::class.java]
        return inflater.inflate(R.layout.home_tc_content_fragment, container, false)
    }

    /**
     * Paging state is reset here rather than in field initialisers, so a recreated view starts
     * again from page zero with a fresh list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            tabType = it.getInt(TAB_TYPE_KEY)
            tabTypeName = it.getString(TAB_TYPE_NAME, "")
        }

        // Reset state
        pageNum = 0
        hasMore = true
        isLoading = false
        // Must be assigned before setupRecyclerView, because the adapter keeps this exact list
        // instance.
        contentList = mutableListOf()

        // Pull-to-refresh restarts the feed; the spinner is stopped by setLoadingIndicator(false)
        // when the content observer next fires.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_home_tc_content_root).setOnRefreshListener {
            refreshData()
        }

        setupRecyclerView()
        loadContent()
        registerRxEvents()
    }

    // ── Lifecycle ──────────────────────────────────────────────

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // ── Setup ──────────────────────────────────────────────────

    private fun setupRecyclerView() {
        // The adapter receives this fragment as its click listener, so all item taps arrive in
        // onClick.
        contentAdapter = HomeTcContentAdapter(
            requireActivity(), pageNum, contentList, this
        )
        val rv = requireView().findViewById<RecyclerView>(R.id.rv_home_tc_content)
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = contentAdapter
        rv.addItemDecoration(
            ContentItemDecoration(requireActivity(), 1)
        )

        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                val lm = rv.layoutManager as LinearLayoutManager
                // Only reacts when scrolling has stopped and no request is pending.
                if (newState != RecyclerView.SCROLL_STATE_IDLE || isLoading) return
                val lastVisible = lm.findLastVisibleItemPosition()
                // Load the next page once the position after the content list is visible
                if (lastVisible == contentList.size + 1) {
                    com.blankj.ALog.d("last visibleItemPosition: ${lm.findLastVisibleItemPosition()}" +
                            "   content list size: ${contentList.size}")
                    loadContent()
                }
            }
        })
    }

    // ── Data loading ───────────────────────────────────────────

    private fun loadContent() {
        // Once a short page arrives, nothing loads again until refreshData resets hasMore.
        if (!hasMore) return
        // Reset to false by the success and error branches of the observer below.
        isLoading = true
        // Page zero sends an empty string; later pages send every loaded id joined by commas, e.g.
        // ids 12, 34 and 56 become "12,34,56".
        val excludeIds = if (pageNum > 0)
            contentList.joinToString(",") { it.id.toString() }
        else
            ""

        // The page size 11 passed here is the same number that decides hasMore below.
        contentViewModel.getContentList(
            cityId, AppPrefs.getToken(), tabType, pageNum, 11, AppPrefs.getDeviceId(), excludeIds
        ).observe(viewLifecycleOwner) { state ->
            setLoadingIndicator(false)
            when {
                state.isSuccess() -> {
                    isLoading = false
                    val response = state.data
                    if (response != null) {
                        val data = response.response.result
                        if (!data.isNullOrEmpty()) {
                            // If every returned item already equals one in the list, nothing is
                            // added, pageNum is not advanced and the early return skips
                            // setLoading(false).
                            if (!contentList.containsAll(data)) {
                                val oldSize = contentList.size
                                contentList.addAll(data)
                                // Page zero rebinds everything; later pages notify only the
                                // appended range starting at the old size, e.g. 11 old items plus
                                // 11 new gives an insert at 11 of count 11.
                                if (pageNum == 0) {
                                    contentAdapter.notifyDataSetChanged()
                                } else {
                                    contentAdapter.notifyItemRangeInserted(oldSize, data.size)
                                }
                                // First page: insert recommended authors.
                                // Subsequent pages: post a SetTopEvent for this tab.
                                if (pageNum == 0)
                                    // The author card is requested only after the first page, so
                                    // it is inserted into a list that already has content.
                                    loadRecommendAuthors(false, 0)
                                else
                                    RxBus.getInstance().post(SetTopEvent(true, tabType))

                                // Each item carrying a non-zero adId triggers its own ad-info
                                // request.
                                for (item in data) {
                                    if (item.adId != 0)
                                        adViewModel.getAdInfo(item.adId)
                                }

                                pageNum = response.pageInfo.pageNum
                                // A full page of 11 keeps paging on; a page of 7 sets hasMore to
                                // false and tells the adapter to stop showing its loading row.
                                if (data.size < 11) {
                                    hasMore = false
                                    contentAdapter.setLoading(false)
                                }

                                // Track pagination with channel name
                                val trackData = mapOf<String, Any>(
                                    "CONTENT_CHANNEL_NAME" to tabTypeName,
                                    "PAGE_NUM" to response.pageInfo.nextPage,
                                )
                                // The tracked page number is nextPage from the response, not the
                                // pageNum just stored.
                                statisticViewModel.trackEvent("app-index-next-click", trackData)
                            }
                            return@observe
                        }
                        // Reached only when the result is null or empty, which ends paging
                        // visually without changing hasMore.
                        contentAdapter.setLoading(false)
                    }
                }
                state.isError() -> {
                    isLoading = false
                    state.message
                }
            }
        }
    }

    /**
     * Order matters: counters reset and the list is cleared and announced to the adapter before
     * the new first page is requested, so the adapter never binds indexes into removed items.
     */
    override fun refreshData() {
        pageNum = 0
        hasMore = true
        contentAdapter.setLoading(true)
        contentList.clear()
        contentAdapter.notifyDataSetChanged()
        loadContent()
    }

    /**
     * Only called with false in this class; true would start the layout's own refresh animation.
     */
    private fun setLoadingIndicator(show: Boolean) {
        val srl = requireView().findViewById<SmartRefreshLayout>(R.id.srl_home_tc_content_root)
        if (show)
            srl.autoRefresh()
        else
            srl.finishRefresh()
    }

    // ── Recommend authors ──────────────────────────────────────

    private fun loadRecommendAuthors(
        isFollowAuthor: Boolean, position: Int
    ) {
        // Only the follow path sends ids, taken from the authors currently shown in the card.
        var authorIds = ""
        if (isFollowAuthor) {
            authorIds = contentList[this.position].recAuthorRank
                ?.joinToString(",") { it.id.toString() } ?: ""
        }
        // The last argument asks for 8 authors to build the card or 1 author to replace a followed
        // one.
        recommendViewModel.getRecAuthorRank(
            1, authorIds, if (isFollowAuthor) 1 else 8
        ).observe(viewLifecycleOwner) { state ->
            when {
                state.isSuccess() -> {
                    recLoaded = false
                    isLoading = false
                    val response = state.data
                    if (response != null) {
                        // A body is used only when the header status is 200 and the response
                        // object is present; otherwise the else branch treats the request as
                        // rejected.
                        if (response.responseHeader.status == 200
                            && response.response != null
                        ) {
                            val authors = response.response.result
                            if (!authors.isNullOrEmpty()) {
                                if (!isFollowAuthor) {
                                    // The card is a synthetic feed entry of contentType 16 holding
                                    // the returned authors.
                                    val recom = ContentResult(contentType = 16, recAuthorRank = authors.toMutableList())
                                    // Inserted only when the list is longer than the card index;
                                    // with index 0 any non-empty list qualifies.
                                    if (contentList.size > this.position) {
                                        contentList.add(this.position, recom)
                                        contentAdapter.notifyDataSetChanged()
                                    }
                                } else {
                                    // Replaces one author in place: with authors A, B, C and B
                                    // followed at index 1, a reply of D gives A, D, C and
                                    // refreshes item 1.
                                    val recList = contentList[this.position].recAuthorRank
                                    recList?.removeAt(position)
                                    contentList[this.position].recAuthorRank
                                        ?.addAll(position, authors)
                                    contentAdapter.updateRecAuthorItem(position)
                                }
                            }
                        } else {
                            // Request rejected — drop the author at this position
                            val recAuthors =
                                contentList[this.position].recAuthorRank ?: return@observe
                            recAuthors.removeAt(position)
                            contentAdapter.removeRecAuthorItem(position)
                            // When the last author is removed, the whole card is dropped from the
                            // feed and the list is rebound.
                            if (recAuthors.size == 0) {
                                contentList.removeAt(this.position)
                                contentAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
                state.isError() -> {
                    isLoading = false
                }
            }
        }
    }

    // ── Follow / unfollow ──────────────────────────────────────

    private fun followCreator(
        authorId: Int, followType: Int, followStatus: Int, itemPosition: Int
    ) {
        // followType 1 means follow; any other value takes the unfollow branch below.
        creatorListViewModel.updateFollowStatus(AppPrefs.getToken(), authorId, followType)
            .observe(viewLifecycleOwner) { state ->
                when {
                    state.isLoading() -> showLoading()
                    state.isSuccess() -> {
                        dismissLoading()
                        if (followType == 1) {
                            ToastUtils.showCustomShort("关注成功")
                            // A successful follow fetches one new author to take the followed
                            // author's place in the card.
                            loadRecommendAuthors(true, itemPosition)
                        } else {
                            showToast("已取消关注")
                        }
                    }
                    state.isError() -> {
                        state.message?.let { showToast(it) }
                        dismissLoading()
                    }
                }
            }
    }

    // ── Navigation helpers ─────────────────────────────────────

    private fun openCarStyleInfo(cId: Int) {
        val intent = Intent(activity, CarStyleInfoActivity::class.java)
        intent.putExtra("cId", cId)
        startActivity(intent)
    }

    /**
     * The three ranking buttons pass 0, 1 and 2 as the tab index of the ranking screen.
     */
    private fun openSelfMediaRanking(index: Int) {
        val intent = Intent(requireActivity(), SelfMediaRankingActivity::class.java)
        intent.putExtra("arg_index", index)
        startActivity(intent)
    }

    private fun openLogin() {
        requireActivity().startActivity(
            Intent(requireActivity(), LoginActivity::class.java)
        )
    }

    /**
     * Null or empty URLs are ignored, so an ad without a link only records its click.
     */
    private fun openWebUrl(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            val intent = Intent(activity, CommonWebActivity::class.java)
            intent.putExtra("url", url)
            startActivity(intent)
        }
    }

    private fun hasToken(): Boolean = !TextUtils.isEmpty(AppPrefs.getToken())

    /**
     * Takes Any because one caller passes a view tag; a zero id is skipped, and the call passes
     * false unlike the feed's ad-info requests.
     */
    private fun recordAdClick(adId: Any?) {
        if (adId != 0) {
            adViewModel.getAdInfo(adId as Int, false)
        }
    }

    // ── RxBus ──────────────────────────────────────────────────

    private fun registerRxEvents() {
        // Subscriptions are handed to addDisposable rather than kept here.
        addDisposable(
            RxBus.getInstance().observeType(ChangeCityEvent::class.java)
                .subscribe(
                    { changeCityEvent ->
                        if (!TextUtils.isEmpty(changeCityEvent.cityName)) {
                            // pageNum, the list and hasMore are reset, and the first page for the
                            // new city is loaded.
                            cityId = changeCityEvent.cityId
                            refreshData()
                        }
                    },
                    { it.printStackTrace() }
                )
        )
        // Only this tab responds to "go to top" for its own tabType
        addDisposable(
            RxBus.getInstance().observeType(HomeGoTopEvent::class.java)
                .subscribe(
                    { event ->
                        if (event.mTabType == tabType)
                            requireView().findViewById<RecyclerView>(R.id.rv_home_tc_content)
                                .smoothScrollToPosition(0)
                    },
                    { it.printStackTrace() }
                )
        )
    }

    // ── Button clicks ──────────────────────────────────────────

    override fun onClick(v: View?) {
        // Views carry their data in tags: the main tag holds the item object or a URL, and
        // tag_custom_condition_position holds a list index.
        if (v == null) return
        when (v.id) {
            R.id.tv_influence_ranking ->
                openSelfMediaRanking(0)
            R.id.tv_video_ranking ->
                openSelfMediaRanking(1)
            R.id.tv_evaluation_ranking ->
                openSelfMediaRanking(2)

            // The three article layouts share one handler and open the article screen with its
            // link, id and this tab's channel code.
            R.id.cl_home_single_article_root,
            R.id.cl_home_article_top_root,
            R.id.cl_three_image_article_root -> {
                val result = v.tag as ContentResult
                val intent = Intent(context, ArticleContentActivity::class.java)
                intent.putExtra("url", result.link)
                intent.putExtra("id", result.id)
                intent.putExtra("channel_code", tabType)
                startActivity(intent)
                EventUtil.onEventWithParams(requireContext(), "shouye_neironglist_click", mapOf(
                    "content_fenlei" to "wenzhang",
                    "content_pindao" to "6",
                    "content_paixu" to v.getTag(R.id.tag_custom_condition_position).toString()
                ))
                recordAdClick(result.adId)
            }

            // Videos open with the content id and author id, plus the tab code under a different
            // extra key than articles use.
            R.id.cl_home_video_root -> {
                val result = v.tag as ContentResult
                val intent = Intent(context, VideoActivity::class.java)
                intent.putExtra("id", result.id)
                intent.putExtra("author-id", result.authorId)
                intent.putExtra("content_channel_code", tabType)
                startActivity(intent)
                EventUtil.onEventWithParams(requireContext(), "shouye_neironglist_click", mapOf(
                    "content_fenlei" to "shipin",
                    "content_pindao" to "6",
                    "content_paixu" to v.getTag(R.id.tag_custom_condition_position).toString()
                ))
                recordAdClick(result.adId)
            }

            // Multi-image posts are opened through FindPictureActivity.newIntent, which also
            // receives the content type.
            R.id.cl_home_multimap_article_root -> {
                val result = v.tag as ContentResult
                startActivity(
                    FindPictureActivity.newIntent(
                        requireContext(), result.id, result.contentType, tabType
                    ))
                EventUtil.onEventWithParams(requireContext(), "shouye_neironglist_click", mapOf(
                    "content_fenlei" to "tiji",
                    "content_pindao" to "6",
                    "content_paixu" to v.getTag(R.id.tag_custom_condition_position).toString()
                ))
                recordAdClick(result.adId)
            }

            // For ad videos the main tag is the target URL and the ad id sits in a separate tag.
            R.id.cl_home_ad_video_root -> {
                if (v.tag != null)
                    openWebUrl(v.tag as String)
                recordAdClick(v.getTag(R.id.tag_custom_ad_id))
            }

            R.id.cl_home_car_list_item_simple_root -> {
                val simpleCarInfo = v.tag as SimpleCarInfo
                openCarStyleInfo(simpleCarInfo.csId)
            }

            // Tapping an author card opens that author's h5Url in the self-media web screen.
            R.id.cl_home_rec_author_list_item_root -> {
                val recAuthorResult = v.tag as RecAuthorRank.Result
                startActivity(
                    Intent(requireActivity(), SelfMediaWebActivity::class.java)
                        .putExtra("url", recAuthorResult.h5Url)
                )
            }

            // Following requires a token; without one the login screen opens instead. The position
            // tag here is the author's index inside the card, which followCreator passes on to
            // loadRecommendAuthors.
            R.id.tv_self_media_rec_author_follow -> {
                if (hasToken()) {
                    val recAuthorResult = v.tag as RecAuthorRank.Result
                    val listPosition = v.getTag(R.id.tag_custom_condition_position) as Int
                    followCreator(
                        recAuthorResult.id, 1, recAuthorResult.followStatus, listPosition
                    )
                } else {
                    openLogin()
                }
            }
        }
    }
}
