/*
 * Shows one home tab's paged content feed in a pull-to-refresh RecyclerView and handles taps on
 * its rows. Arguments from newInstance fix the tab. onViewCreated resets paging state and wires
 * the list, then loadContent fetches pages of 11 items into mContentList, which the adapter
 * renders. When a first page arrives, a row of recommended authors is fetched and inserted at
 * itemPosition. Scrolling to the trailing row loads the next page, guarded by loading and hasMore,
 * while bus events for login, city change and go-to-top reload or scroll the list.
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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.ALog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.misaza.app.R
import com.misaza.app.config.AppPrefs
import com.misaza.app.home.adapter.ContentItemDecoration
import com.misaza.app.home.adapter.HomeSubscribeContentAdapter
import com.misaza.app.login.LoginActivity
import com.misaza.app.rxbus.ChangeCityEvent
import com.misaza.app.rxbus.HomeGoTopEvent
import com.misaza.app.rxbus.LoginEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.rxbus.SetTopEvent
import com.misaza.app.ui.car.CarStyleInfoActivity
import com.misaza.app.ui.content.FindPictureActivity
import com.misaza.app.ui.content.SelfMediaWebActivity
import com.misaza.app.ui.content.video.ShortVideoActivity
import com.misaza.app.ui.content.video.VideoActivity
import com.misaza.app.ui.my.FollowedCreatorViewModel
import com.misaza.app.ui.ranking.SelfMediaRankingActivity
import com.misaza.app.ui.viewmodels.StatisticViewModel
import com.misaza.app.ui.web.ArticleContentActivity
import com.misaza.app.ui.web.CommonWebActivity
import com.misaza.app.util.EventUtil
import com.misaza.app.util.ToastUtils
import com.misaza.datalibrary.data.entity.ContentListResponse
import com.misaza.datalibrary.data.entity.RecAuthorRank
import io.reactivex.disposables.Disposable

class HomeSubscribeContentFragment : AbsHomeContentFragment(), View.OnClickListener {

    /**
     * Created in onCreateView, so it exists before any click can reach followCreator.
     */
    private lateinit var creatorListViewModel: FollowedCreatorViewModel
    /**
     * Page to request next. 0 means the first page, which replaces the list instead of appending.
     * After each non-empty page it takes the page number reported in the server response.
     */
    private var pageNum: Int = 0
    /**
     * List index of the recommended-authors row. Nothing in this class changes it from 0, so that
     * row is inserted at the head of the list and every refresh of it reads index 0.
     */
    private var itemPosition: Int = 0
    /**
     * Set while a content request is pending so the scroll listener does not start a second one.
     * Cleared on success or error of either request.
     */
    private var loading: Boolean = false
    /**
     * Backing list handed to the adapter. Every change to it below is followed by a notify call on
     * the adapter, and positions taken from view tags index into it.
     */
    private lateinit var mContentList: MutableList<ContentListResponse.ContentResult>
    private lateinit var mContentAdapter: HomeSubscribeContentAdapter

    private val contentViewModel: HomeContentViewModel by viewModels()
    private val recommendViewModel: HomeRecommendContentViewModel by viewModels()
    /**
     * contentViewModel and adViewModel share a class and the default key, so both delegates
     * resolve to the same instance in this fragment's store.
     */
    private val adViewModel: HomeContentViewModel by viewModels()
    private val statisticViewModel: StatisticViewModel by viewModels()

    private var tabType: Int = 1
    private var tabTypeName: String = ""
    /**
     * Becomes false once a page brings fewer than 11 items. loadContent then returns at once until
     * refreshData or a login event sets it back.
     */
    private var hasMore: Boolean = true
    private var recommendLoading: Boolean = true
    /**
     * Read from prefs when the fragment is constructed and replaced by ChangeCityEvent. It is sent
     * with every content request.
     */
    private var cityId: Int = AppPrefs.getCityId()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Uses the fragment's own store, the same one the viewModels() delegates use.
        creatorListViewModel = ViewModelProvider(this).get(FollowedCreatorViewModel::class.java)
        return inflater.inflate(R.layout.home_subscribe_content_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments keep the defaults: tab 1 and an empty name.
        arguments?.let {
            tabType = it.getInt(TAB_TYPE)
            tabTypeName = it.getString(TAB_TYPE_NAME, "")
        }
        // Resets paging so a recreated view starts again at page 0 with an empty list.
        // mContentList must exist before setupRecyclerView hands it to the adapter.
        pageNum = 0
        hasMore = true
        loading = false
        mContentList = ArrayList()
        (findCachedView(R.id.srl_home_subscribe_content_root) as SmartRefreshLayout)
            .setOnRefreshListener { refreshData() }
        setupRecyclerView()
        loadContent()
        registerRxBusEvents()
    }

    /**
     * Logged in means a non-empty stored token; no other check is made.
     */
    private fun isLoggedIn(): Boolean = !TextUtils.isEmpty(AppPrefs.getToken())

    /**
     * The id comes from a view tag, so it is untyped. A value equal to 0 is skipped; otherwise it
     * is cast to Int and passed with false, unlike the one-argument call made for newly loaded
     * items.
     */
    private fun reportAdClick(adId: Any?) {
        if (adId != 0) {
            adViewModel.getAdInfo((adId as Int), false)
        }
    }

    private fun setupRecyclerView() {
        // pageNum is 0 at this point, because onViewCreated reset it just before.
        mContentAdapter = HomeSubscribeContentAdapter(activity as Context, pageNum, mContentList, this)
        val rvContent = findCachedView(R.id.rv_home_subscribe_content) as RecyclerView
        rvContent.setLayoutManager(LinearLayoutManager(activity))
        (findCachedView(R.id.rv_home_subscribe_content) as RecyclerView)
            .setAdapter(mContentAdapter)
        (findCachedView(R.id.rv_home_subscribe_content) as RecyclerView)
            .addItemDecoration(ContentItemDecoration(activity as Context, 1))
        (findCachedView(R.id.rv_home_subscribe_content) as RecyclerView)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    val layoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
                    // A position equal to mContentList.size needs a row after the last entry. For
                    // example, with 11 loaded items this fires when position 11 is visible and
                    // scrolling has stopped.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        !(this@HomeSubscribeContentFragment).loading &&
                        layoutManager.findLastVisibleItemPosition() == mContentList.size) {
                        ALog.d("last visibleItemPosition: ${layoutManager.findLastVisibleItemPosition()}" + "   content list size: ${mContentList.size}")
                        loadContent()
                    }
                }
            })
    }

    /**
     * Requests page pageNum, 11 items, for this tab and city. From the second page on, the ids of
     * every loaded item are sent comma-joined, so ids 5, 8 and 9 give "5,8,9"; page 0 sends an
     * empty string. Each call observes a new result and ends the pull-to-refresh animation
     * whatever the outcome.
     */
    private fun loadContent() {
        if (!hasMore) return
        loading = true
        val pageIds: String
        if (pageNum > 0) {
            pageIds = mContentList.map { it.id }.joinToString(",")
        } else {
            pageIds = ""
        }
        contentViewModel
            .getContentList(cityId, AppPrefs.getToken(), tabType, pageNum, 11, AppPrefs.getDeviceId(), pageIds)
            .observe(viewLifecycleOwner) { state ->
                setLoadingIndicator(false)
                if (state.isSuccess) {
                    loading = false
                    val resp = state.data
                    if (resp != null) {
                        val contentData = resp.response
                        if (contentData != null && contentData.result != null &&
                            contentData.result!!.isNotEmpty()) {
                            // Duplicates are judged by the element type's equals. If every
                            // returned item is already in the list, for example a login reload
                            // that brings the same first page, nothing changes: pageNum stays and
                            // no analytics event is sent.
                            if (!mContentList.containsAll(contentData.result!!)) {
                                val prevSize = mContentList.size
                                val newList = contentData.result!!
                                // Page 0 replaces the whole list, which covers reloads from
                                // refreshData or bus events. Later pages append and notify only
                                // the inserted range, starting at the old size.
                                if (pageNum == 0) {
                                    mContentList.clear()
                                    mContentList.addAll(newList)
                                    mContentAdapter.notifyDataSetChanged()
                                } else {
                                    mContentList.addAll(newList)
                                    mContentAdapter.notifyItemRangeInserted(prevSize, newList.size)
                                }
                                // Only a first page triggers the recommended-authors row; later
                                // pages post SetTopEvent with this tab.
                                if (pageNum == 0) {
                                    loadRecommendAuthors()
                                } else {
                                    RxBus.getInstance().post(SetTopEvent(true, tabType))
                                }
                                // Each new item with a non-zero ad id is reported once, as it
                                // loads.
                                for (item in newList) {
                                    if (item.adId != 0) {
                                        adViewModel.getAdInfo(item.adId)
                                    }
                                }
                                // The next request uses the page number reported by the server,
                                // not a local increment.
                                pageNum = resp.pageInfo.pageNum
                                // A short page means the end. For example, a page of 7 items stops
                                // further loads and turns off the adapter's loading state.
                                if (newList.size < 11) {
                                    hasMore = false
                                    mContentAdapter.setLoading(false)
                                }
                                val params: MutableMap<String, Any> = LinkedHashMap()
                                params.put("CONTENT_CHANNEL_NAME", tabTypeName)
                                // Records the next page reported by the server under the tab's
                                // name.
                                params.put("PAGE_NUM", resp.pageInfo.nextPage)
                                statisticViewModel.trackEvent("app-index-next-click", params)
                            }
                            return@observe
                        }
                        // A null or empty result only turns off the adapter's loading state.
                        // hasMore stays true, so a later scroll can request the same page again.
                        mContentAdapter.setLoading(false)
                    }
                } else if (state.isError) {
                    // On error only the loading flag is cleared, so scrolling to the trailing row
                    // can retry.
                    loading = false
                    state.message
                }
            }
    }

    /**
     * Fetches recommended authors in two modes. Without refreshItem it asks for 11 authors with no
     * exclusions and inserts them as one row of contentType 16 at itemPosition. With refreshItem
     * it asks for 1 author, excluding those already in the row, and puts it in place of the author
     * at position. For example, after the third author is followed, index 2 is swapped for the new
     * one.
     */
    private fun loadRecommendAuthors(refreshItem: Boolean = false, position: Int = 0) {
        var authorIds = ""
        if (refreshItem) {
            val recAuthors = mContentList.get(itemPosition).recAuthorRank
            if (recAuthors != null && recAuthors.isNotEmpty()) {
                authorIds = recAuthors.map { it.id }.joinToString(",")
            }
        }
        recommendViewModel
            .getRecAuthorRankByExclude(authorIds, if (refreshItem) 1 else 0, if (refreshItem) 1 else 11)
            .observe(viewLifecycleOwner) { state ->
                if (state.isSuccess) {
                    recommendLoading = false
                    loading = false
                    val resp = state.data
                    if (resp != null) {
                        // A 200 status with an empty result leaves the row unchanged. Only a
                        // non-200 status or a missing body falls through to the removal branch
                        // below.
                        if (resp.responseHeader.status == 200 && resp.response != null) {
                            val rankData = resp.response
                            if (rankData.result != null && rankData.result!!.isNotEmpty()) {
                                if (!refreshItem) {
                                    // List item that carries the recommended authors
                                    val item = ContentListResponse.ContentResult(
                                        contentType = 16, recAuthorRank = rankData.result?.toMutableList())
                                    // The row is only added when the list already has an entry at
                                    // itemPosition, so an empty feed gets no recommendation row.
                                    if (mContentList.size > itemPosition) {
                                        mContentList.add(itemPosition, item)
                                        mContentAdapter.notifyDataSetChanged()
                                    }
                                } else {
                                    val recAuthors = mContentList.get(itemPosition).recAuthorRank
                                    // Removing and then inserting at the same index keeps the
                                    // other authors in order and the row the same length when one
                                    // author comes back.
                                    recAuthors?.removeAt(position)
                                    mContentList.get(itemPosition).recAuthorRank
                                        ?.addAll(position, rankData.result!!)
                                    mContentAdapter.notifyRecAuthorItemChanged(position)
                                }
                            }
                        } else if (mContentList.get(itemPosition).recAuthorRank != null) {
                            // When no replacement comes back, the followed author is dropped from
                            // the row. Once the row has no authors left, the whole row leaves the
                            // list.
                            val recAuthors = mContentList.get(itemPosition).recAuthorRank
                            recAuthors?.removeAt(position)
                            mContentAdapter.removeRecAuthorItem(position)
                            if (mContentList.get(itemPosition).recAuthorRank!!.size == 0) {
                                mContentList.removeAt(itemPosition)
                                mContentAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                } else if (state.isError) {
                    loading = false
                }
            }
    }

    /**
     * Sends the follow change and mirrors it in the UI. A recommended author is replaced via
     * loadRecommendAuthors, while a feed row gets followStatus 1 at position and is redrawn. Both
     * callers in onClick pass followType 1; any other value only shows a toast.
     */
    private fun followCreator(creatorId: Int, followType: Int, isRecommend: Boolean, position: Int) {
        creatorListViewModel.updateFollowStatus(AppPrefs.getToken(), creatorId, followType)
            .observe(viewLifecycleOwner) { state ->
                if (state.isLoading) {
                    // Shown while the request runs and dismissed on either outcome.
                    showLoading()
                } else if (state.isSuccess) {
                    dismissLoading()
                    if (followType == 1) {
                        ToastUtils.showShort("关注成功")
                        if (isRecommend) {
                            loadRecommendAuthors(true, position)
                        } else {
                            mContentList.get(position).followStatus = 1
                            mContentAdapter.notifyItemChanged(position)
                        }
                    } else {
                        showToast("已取消关注")
                    }
                } else if (state.isError) {
                    val msg = state.message
                    if (msg != null) {
                        showToast(msg)
                    }
                    dismissLoading()
                }
            }
    }

    /**
     * Only called with false here, to end the pull-to-refresh animation once a content response
     * arrives.
     */
    private fun setLoadingIndicator(refreshing: Boolean) {
        if (refreshing) {
            (findCachedView(R.id.srl_home_subscribe_content_root) as SmartRefreshLayout).autoRefresh()
        } else {
            (findCachedView(R.id.srl_home_subscribe_content_root) as SmartRefreshLayout).finishRefresh()
        }
    }

    private fun openCarStyleInfo(carId: Int) {
        val intent = Intent(activity, CarStyleInfoActivity::class.java)
        intent.putExtra("cId", carId)
        startActivity(intent)
    }

    /**
     * tabIndex picks the ranking tab; onClick passes 0, 1 or 2 depending on which header was
     * tapped.
     */
    private fun openSelfMediaRanking(tabIndex: Int) {
        val intent = Intent(requireActivity(), SelfMediaRankingActivity::class.java)
        intent.putExtra("arg_index", tabIndex)
        startActivity(intent)
    }

    private fun openLogin() {
        requireActivity().startActivity(Intent(requireActivity(), LoginActivity::class.java))
    }

    /**
     * A null or empty url opens nothing.
     */
    private fun openWebUrl(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            val intent = Intent(activity, CommonWebActivity::class.java)
            intent.putExtra("url", url)
            startActivity(intent)
        }
    }

    /**
     * Each subscription is handed to addDisposable, and errors are only printed.
     */
    private fun registerRxBusEvents() {
        var disposable: Disposable

        disposable = RxBus.getInstance().observeType(LoginEvent::class.java).subscribe({
            // A login reload restarts at page 0 without clearing. The new first page replaces the
            // list only if it brings at least one item not already shown.
            pageNum = 0
            hasMore = true
            loadContent()
        }, { it.printStackTrace() })
        addDisposable(disposable)

        disposable = RxBus.getInstance().observeType(ChangeCityEvent::class.java).subscribe({ event ->
            if (!TextUtils.isEmpty(event.cityName)) {
                cityId = event.cityId
                loadContent()
            }
        }, { it.printStackTrace() })
        addDisposable(disposable)

        // Go-to-top events carry a tab type, so only the matching tab's list scrolls.
        disposable = RxBus.getInstance().observeType(HomeGoTopEvent::class.java).subscribe({ event ->
            if (event.mTabType == tabType) {
                (findCachedView(R.id.rv_home_subscribe_content) as RecyclerView).smoothScrollToPosition(0)
            }
        }, { it.printStackTrace() })
        addDisposable(disposable)
    }

    /**
     * Dispatches by view id. Rows carry their data in the view tag and their position under
     * tag_custom_condition_position. The three content kinds open a detail screen, log the same
     * analytics event with their own category and the position as text, and report the ad id.
     * Follow buttons need a login token and otherwise open the login screen.
     */
    override fun onClick(v: View?) {
        val vid = v?.id
        if (vid == R.id.cl_home_subscribe_images_root) {
            val contentItem = v!!.tag as ContentListResponse.ContentResult
            startActivity(
                FindPictureActivity.newIntent(
                    requireContext(), contentItem.id, contentItem.contentType, tabType
                )
            )
            // A missing position tag becomes the text "null" in the event.
            val pos = v!!.getTag(R.id.tag_custom_condition_position)
            EventUtil.onEventWithParams(requireContext(), "shouye_neironglist_click",
                mapOf("content_fenlei" to "tiji", "content_pindao" to "6",
                    "content_paixu" to pos.toString()))
            reportAdClick(contentItem.adId)
        } else if (vid == R.id.cl_home_article_top_root ||
                   vid == R.id.cl_three_subscribe_image_article_root ||
                   vid == R.id.cl_home_single_subscribe_article_root) {
            val contentItem = v!!.tag as ContentListResponse.ContentResult
            val articleIntent = Intent(context, ArticleContentActivity::class.java)
            articleIntent.putExtra("url", contentItem.link)
            articleIntent.putExtra("id", contentItem.id)
            articleIntent.putExtra("channel_code", tabType)
            startActivity(articleIntent)
            val pos = v!!.getTag(R.id.tag_custom_condition_position)
            EventUtil.onEventWithParams(requireContext(), "shouye_neironglist_click",
                mapOf("content_fenlei" to "wenzhang", "content_pindao" to "6",
                    "content_paixu" to pos.toString()))
            reportAdClick(contentItem.adId)
        } else if (vid == R.id.cl_home_video_root) {
            val contentItem = v!!.tag as ContentListResponse.ContentResult
            val pos = v!!.getTag(R.id.tag_custom_condition_position)
            // contentType 4 opens the short video screen with only the id; other video types also
            // pass the author and the channel.
            if (contentItem.contentType == 4) {
                val videoIntent = Intent(context, ShortVideoActivity::class.java)
                videoIntent.putExtra("videoId", contentItem.id)
                startActivity(videoIntent)
            } else {
                val videoIntent = Intent(context, VideoActivity::class.java)
                videoIntent.putExtra("id", contentItem.id)
                videoIntent.putExtra("author-id", contentItem.authorId)
                videoIntent.putExtra("content_channel_code", tabType)
                startActivity(videoIntent)
            }
            EventUtil.onEventWithParams(requireContext(), "shouye_neironglist_click",
                mapOf("content_fenlei" to "shipin", "content_pindao" to "6",
                    "content_paixu" to pos.toString()))
            reportAdClick(contentItem.adId)
        } else if (vid == R.id.cl_home_ad_video_root) {
            // For ad rows the tag holds the target url as a String, and the ad id sits under its
            // own tag.
            if (v!!.tag != null) {
                openWebUrl(v!!.tag as String)
            }
            reportAdClick(v!!.getTag(R.id.tag_custom_ad_id))
        } else if (vid == R.id.cl_home_car_list_item_simple_root) {
            val carInfo = v!!.tag as ContentListResponse.SimpleCarInfo
            openCarStyleInfo(carInfo.csId)
        } else if (vid == R.id.cl_home_top_rec_author_root) {
            openSelfMediaRanking(0)
        } else if (vid == R.id.cl_home_top_sub_creator_recommend_root) {
            openSelfMediaRanking(1)
        } else if (vid == R.id.cl_home_top_sub_self_media_recommend_root) {
            openSelfMediaRanking(2)
        } else if (vid == R.id.cl_home_rec_author_list_item_root) {
            val recAuthor = v!!.tag as RecAuthorRank.Result
            startActivity(Intent(requireActivity(), SelfMediaWebActivity::class.java)
                .putExtra("url", recAuthor.h5Url))
        } else if (vid == R.id.cl_home_subscribe_author_article_root) {
            if (isLoggedIn()) {
                val contentItem = v!!.tag as ContentListResponse.ContentResult
                val pos = v!!.getTag(R.id.tag_custom_condition_position)
                val authorId = contentItem.authorId
                // pos indexes mContentList here, so followCreator marks that row as followed.
                followCreator(authorId, 1, false, pos as Int)
            } else {
                openLogin()
            }
        } else if (vid == R.id.tv_home_rec_author_list_item_follow) {
            if (isLoggedIn()) {
                val recAuthor = v!!.tag as RecAuthorRank.Result
                val pos = v!!.getTag(R.id.tag_custom_condition_position)
                // pos here is the author's index inside the recommendation row, not a list index.
                followCreator(recAuthor.id, 1, true, pos as Int)
            } else {
                openLogin()
            }
        }
    }

    /**
     * Clears the list and redraws before the request, so the page-0 response always counts as new
     * and replaces it.
     */
    override fun refreshData() {
        pageNum = 0
        hasMore = true
        mContentAdapter.setLoading(true)
        mContentList.clear()
        mContentAdapter.notifyDataSetChanged()
        loadContent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base teardown, once this fragment's view is gone.
        clearViewCache()
    }

    companion object {
        private const val TAB_TYPE = "tab_type"
        private const val TAB_TYPE_NAME = "tab_type_name"

        /**
         * The argument keys are private, so this is the only way to set the tab; onViewCreated
         * reads the values back.
         */
        fun newInstance(tabType: Int, tabTypeName: String): HomeSubscribeContentFragment {
            val fragment = HomeSubscribeContentFragment()
            val args = Bundle()
            args.putInt(TAB_TYPE, tabType)
            args.putString(TAB_TYPE_NAME, tabTypeName)
            fragment.arguments = args
            return fragment
        }
    }
}
