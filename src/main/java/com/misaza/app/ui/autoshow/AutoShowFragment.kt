/*
 * Shows a paged two-column grid of auto shows under a title bar that fades in as the content
 * scrolls. onActivityCreated gets the view model, sizes the title under the status bar, wires the
 * views and requests the first page. After that, load-more on the refresh layout asks the view
 * model for further pages and appends them to the one dataList the adapter reads. A click on a
 * city item makes a separate repository call and opens the pre-show, live or ended-show page for
 * that city. showBack, read from the arguments in onCreate, decides whether a back arrow is shown
 * and which image it uses.
 */
package com.misaza.app.ui.autoshow

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.misaza.app.R
import com.misaza.app.base.BaseFragment
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.ui.autoshow.adapter.AutoShowFromCityListAdapter
import com.misaza.app.util.DensityUtil
import com.misaza.app.util.ToastUtils
import com.misaza.datalibrary.data.entity.AutoShowFromCityResponse
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.AutoShowListResponse
import com.misaza.datalibrary.data.repository.autoshow.AutoShowRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap

class AutoShowFragment : BaseFragment(), OnItemClickListener {
    /**
     * Null only if no context was available when initRecyclerView ran, so every use goes through a
     * safe call.
     */
    private var adapter: AutoShowFromCityListAdapter? = null
    private var showBack = false
    /**
     * Set from result.total on each non-empty page; load-more only asks for another page while
     * page is below this value.
     */
    private var totalPages = 0
    /**
     * Backing list shared with the adapter; pages are appended and never cleared, so the adapter
     * must be notified after each addAll.
     */
    private val dataList = ArrayList<AutoShowFromCityResponse.Result.Data>()
    /**
     * Page number of the last request, starting at 1; it is incremented before a load-more request
     * and stepped back after a failed one.
     */
    private var page = 1
    private val pageSize = 6
    /**
     * Holds the latest city lookup subscription started by loadAutoShows.
     */
    private var cityListDisposable: DisposableObserver<AbsResponse<AutoShowListResponse>>? = null
    private lateinit var mViewModel: AutoShowViewModel

    companion object {
        const val ARG_SHOW_BACK = "showback"

        /**
         * The flag goes into the arguments rather than a field so it survives the fragment being
         * recreated; onCreate reads it back.
         */
        fun newInstance(showBack: Boolean): AutoShowFragment {
            val fragment = AutoShowFragment()
            val bundle = Bundle()
            bundle.putBoolean(ARG_SHOW_BACK, showBack)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Every lookup goes through requireView, so this must run after the view exists;
     * onActivityCreated calls it after setupWindowInsets.
     */
    private fun initViews() {
        if (showBack) {
            requireView().findViewById<ImageView>(R.id.iv_back).visibility = View.VISIBLE
            // The back click finishes the host activity; with no activity attached, no click
            // listener is set.
            activity?.run {
                requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
                    finish()
                }
            }
        } else {
            requireView().findViewById<ImageView>(R.id.iv_back).visibility = View.GONE
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.sfl_list).apply {
            // Pull-to-refresh is off, so only load-more at the bottom of the list fetches data.
            setEnableRefresh(false)
            setOnRefreshListener {
            }
            setOnLoadMoreListener {
                // Example: with totalPages 3, load-more from page 1 or 2 requests the next page,
                // while from page 3 it only shows a toast and stops the footer.
                if (page < totalPages) {
                    page++
                    requestAutoShowList()
                } else {
                    ToastUtils.showShortFormatted("无更多数据！")
                    setLoadingIndicator(false)
                }
            }
        }
        // mutate gives this view its own drawable state, so changing alpha here does not change
        // other views that share the same drawable; alpha 0 makes the bar fully transparent at the
        // top.
        requireView().findViewById<ConstraintLayout>(R.id.cl_title).background.mutate().alpha = 0

        // The ratio is the scroll distance over the title height. Example: a 200 px title and
        // scrollY 100 give a ratio of 0.5 and alpha 127, while scrollY 250 gives 1.25 and switches
        // the bar to its solid look.
        requireView().findViewById<NestedScrollView>(R.id.nv).setOnScrollChangeListener { view: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            val ratio: Float = scrollY.toFloat() / requireView().findViewById<ConstraintLayout>(R.id.cl_title).height
            // Within one title height of scroll, the bar fades with the scroll, the title text
            // stays hidden and the status bar is dark.
            if (ratio <= 1) {
                if (showBack) {
                    requireView().findViewById<ImageView>(R.id.iv_back).setImageResource(R.drawable.ic_find_back)
                }
                requireView().findViewById<ConstraintLayout>(R.id.cl_title).background.mutate().alpha =
                    (ratio * 255).toInt()
                requireView().findViewById<TextView>(R.id.tv_title).setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.white,
                        null
                    )
                )
                requireView().findViewById<TextView>(R.id.tv_title).visibility = View.GONE
                QMUIStatusBarHelper.setStatusBarDarkMode(activity)
            } else if (ratio > 1) {
                // Past one title height, the bar gets a solid white background, visible black
                // title text and a light status bar.
                QMUIStatusBarHelper.setStatusBarLightMode(activity)
                requireView().findViewById<ConstraintLayout>(R.id.cl_title).background
                    .mutate().alpha = 1
                requireView().findViewById<ConstraintLayout>(R.id.cl_title)
                    .setBackgroundColor(ResourcesCompat.getColor(resources, R.color.white, null))
                requireView().findViewById<TextView>(R.id.tv_title)
                    .setTextColor(ResourcesCompat.getColor(resources, R.color.black, null))
                requireView().findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
                // The arrow image changes with the bar state and goes back to ic_find_back once
                // the scroll returns within one title height.
                if (showBack) {
                    requireView().findViewById<ImageView>(R.id.iv_back)
                        .setImageResource(R.drawable.ic_back_arrow)
                }
            }

        }
    }


    private fun openCityList() {
        startActivity(Intent(activity, AutoShowFromCityListActivity::class.java))
    }

    /**
     * The server integers become flags: isDynamic 1 and status 3 give true, and any other value
     * gives false.
     */
    private fun openBeforeActivity(result: AutoShowListResponse.Result) {
        val isDynamic = result.isDynamic == 1
        activity?.run {
            startActivity(
                AutoShowBeforeActivity.create(
                    this,
                    result.id,
                    result.title,
                    isDynamic,
                    result.beginTimeStamp,
                    result.status == 3
                )
            )
        }
    }

    /**
     * Uses the same flag conversion as openBeforeActivity, but passes no begin time.
     */
    private fun openShowingActivity(result: AutoShowListResponse.Result) {
        activity?.run {
            startActivity(AutoShowActivity.createIntent(this, result.id, result.title, result.isDynamic == 1, result.status == 3))
        }
    }

    /**
     * The status bar is set dark before any view exists; the scroll listener may later switch it
     * to light.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.setStatusBarDarkMode(activity)
        arguments?.run {
            showBack = this.getBoolean(ARG_SHOW_BACK)
        }
    }

    /**
     * When the fragment is shown again after a hide, the status bar goes back to dark whatever the
     * scroll position.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            QMUIStatusBarHelper.setStatusBarDarkMode(activity)
        }
    }

    /**
     * The listener is registered on the activity's root view, so cl_title is looked up in the
     * activity's view tree each time insets arrive.
     */
    private fun setupWindowInsets() {
        // 44 dp in pixels; at density 3 this is 132 px.
        val titleHeight = DensityUtil.dip2px(activity, 44f)
        activity?.run {
            ViewCompat.setOnApplyWindowInsetsListener(
                    window.decorView.getRootView())
            { _, windowInsets ->
                val clTitle = findViewById<ConstraintLayout>(R.id.cl_title)
                // The top padding pushes the title content below the status bar.
                clTitle.setPadding(
                    0,
                    windowInsets.stableInsetTop,
                    0,
                    0
                )
                val layoutParams = clTitle.layoutParams as ConstraintLayout.LayoutParams
                // Example: a 132 px title and a 72 px top inset give a 204 px bar, so the area
                // below the padding stays 44 dp.
                layoutParams.height =
                    titleHeight + windowInsets.stableInsetTop
                clTitle.layoutParams = layoutParams
                // The insets are returned unconsumed so child views still receive them.
                windowInsets
            }

        }
    }

    /**
     * Either value ends in finishLoadMore and finishRefresh, because true just calls this method
     * again with false.
     */
    private fun setLoadingIndicator(active: Boolean) {
        when (active) {
            true -> setLoadingIndicator(false)
            else -> {
                requireView().findViewById<SmartRefreshLayout>(R.id.sfl_list)
                    .finishLoadMore()
                requireView().findViewById<SmartRefreshLayout>(R.id.sfl_list)
                    .finishRefresh()
            }
        }
    }

    override fun onItemClicked(itemView: View?) {
        //子View的点击
        when (itemView?.id) {
            // city list item; its tag holds the city id
            2131362223 -> {
                // The clicked view's tag must hold an Int, or the cast throws.
                var cityId = itemView.tag as Int
                loadAutoShows(cityId)
            }
        }
    }

    /**
     * Opens the first auto show returned for the city. A non-200 status does nothing. Each call
     * replaces the reference kept in cityListDisposable.
     */
    private fun loadAutoShows(cityId: Int) {
        // Each click creates a new repository, separate from the view model that serves the paged
        // list.
        val autoShowRepository = AutoShowRepository()

        // The city id goes into the map handed to getAutoShowListRx.
        val headers = HashMap<String, Any>()
        headers["cityId"] = cityId
        // The network work runs on the io scheduler and onNext runs on the main thread, where
        // activities can be started.
        cityListDisposable = autoShowRepository.getAutoShowListRx(headers)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object :
                DisposableObserver<AbsResponse<AutoShowListResponse>>() {
                override fun onNext(response: AbsResponse<AutoShowListResponse>) {
                    if (response.responseHeader.status == 200) {
                        val results = response.response.result

                        if (results != null && results.size > 0) {
                            val timeNow = System.currentTimeMillis() / 1000
                            // The same rule as the live room's session list: a show not begun
                            // (status 1) or not shown (isShow 0) opens the pre-show page.
                            if (results[0].status == 1 || results[0].isShow == 0) {
                                openBeforeActivity(results[0])
                            } else {
                                openShowingActivity(results[0])
                            }
                        } else {
                            // No show in this city: the page of past shows.
                            activity?.let { AutoShowEndActivity.start(it) }
                        }
                    }
                }

                // Any failure only logs the error and shows a toast; no page is opened.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    ToastUtils.showShortFormatted("暂未获取到车展信息")
                }

                override fun onComplete() {}
            })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This must come first, because initRecyclerView calls requestAutoShowList, which reads
        // the lateinit mViewModel.
        mViewModel = ViewModelProviders.of(this).get(AutoShowViewModel::class.java)
        setupWindowInsets()
        initViews()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // The adapter shares dataList, so later addAll calls show up after notifyDataSetChanged.
        adapter = context?.let {
            AutoShowFromCityListAdapter(
                it,
                dataList
            )
        }
        requireView().findViewById<RecyclerView>(R.id.rv_auto_show_list)
            .run {
                layoutManager =
                    GridLayoutManager(context, 2)
                setNestedScrollingEnabled(true)
                adapter = this@AutoShowFragment.adapter
            }
        // The fragment itself receives item clicks, and onItemClicked routes them by view id.
        adapter?.setOnItemClickListener(this)
        // Loads the first page right after setup.
        requestAutoShowList()
    }

    /**
     * Each call observes a new LiveData from the view model, tied to viewLifecycleOwner so the
     * observer stops when the view is destroyed.
     */
    private fun requestAutoShowList() {
        showLoading()
        mViewModel.getAutoShowFromCity(page, pageSize).observe(viewLifecycleOwner, Observer {
            when {
                it.isSuccess -> {
                    with(it.data) {
                        this?.let {
                            with(it.result) {
                                if (this != null) {
                                    // An empty page stops the footer but leaves totalPages and the
                                    // list unchanged.
                                    if (this.data.isEmpty()) {
                                        setLoadingIndicator(false)
                                    } else {
                                        totalPages = this.total
                                        // Appends rather than replaces, since each request fetches
                                        // the next page.
                                        dataList.addAll(this.data.toList())
                                        adapter?.notifyDataSetChanged()
                                        setLoadingIndicator(false)
                                    }
                                }
                            }
                        }
                    }

                    // Also reached when data or result is null; then dismissLoading runs but
                    // setLoadingIndicator does not.
                    dismissLoading()
                }
                it.isError -> {
                    dismissLoading()
                    setLoadingIndicator(false)
                    // Steps back so the next load-more asks for the same page again. Example: if
                    // page 2 fails, page returns to 1 and the next load-more requests 2.
                    if (page > 1) page--
                    ToastUtils.showShortFormatted("获取列表数据失败")
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.autoshow_fragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
