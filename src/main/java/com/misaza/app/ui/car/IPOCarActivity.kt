/*
 * Shows a paged list of newly listed cars for one month, with tabs for six months. onCreate
 * requests the current month; while isFirstLoad is set, each empty result makes onDataChanged step
 * back one more month until a month returns cars. setupTabs then builds six tabs starting at that
 * month, and isFirstLoad is cleared. After that, selecting a tab clears items, resets page and
 * loads that month, while pull-to-refresh fetches the next page of selectedDate. Every result is
 * appended to items, the list the adapter shows, and tapping a row opens CarStyleInfoActivity with
 * that row's id.
 */
package com.misaza.app.ui.car

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.ui.car.adpter.IPOCarAdapter
import com.misaza.app.ui.viewmodels.CarViewModel
import com.misaza.app.util.DateUtils
import com.misaza.app.util.SimpleToast
import com.misaza.datalibrary.data.entity.IPOCarResponse
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.http.RequestState
import kotlinx.android.synthetic.main.activity_ipocar.*

class IPOCarActivity : BaseActivity(), OnItemClickListener {

    // Resolved once, on first access, from this activity's viewModelStore with the default
    // factory.
    private val viewModel: CarViewModel by lazy {
        ViewModelLazy(CarViewModel::class, { viewModelStore }, {
            defaultViewModelProviderFactory
        }).value
    }

    private var adapter: IPOCarAdapter? = null
    // Replaced by the response's nextPage after each non-empty result, so the next refresh asks
    // for the following page.
    private var page = 1
    private val pageSize = 10
    private var isFirstLoad = true
    private val items: MutableList<IPOCarResponse.ResultBean.ListBean> =
        mutableListOf()
    private val tabTitles: MutableList<String> = mutableListOf()
    private var months: MutableList<String> = mutableListOf()

    // If the first load settles on an earlier month, this is corrected when setupTabs adds the
    // first tab, because that tab is auto-selected.
    private var selectedDate: String = DateUtils.getCurrentMonth()
    // Month offset from the current month during the first load: 0, then -1, -2 and so on for each
    // empty month.
    private var requestCount = 0

    private fun setupRecyclerView() {
        adapter = IPOCarAdapter(this, items)
        rl_ipo_car.layoutManager = LinearLayoutManager(this)
        rl_ipo_car.setHasFixedSize(true)
        rl_ipo_car.isNestedScrollingEnabled = true
        rl_ipo_car.adapter = adapter
        adapter?.setOnItemClickListener(this)
    }

    private fun setupTabs(date: String) {
        // months and tabTitles are built in the same order, so a tab's position indexes its month
        // in months.
        if (DateUtils.getCurrentMonth() == date) {
            months = mutableListOf(
                DateUtils.getCurrentMonth(),
                DateUtils.getLastMonth(),
                DateUtils.getMonthBefore2(),
                DateUtils.getMonthBefore3(),
                DateUtils.getMonthBefore4(),
                DateUtils.getMonthBefore5()
            )
        } else {
            // Appends rather than replaces, which is correct only because this runs once, while
            // isFirstLoad is still true.
            for (i in 0 until 6) {
                months.add(DateUtils.addMonths(date, -i))
            }
        }

        val monthTitles = months.map { it.substringAfter("-") }

        for (month in monthTitles) {
            // The part after the dash loses a leading zero, so 07 becomes 7 and then gets the 月
            // suffix.
            if (month.startsWith("0")) {
                tabTitles.add(month.substringAfter("0") + "月")
            } else {
                tabTitles.add("$month" + "月")
            }
        }


        tabTitles.forEach {
            tab_ipo_car.addTab(tab_ipo_car.newTab().setText(it))
        }
    }

    private fun setupViews() {
        tv_title.text = "上市新车"
        iv_back.setOnClickListener { finish() }

        tab_ipo_car.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    val tabTextView = TextView(this@IPOCarActivity)
                    val metrics = tabTextView.resources.displayMetrics
                    val rawSize = 20f //设置tab文字大小
                    val textSize = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_PX,
                        rawSize,
                        metrics
                    )
                    tabTextView.gravity = Gravity.CENTER
                    tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
                    val color = ResourcesCompat.getColor(
                        tabTextView.resources,
                        R.color.black_29,
                        null
                    ) //设置选中的文字颜色
                    tabTextView.setTextColor(color)
                    tabTextView.text = tab.text
                    tab.customView = tabTextView
                }
                // Fires for the auto-selected first tab inside setupTabs; isFirstLoad is still
                // true then, so only selectedDate and the year label change, with no reload.
                if (tab?.isSelected!!) {
                    selectedDate = months[tab.position]
                    tv_year.text = selectedDate.substringBefore("-")
                    if (!isFirstLoad) {
                        items.clear()
                        adapter?.notifyDataSetChanged()
                        page = 1
                        loadData(selectedDate, page, pageSize)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Removing the custom view restores the default tab text, so only the selected tab
                // keeps the enlarged styling.
                tab?.customView = null
            }
        })

        iv_back.setOnClickListener {
            finish()
        }

        // Paging goes only through the refresh gesture, which uses the page advanced by the last
        // response.
        srl_ipo_car.setEnableLoadMore(false)
        srl_ipo_car.setOnRefreshListener {
            loadData(selectedDate, page, pageSize)
        }
    }

    private fun loadData(date: String, page: Int, pageSize: Int) {
        // Each call observes a new result, and onDataChanged receives the date and page of this
        // particular request.
        viewModel.loadIpoCars(date, page, pageSize).observe(this) {
            onDataChanged(date, page, pageSize, it)
        }
    }

    private fun onDataChanged(
        date: String,
        page: Int,
        pageSize: Int,
        state: RequestState<AbsResponse<IPOCarResponse>>
    ) {
        if (state.isSuccess) {
            val list = state.data?.response?.result?.list
            if (list.isNullOrEmpty()) {
                // No cars for this month yet: step back one more month from the current one
                if (isFirstLoad) {
                    // The first empty month gives -1, the previous month; a second empty month
                    // gives -2.
                    requestCount--
                    val nextMonth = DateUtils.addMonths(DateUtils.getCurrentMonth(), requestCount)
                    loadData(nextMonth, page, pageSize)
                } else {
                    if (items.size > 0) {
                        setLoadingIndicator(true)
                    } else {
                        SimpleToast.show("无数据")
                        setLoadingIndicator(false)
                    }
                }
            } else {
                // A list already fully held is skipped, so a repeated delivery does not duplicate
                // rows; partial overlap is still added whole.
                if (!items.containsAll(list)) {
                    items.addAll(list)
                }
                this.page = state.data!!.pageInfo!!.nextPage
                setLoadingIndicator(false)
                if (isFirstLoad) {
                    // date is the month that actually returned cars, so the tabs start there.
                    setupTabs(date)
                    isFirstLoad = false
                }
            }
            adapter?.notifyDataSetChanged()
        } else if (state.isError) {
            setLoadingIndicator(false)
        }
    }

    // true shows a no-more-items toast, then calls itself with false to stop the refresh and
    // load-more animations.
    private fun setLoadingIndicator(isNoMore: Boolean) {
        if (isNoMore) {
            SimpleToast.show("没有更多了")
            setLoadingIndicator(false)
        } else {
            srl_ipo_car.finishRefresh()
            srl_ipo_car.finishLoadMore()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ipocar)
        setupViews()
        setupRecyclerView()
        loadData(DateUtils.getCurrentMonth(), page, pageSize)
    }

    override fun onItemClicked(v: View?) {
        v ?: return

        when (v.id) {
            R.id.ll_item_ipo_car -> {
                // Casts the view's tag to a list row; any other tag would throw here.
                val item = v.tag as IPOCarResponse.ResultBean.ListBean
                startActivity(CarStyleInfoActivity.createCarIntent(this, item.id))
            }
        }
    }
}
