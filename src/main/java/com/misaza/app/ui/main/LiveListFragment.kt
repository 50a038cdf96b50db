/*
 * Shows a paged list of live-stream items together with a host list, with pull-to-refresh and
 * load-more from a SmartRefreshLayout. onViewCreated sets up the views, starts observing hosts,
 * then calls loadData, which requests the current page from LiveListViewModel and also reloads the
 * hosts. Page results go to onLiveListResult, which fills or extends LiveContentAdapter and
 * advances pageIndex and hasMore. Refresh, load-more and reload all go through these two fields
 * and errorViewPending. Item clicks reach one listener and are routed by view id to the web, live
 * or playback screens.
 */
package com.misaza.app.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.misaza.app.R
import com.misaza.app.config.AppPrefs
import com.misaza.app.ui.content.SelfMediaWebActivity
import com.misaza.app.ui.live.LiveActivity
import com.misaza.app.ui.live.LivePlaybackActivity
import com.misaza.app.ui.main.adapter.LiveContentAdapter
import com.misaza.app.util.DensityUtil
import com.misaza.app.util.ToastUtils
import com.misaza.app.widget.LoadingDialog
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.LiveDataListResponse
import com.misaza.datalibrary.data.reponse.LiveHostEntity
import com.misaza.datalibrary.data.reponse.LiveHostListResponse
import com.misaza.datalibrary.http.RequestState

/**
 * 直播列表主界面 Fragment
 *
 * 展示主播列表、关注的直播、正在直播的视频以及历史视频列表。
 */
class LiveListFragment : Fragment() {

    private lateinit var viewModel: LiveListViewModel

    private var serverErrorView: View? = null
    private lateinit var mLiveListAdapter: LiveContentAdapter
    /**
     * Next page to request; starts at 1, is reset to 1 on refresh, and is incremented after each
     * response with status 200.
     */
    private var pageIndex = 1
    private val pageSize = 10
    /**
     * Cleared when the server reports no next page; while it is false, loadData only shows a toast
     * and stops the refresh animations.
     */
    private var hasMore = true
    /**
     * Stays true until the error stub is inflated or a page loads successfully; this keeps
     * showServerError from inflating the ViewStub a second time, which a ViewStub does not allow.
     */
    private var errorViewPending = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.live_fragment, container, false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // The light status bar is set again when the fragment is shown after being hidden,
            // because onViewCreated does not run again for show and hide.
            QMUIStatusBarHelper.setStatusBarLightMode(activity)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        setupWindowInsets()
        //初始化 Viewmodel
        viewModel = ViewModelProvider(this).get(LiveListViewModel::class.java)
        //初始化视图
        initViews()
        //观察主播列表
        observeLiveHosts()
        //加载数据
        loadData()
    }

    /**
     * 根据状态栏高度调整标题栏的内边距与高度。
     */
    private fun setupWindowInsets() {
        // The title height is 44dp plus the status-bar inset. For example, if 44dp is 132px and
        // the inset is 72px, the title is 204px tall with 72px of top padding, which keeps its
        // text below the status bar.
        val topHeight = DensityUtil.dp2px(activity, 44.0F)
        activity?.let { act ->
            ViewCompat.setOnApplyWindowInsetsListener(act.window.decorView.rootView) { v: View, insets: WindowInsetsCompat ->
                val layoutParams = act.findViewById<TextView>(R.id.tv_live_fragment_title).layoutParams as LinearLayout.LayoutParams
                act.findViewById<TextView>(R.id.tv_live_fragment_title).setPadding(0, insets.stableInsetTop, 0, 0)
                layoutParams.height = topHeight + insets.stableInsetTop
                act.findViewById<TextView>(R.id.tv_live_fragment_title).layoutParams = layoutParams

                // The insets are returned unconsumed, so views below the root still receive them.
                insets
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // ==================== private Methods ====================

    private fun showNetworkError() {
        // Runs for the loading state and shows the shared loading dialog, which hideRefreshing
        // later dismisses.
        LoadingDialog.show(context)
    }

    private fun showServerError() {
        errorViewPending = false
        // Inflating replaces the stub in the layout, so the reload button can only be found after
        // this call.
        serverErrorView = requireView().findViewById<ViewStub>(R.id.vs_live_fragment_server_error).inflate()
        val reloadBtn = requireView().findViewById<TextView>(R.id.tv_layout_server_error_reload)
        reloadBtn?.setOnClickListener { onReloadClick(it) }
    }

    private fun hideRefreshing() {
        // Dismisses the loading dialog and ends whichever of the refresh and load-more animations
        // is running.
        LoadingDialog.dismissDialog()
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_live_fragment).apply {
            finishLoadMore()
            finishRefresh()
        }
    }

    private fun initViews() {
        val tvTitle = requireView().findViewById<TextView>(R.id.tv_live_fragment_title)
        tvTitle.onClick {
            val rvList = requireView().findViewById<RecyclerView>(R.id.rv_live_list)
            rvList.scrollToPosition(0)
        }
        //设置上下拉监听
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_live_fragment).apply {
            setOnRefreshListener {
                onRefresh()
            }
            setOnLoadMoreListener {
                onLoadMore()
            }
        }

        // The three nulls are passed before any data exists; content arrives later through
        // setVideoData and setHosts. itemClickListener is a property initialised during
        // construction, so it is already set here.
        mLiveListAdapter = LiveContentAdapter(requireActivity(), null, null, null, itemClickListener)
        requireView().findViewById<RecyclerView>(R.id.rv_live_list).apply {
            adapter = mLiveListAdapter
        }
    }

    private fun showToast(s: String) {
        ToastUtils.showShortFormatted(s)
    }

    private fun onRefresh() {
        // Both fields are reset first, so an earlier last page no longer blocks loadData, and page
        // 1 replaces the adapter contents.
        hasMore = true
        pageIndex = 1
        loadData()
    }

    private fun onLoadMore() {
        // Requests the page pageIndex currently holds, which the last successful response has
        // already advanced.
        loadData()
    }

    /**
     * Handles reload button clicks in error views.
     */
    private fun onReloadClick(view: View) {
        loadData()
    }

    private fun loadData() {
        if (!hasMore) {
            showToast("没有更多了")
            hideRefreshing()
            return
        }
        // Observes the returned LiveData for the view's lifecycle. The host list is also reloaded
        // on every call, including load-more.
        viewModel.getLiveDataList(
            AppPrefs.cityId,
            pageIndex,
            pageSize
        ).observe(viewLifecycleOwner) { this@LiveListFragment.onLiveListResult(it) }
        viewModel.loadLiveHostList(AppPrefs.cityId)
    }

    /**
     * 处理直播列表请求结果，填充关注、正在直播和历史列表。
     */
    private fun onLiveListResult(state: RequestState<*>) {
        if (state.isSuccess) {
            hideRefreshing()
            (state.data as AbsResponse<*>?)?.also { rsp ->
                if (rsp.responseHeader.status == 200) {
                    serverErrorView?.visibility = View.GONE
                    errorViewPending = false
                    val responseData = rsp.response as LiveDataListResponse
                    val result = responseData.result
                    if (result != null) {
                        // Page 1 replaces the focus, playing and history lists, while later pages
                        // append only history. For example, after the first load pageIndex is 2,
                        // so the next load-more appends page 2's history.
                        if (pageIndex == 1) {
                            mLiveListAdapter.setVideoData(
                                result.videoFocus,
                                result.videoPlaying,
                                result.videoHistory
                            )
                        } else {
                            mLiveListAdapter.appendHistory(result.videoHistory)
                        }
                    }
                    // These run even when result is null, so a 200 response without data still
                    // moves on to the next page.
                    hasMore = rsp.pageInfo.hasNextPage
                    pageIndex++
                } else {
                    if (errorViewPending) {
                        showServerError()
                    }
                }
            }
        } else if (state.isError) {
            // On a failed request, the error view is shown only if it has not been inflated and no
            // page has loaded yet; the message, if any, is shown as a toast.
            if (errorViewPending) {
                showServerError()
            }
            hideRefreshing()
            state.message?.let {
                showToast(it)
            }
        } else if (state.isLoading) {
            showNetworkError()
        }
    }

    /**
     * 处理列表内各项的点击事件。
     */
    private fun onItemClick(view: View) {
        when (view.id) {
            R.id.cl_item_live_host_root -> {
                // Each clickable view carries its data item in its tag, and this cast expects a
                // LiveHostEntity on the host item root.
                val host = view.tag as LiveHostEntity
                startActivity(Intent(context, SelfMediaWebActivity::class.java).putExtra("url",host.toMcDetail))

            }

            R.id.cl_item_live_top_root -> {
                val room = view.getTag() as LiveDataListResponse.LiveDataEntity
                openLiveRoom(room)
            }

            R.id.btn_item_live_top_action -> {
                val room : LiveDataListResponse.LiveDataEntity = view.getTag() as LiveDataListResponse.LiveDataEntity
                // Status 0 or 1 opens the live room, and 3 opens playback with the room id; any
                // other status does nothing.
                when(room.roomStatus) {
                    0 , 1 -> {
                        //直播
                        openLiveRoom(room)
                    }

                    3 -> {
                        //回播
                        val playbackIntent = Intent(activity, LivePlaybackActivity::class.java)
                        playbackIntent.putExtra("roomId", room.id)
                        startActivity(playbackIntent)
                    }
                }
            }
            R.id.tv_layout_network_error_reload->{
                loadData()
            }
        }

    }
    private fun openLiveRoom(data: LiveDataListResponse.LiveDataEntity) {
        //启动直播详情页面
        val intent = Intent(activity, LiveActivity::class.java)
        // The room id goes under the key "live-id", while the playback path uses "roomId".
        intent.putExtra("live-id", data.id)
        startActivity(intent)
    }
    private val itemClickListener = View.OnClickListener { v: View ->
        this@LiveListFragment.onItemClick(v)
    }

    companion object {
        /**
         * 创建 [LiveListFragment] 实例。
         */
        fun newInstance(): LiveListFragment {
            return LiveListFragment()
        }
    }

    //观察主播列表
    private fun observeLiveHosts() {
        // Hosts come from one LiveData observed once per view and tied to viewLifecycleOwner,
        // unlike page results, which come from a new LiveData on each loadData call.
        viewModel.hostList.observe(viewLifecycleOwner) { result ->
            onLiveHostsLoaded(result)
        }
    }

    //主播列表加载完成
    private fun onLiveHostsLoaded(result: RequestState<*>) {
        if (result.isSuccess) {
            val response = result.data as AbsResponse<*>?
            response?.let {
                val hostResponse = it.response as LiveHostListResponse?
                hostResponse?.result?.let { hosts ->
                    if (hosts.isNotEmpty()) {
                        mLiveListAdapter.setHosts(hosts)
                    }
                }
            }
        }
    }
}
