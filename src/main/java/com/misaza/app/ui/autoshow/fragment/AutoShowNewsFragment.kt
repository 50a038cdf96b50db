/*
 * Shows one auto show's brand strip, its tag labels and a paged, pull-to-refresh list of dynamic
 * cards. The auto show id and state come from the arguments set by newInstance. The
 * activity-scoped MyAutoShowViewModel returns LiveData of RequestState. The observers here fill
 * brandList and dynamicList, which the adapters hold by reference, and then notify those adapters.
 * Both adapters report clicks and checkbox changes back through the listener methods this class
 * implements. Actions that need a token first open LoginActivity. The paging fields nextPage,
 * lastId and lastPage are written by onDynamicListLoaded and read by the refresh and load-more
 * listeners. onCreate must read the arguments before onViewCreated runs initViews and then
 * setupRefresh.
 */
package com.misaza.app.ui.autoshow.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.config.AppPrefs
import com.misaza.app.login.LoginActivity
import com.misaza.app.ui.autoshow.AutoShowOnLineBrandDetailActivity
import com.misaza.app.ui.autoshow.AutoShowTagListActivity
import com.misaza.app.ui.autoshow.AutoShowTicketSuccessActivity
import com.misaza.app.ui.autoshow.AutoShowViewPictureActivity
import com.misaza.app.ui.autoshow.AutoShowViewVideoActivity
import com.misaza.app.ui.autoshow.MyAutoShowViewModel
import com.misaza.app.ui.autoshow.adapter.AutoShowDynamicAdapter
import com.misaza.app.ui.autoshow.adapter.OnLineAdapter
import com.misaza.app.util.EventUtil
import com.misaza.app.util.SimpleToast
import com.misaza.app.util.ToastUtils
import com.misaza.app.util.addRelativeTagViews
import com.misaza.app.util.showNoDataView
import com.misaza.app.web_container.GroupDetailsWebActivity
import com.misaza.app.web_container.GroupListMoreWebActivity
import com.misaza.app.web_container.SpecialCaDetailsWebActivity
import com.misaza.app.web_container.SpecialCarListWebActivity
import com.misaza.app.web_container.WebActivity
import com.misaza.app.widget.ViewGroupUtils
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.AutoDynamicRespnse
import com.misaza.datalibrary.data.reponse.AutoShowDynamicBrandResponse
import com.misaza.datalibrary.data.reponse.AutoShowDynamicListLikeOrNotResponse
import com.misaza.datalibrary.data.reponse.AutoShowDynamicTagResponse
import com.misaza.datalibrary.data.reponse.AutoShowDynamicVoteResponse
import com.misaza.datalibrary.http.RequestState

class AutoShowNewsFragment : Fragment(), OnItemClickListener, AutoShowDynamicAdapter.OnCheckChangedListener,
    AutoShowDynamicAdapter.OnItemClickListener {
    /**
     * 车展id
     */
    private var autoShowId = 0
    /**
     * 当前状态
     */
    private var autoShowState = 0
    private var dynamicAdapter: AutoShowDynamicAdapter? = null
    private var brandAdapter: OnLineAdapter? = null
    /**
     * Scoped to the host activity, so this instance is shared with anything else in that activity
     * that asks for MyAutoShowViewModel; it is null when no activity is attached at first read.
     */
    private val viewModel: MyAutoShowViewModel? by lazy {
        activity?.run { ViewModelProviders.of(this).get(MyAutoShowViewModel::class.java) }
    }

    /**
     * Set to the server's pageNum plus one after each page arrives, and reset to 1 by
     * pull-to-refresh; for example, a response with pageNum 2 makes the next load-more request
     * page 3.
     */
    private var nextPage = 1 //下页的页码
    private var pageSize = 10

    /**
     * 持有最新数据id
     */
    private var lastId = -1

    /**
     * 用于记录上一页的页码
     */
    private var previousPage = 1


    /**
     * 持有最后一页的标志
     */
    private var lastPage = false

    /**
     * 品牌列表
     */
    private var brandList: MutableList<AutoShowDynamicBrandResponse.Result> = mutableListOf()

    /**
     * 动态列表
     */
    private var dynamicList: MutableList<AutoDynamicRespnse.ListBean> = mutableListOf()

    /**
     * Called by OnLineAdapter for brand cards. The tag of the clicked view must hold that brand's
     * Result, and its id, name and logo go to the detail screen together with autoShowId.
     */
    override fun onItemClicked(view: View?) {
        if (view?.id == R.id.cl) {
            EventUtil.onEvent(activity, "chezhanzhanzhong_pinpailogo_click")
            val result = view.tag as AutoShowDynamicBrandResponse.Result
            val intent = Intent(activity, AutoShowOnLineBrandDetailActivity::class.java)
            intent.putExtra("brandId", result.brandId)
            intent.putExtra("brandName", result.brandName)
            intent.putExtra("brandLogo", result.cmLogo)
            intent.putExtra("autoShowId", autoShowId)
            startActivity(intent)
            activity?.overridePendingTransition(R.anim.dialog_in_anim, R.anim.bottom_silent)
        }
    }

    /**
     * The brand RecyclerView is set up only for state 1, but the brand and tag requests are sent
     * for every state. The first dynamics request uses the current nextPage and lastId, which are
     * 1 and -1 on a fresh instance.
     */
    private fun initViews() {
        if (autoShowState == 1) {
            // 在展相关 车展的品牌列表
            brandAdapter = OnLineAdapter(requireActivity(), brandList)
            // A horizontal strip; brandAdapter wraps brandList itself, so onBrandLoaded can refill
            // the list in place and just notify.
            requireView().findViewById<RecyclerView>(R.id.rv_brand).run {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                isNestedScrollingEnabled = true
                setHasFixedSize(true)
                adapter = brandAdapter
            }
            brandAdapter?.setOnItemClickListener(this)
        }
        /* 品牌 list */
        viewModel?.run {
            // Observing with viewLifecycleOwner removes these observers when the view is
            // destroyed, so they never touch a view that is gone.
            getBrandListData(autoShowId)?.observe(viewLifecycleOwner, ::onBrandLoaded)
        }
        /* 获取相关标签 */
        viewModel?.run {
            getTagListData(autoShowId)?.observe(viewLifecycleOwner, ::onTagsLoaded)
        }
        /* dynamic list */
        requireView().findViewById<RecyclerView>(R.id.rv_dynamic).run {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = true
            setHasFixedSize(true)
            // The adapter keeps this same dynamicList instance, so every later change must mutate
            // the list in place and then notify; reassigning the field would leave the adapter
            // showing stale data.
            dynamicAdapter = AutoShowDynamicAdapter(requireActivity(), dynamicList)
            adapter = dynamicAdapter
        }
        dynamicAdapter?.setCheckListener(this)
        dynamicAdapter?.setItemListener(this)
        loadDynamics(
            autoShowId = autoShowId,
            page = nextPage,
            size = pageSize,
            lastId = lastId
        )
    }

    /* 展示品牌列表 */
    private fun onBrandLoaded(state: RequestState<*>) {
        if (state.isSuccess) {
            // When data is null, the current brand list and adapter stay as they are.
            val items = state.data as List<AutoShowDynamicBrandResponse.Result>?
            items?.run {
                // Brands replace the previous list, so a second successful load does not repeat
                // them.
                brandList.clear()
                brandList.addAll(toMutableList())
                brandAdapter?.run { notifyDataSetChanged() }
            }
        } else if (state.isError) {
        }
    }

    private fun onTagsLoaded(state: RequestState<*>) {
        if (state.isSuccess) {
            // Tag results are mapped to DynomicRelativeTagInfo so the shared addRelativeTagViews
            // helper can draw them into ll_label; tapping a tag opens the tag list for this auto
            // show and tag.
            val items = (state.data as List<AutoShowDynamicTagResponse.Result>?)?.map {
                AutoDynamicRespnse.DynomicRelativeTagInfo(it.cmsTagId, it.cmsTagName)
            }?.toMutableList()
            activity?.run {
                addRelativeTagViews(
                    requireView().findViewById<ViewGroupUtils>(R.id.ll_label),
                    items
                ) { item: AutoDynamicRespnse.DynomicRelativeTagInfo ->
                    val intent = AutoShowTagListActivity.createIntent(
                        requireActivity(),
                        autoShowId,
                        item.cmsTagId,
                        item.cmsTagName
                    )
                    startActivity(intent)
                }
            }
        } else if (state.isError) {
        }
    }

    /**
     * Logged in means AppPrefs holds a non-empty token; every vote, like, ticket and group-buy
     * action checks this first.
     */
    private fun isLoggedIn(): Boolean {
        return !TextUtils.isEmpty(AppPrefs.getToken())
    }

    /**
     * 打开票务申请相关
     */
    private fun openTicketApply(cityId: Int) {
        // Repeats the token check so that direct callers are gated too; this login screen is
        // started without a request code, so onActivityResult never sees its result.
        if (TextUtils.isEmpty(AppPrefs.getToken())) {
            startActivity(Intent(requireActivity(), LoginActivity::class.java))
        } else {
            //领票页面
            AutoShowTicketSuccessActivity.launch(
                requireActivity(),
                autoShowId,
                cityId,
                "app_periods_tab_apply"
            )
        }
    }

    /**
     * Each branch casts v.tag to the type the adapter stored for that view id: an Int for tv_see,
     * the image views and grid_view, a ListBean for tickets and group buy, a vote option for
     * tv_vote and a String link for articles and video. A tag of any other type throws
     * ClassCastException.
     */
    override fun onItemClick(v: View, position: Int) {
        when (v.id) {
            R.id.tv_see -> {
                val gid = v.tag as Int
                startActivity(
                    SpecialCaDetailsWebActivity.createIntent(
                        requireActivity(),
                        gid
                    )
                )
            }
            R.id.iv_img, R.id.iv_img_introduce -> {
                // 图片
                val selectIndex = v.tag as Int
                // Only the selected index and autoShowId carry information; the picture list
                // passed is always empty.
                AutoShowViewPictureActivity.start(
                    requireActivity(),
                    ArrayList(),
                    selectIndex,
                    autoShowId
                )
            }
            R.id.iv_img_tickets -> {
                val item = v.tag as AutoDynamicRespnse.ListBean
                // moduleDictCode decides where the ticket card leads; any code other than the
                // three listed does nothing.
                when (item.moduleDictCode) {
                    "TICKET" -> {
                        if (isLoggedIn()) {
                            openTicketApply(item.cityId)
                        } else {
                            startLogin()
                        }
                    }
                    "GROUPBUY_LIST" -> {
                        //团购
                        startActivity(
                            GroupListMoreWebActivity.createIntent(
                                activity!!,
                                item.periodsId, item.cityId
                            )
                        )
                    }
                    "SPECIAL_CAR_LIST" -> {
                        startActivity(
                            SpecialCarListWebActivity.createIntent(
                                activity!!,
                                item.periodsId
                            )
                        )
                    }
                    else -> {

                    }
                }
            }
            R.id.tv_group_buy -> {
                //去开团还是立即参团
                if (isLoggedIn()) {
                    val item = v.tag as AutoDynamicRespnse.ListBean
                    // Only the first entry of groupbuyList is read. Status "0" opens the group
                    // detail, "1" shows an ended toast, and any other status does nothing.
                    when (item.groupbuyList[0].status) {
                        "0" -> {
                            // Request code 200 is the only one onActivityResult acts on, so
                            // returning OK from the group detail reloads the list.
                            startActivityForResult(GroupDetailsWebActivity.createIntent(activity!!, item.periodsId, item.groupbuyList[0].brandId), 200)
                        }
                        "1" -> {
                            ToastUtils.showCustomShort("活动已结束")
                        }
                    }
                } else {
                    startLogin()
                }
            }
            R.id.tv_vote -> {
                // DO VOTE !!
                if (isLoggedIn()) {
                    val vote = v.tag as AutoDynamicRespnse.DynomicResourceVoteOptionInfo
                    vote(vote, position)
                } else {
                    startLogin()
                }
            }
            R.id.cl_bg_article -> {
                val link = v.tag as String
                val intent = Intent(activity!!, WebActivity::class.java)
                intent.putExtra("url", link)
                startActivity(intent)
            }
            R.id.iv_video_icon -> {
                val link = v.tag as String
                AutoShowViewVideoActivity.start(activity!!, link)
            }
            R.id.grid_view -> {
                val selectIndex = v.tag as Int
                AutoShowViewPictureActivity.startWithPosition(
                    requireActivity(),
                    ArrayList(),
                    selectIndex,
                    autoShowId,
                    position
                )
            }
        }
    }

    private fun startLogin() {
        // Request code 100 is not handled in onActivityResult, so a successful login does not
        // reload anything; the user repeats the action.
        startActivityForResult(Intent(activity, LoginActivity::class.java), 100)
    }

    /**
     * On RESULT_OK for request 200, the list restarts from page 1 with lastId -1. The list is
     * cleared without notifying the adapter, and the next notify happens only when the new page
     * arrives.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode==Activity.RESULT_OK){
            if(requestCode==200){
                dynamicList.clear()
                loadDynamics(
                    autoShowId = autoShowId,
                    page = 1,
                    size = pageSize,
                    lastId = -1
                )
            }
        }
    }

    /**
     * 投票
     */
    private fun vote(
        dynomicResourceVoteOptionInfo: AutoDynamicRespnse.DynomicResourceVoteOptionInfo,
        position: Int
    ) {
        // Each vote attaches a new observer, owned by the fragment, to the LiveData that
        // voteDynamic returns.
        viewModel?.run {
            voteDynamic(dynomicResourceVoteOptionInfo.dynomicId,
                dynomicResourceVoteOptionInfo.dynomicVoteId,
                dynomicResourceVoteOptionInfo.id)?.observe(this@AutoShowNewsFragment) {
                onVoteResult(position, it)
            }
        }
    }

    /**
     * position is the row index captured at click time; on success, that row is marked voted and
     * its options are rebuilt from the response, with position passed as the last argument to each
     * option, and then only that row is redrawn.
     */
    private fun onVoteResult(position: Int, state: RequestState<*>) {
        if (state.isSuccess) {
            dynamicList[position].isVote = true
            val mapperList = mutableListOf<AutoDynamicRespnse.DynomicResourceVoteOptionInfo>()
            val result = state.data as AutoShowDynamicVoteResponse.Result?
            result?.data?.forEach {
                mapperList.add(
                    AutoDynamicRespnse.DynomicResourceVoteOptionInfo(
                        it.dynomicId, it.dynomicVoteId, it.id, it.percentage, it.realVoteCnts,
                        it.realVoteCntsCount, it.sort, it.voteOption, it.voteTitle, it.whetherVote, position
                    )
                )
            }
            dynamicList[position].dynomicResourceVoteOptionInfoList = mapperList
            dynamicAdapter?.notifyItemChanged(position)
        } else if (state.isError) {
            ToastUtils.showCustomShort("投票失败，请重新尝试！")
        }
    }

    /**
     * The argument keys match those written by newInstance; a missing key reads as 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            autoShowId = this.getInt("autoshow-id")
            autoShowState = this.getInt("autoshow-state")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This layout must contain rv_brand, ll_label, rv_dynamic, ll_no_data and sfLayout,
        // because all of them are looked up by id.
        return inflater.inflate(R.layout.activity_on_line, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both calls use requireView(), so they must run here rather than in onCreate.
        initViews()
        setupRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Drives paging. For example, a success with pageNum 1, firstPage true and 10 items sets
     * nextPage to 2, sets lastId to the first item's id and appends all 10. A success with a null
     * list changes nothing, and it also leaves the refresh or load-more animation running.
     */
    private fun onDynamicListLoaded(response: RequestState<AbsResponse<AutoDynamicRespnse>>) {
        if (response.isSuccess) {
            val data = response.data?.response?.result?.list
            if (data != null) {
                val pageNoCallback = response.data?.pageInfo?.pageNum
                // When the server gives no pageNum, nextPage and previousPage keep their values,
                // and the next load-more asks for the same page again.
                if (pageNoCallback != null) {
                    previousPage = nextPage
                    nextPage = pageNoCallback + 1
                }
                // The no-data view is shown only when this page is empty and nothing has been
                // loaded before; ll_no_data is emptied first so that repeated empty responses do
                // not stack copies of it.
                if (data.isEmpty() && dynamicList.isEmpty()) {
                    requireView().findViewById<LinearLayout>(R.id.ll_no_data).removeAllViews()
                    //展示无数据
                    activity?.run {
                        showNoDataView(
                            requireView().findViewById<LinearLayout>(R.id.ll_no_data)
                        )
                    }
                    setLoadingIndicator(false)
                } else {
                    val pageInfo = response.data?.pageInfo
                    if (pageInfo != null) {
                        if (pageInfo.firstPage) {
                            lastId = data[0].id
                        } else {
                            lastId = -1
                        }
                    }
                    // lastPage is assigned only when the server sends true, so a false or missing
                    // flag never overwrites an earlier true.
                    if (response.data?.pageInfo?.lastPage != null && response.data?.pageInfo?.lastPage!!) lastPage =
                        response.data?.pageInfo?.lastPage!!
                    // The page is appended. Refresh and the group-buy reload clear the list
                    // beforehand, so one append path serves both first and later pages.
                    dynamicList.addAll(data)
                    dynamicAdapter?.run { notifyDataSetChanged() }
                    setLoadingIndicator(false)
                }
            }
        } else if (response.isError) {
            setLoadingIndicator(false)
        }
    }

    /**
     * With noMore true it shows the toast and then calls itself with false. Either way, both
     * finishRefresh and finishLoadMore run, whichever gesture started the load.
     */
    private fun setLoadingIndicator(noMore: Boolean) {
        if (noMore) {
            SimpleToast.show("没有更多了")
            setLoadingIndicator(false)
        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.sfLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.sfLayout).finishLoadMore()
        }
    }

    override fun onCheckChanged(isChecked: Boolean, position: Int, checkBox: CheckBox) {
        when (checkBox.id) {
            // The 赞 boxes of the seven card types: checked sends status 0, unchecked sends 1.
            // Their 踩 boxes send 2 or 3.
            R.id.cb_like,
            R.id.cb_like_special,
            R.id.cb_like_article,
            R.id.cb_like_video,
            R.id.cb_like_group,
            R.id.cb_like_vote,
            R.id.cb_like_tickets -> {
                //赞
                if (isLoggedIn()) {
                    if (isChecked) {
                        //选中
                        updateClapStatus(0, position)
                    } else {
                        //取消选中
                        updateClapStatus(1, position)
                    }
                } else {
                    // Without a token the box is set back before login starts, so it does not show
                    // a like or dislike the server never received.
                    checkBox.isChecked = !isChecked
                    startLogin()
                }
            }
            R.id.cb_noLike,
            R.id.cb_noLike_special,
            R.id.cb_noLike_article,
            R.id.cb_noLike_video,
            R.id.cb_noLike_group,
            R.id.cb_noLike_vote,
            R.id.cb_noLike_tickets -> {
                //踩
                if (isLoggedIn()) {
                    if (isChecked) {
                        //选中
                        updateClapStatus(2, position)
                    } else {
                        //取消选中
                        updateClapStatus(3, position)
                    }
                } else {
                    checkBox.isChecked = !isChecked
                    startLogin()
                }
            }
            else -> {
                //nothing
            }
        }
    }

                /**
                 * 更新点赞
                 */
                private fun updateClapStatus(status: Int, position: Int) {
                    // The dynamic's id is looked up through the row index, so the list must not be
                    // cleared or reordered between the tap and this call.
                    viewModel?.run {
                        likeDynamic(
                            dynamicList[position].id,
                            status
                        )?.observe(this@AutoShowNewsFragment) { onLikeResult(position, it) }
                    }
                }

    /**
     * Success has three levels: the RequestState must succeed, the response header status must be
     * 200, and result.code must be 200. Only then are clapStatus and the counts copied into the
     * row. Every branch that reaches a result calls notifyItemChanged, so the row is redrawn from
     * dynamicList whether or not the change was accepted.
     */
    private fun onLikeResult(position: Int, state: RequestState<*>) {
        if (state.isSuccess) {
            // A missing response header counts as failure, the same as any status other than 200.
            val isSuccess = (state.data as AbsResponse<*>?)?.responseHeader?.let {
                it.status == 200
            } ?: false
            if (isSuccess) {
                val result =
                    (state.data?.response as AutoShowDynamicListLikeOrNotResponse?)?.result
                if (result != null) {
                    if (result.code == 200) {
                        //更新当前的这个点赞和减赞
                        dynamicList[position].clapStatus = result.clapStatus
                        dynamicList[position].realClapCntsCount = result.realClapCntsCount
                        dynamicList[position].stepCntsCount = result.stepCnts
                        dynamicAdapter?.notifyItemChanged(position)
                    } else {
                        ToastUtils.showCustomShort(result.msg)
                        dynamicAdapter?.notifyItemChanged(position)
                    }
                }
            } else {
                //失败
                ToastUtils.showCustomShort(state.message)
                dynamicAdapter?.notifyItemChanged(position)
            }
        } else if (state.isError) {
            dynamicAdapter?.notifyItemChanged(position)
            ToastUtils.showCustomShort(state.message)
        }
    }

    /**
     * Refresh resets nextPage to 1, empties and redraws the list at once, and requests page 1 with
     * the lastId kept from the last first-page response.
     */
    private fun setupRefresh() {
        requireView().findViewById<SmartRefreshLayout>(R.id.sfLayout).setEnableRefresh(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.sfLayout).setOnRefreshListener {
            nextPage = 1
            dynamicList.clear()
            dynamicAdapter?.run { notifyDataSetChanged() }
            loadDynamics(
                autoShowId = autoShowId,
                page = 1,
                size = pageSize,
                lastId = lastId
            )
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.sfLayout).setOnLoadMoreListener {
            // Load-more always sends -1, and it also clears the field, so the next refresh sends
            // -1 unless a first-page response has set lastId again in between.
            lastId = -1
            if (lastPage.not()) {
                loadDynamics(
                    autoShowId = autoShowId,
                    page = nextPage,
                    size = pageSize,
                    lastId = -1
                )
            } else {
                // 展示没有更多数据~
                setLoadingIndicator(true)
            }
        }
    }

    /**
     * The lastId parameter shadows the field. The observer is tied to the fragment's lifecycle,
     * not the view's, and each call adds another one.
     */
    private fun loadDynamics(autoShowId: Int, page: Int, size: Int, lastId: Int) {
        viewModel?.getAutoDynamicData(autoShowId, page, size, lastId)
            ?.observe(this) { onDynamicListLoaded(it) }
    }

    /**
     * newInstance writes the same two keys that onCreate reads; AUTO_SHOW_STATE_KEY holds the same
     * text as the state key, and the id key has no constant.
     */
    companion object {

        const val AUTO_SHOW_STATE_KEY = "autoshow-state"

        @JvmStatic
        fun newInstance(autoShowId: Int, state: Int): AutoShowNewsFragment {
            val fragment = AutoShowNewsFragment()
            val bundle = Bundle()
            bundle.putInt("autoshow-id", autoShowId)
            bundle.putInt("autoshow-state", state)
            fragment.arguments = bundle
            return fragment
        }
    }
}
