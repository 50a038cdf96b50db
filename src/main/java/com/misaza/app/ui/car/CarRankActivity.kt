/*
 * Shows a paged car ranking list with four ranking tabs, a row of four category checkboxes and a
 * horizontal strip of price ranges. Every filter change follows the same order: reset page to 1,
 * clear the shared items list, notify the adapter, then call one of four fetch methods chosen by
 * sortType. Each fetch observes a CarViewModel request, and its handler appends the returned rows
 * to items and finishes the SmartRefreshLayout. sortType, page, selectedPrice, seriesFilter and
 * fuelType are shared by every listener, so the current ranking, category and price survive tab
 * switches and load-more. The "type" intent extra picks the starting tab, its title and the first
 * request.
 */
package com.misaza.app.ui.car

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.config.AppPrefs
import com.misaza.app.ui.car.adpter.CarRankAdapter
import com.misaza.app.ui.car.adpter.CarRankPriceAdapter
import com.misaza.app.ui.viewmodels.CarViewModel
import com.misaza.app.util.DateUtils
import com.misaza.app.util.EventUtil
import com.misaza.app.util.SimpleToast
import com.misaza.datalibrary.data.entity.CarRankEntity
import com.misaza.datalibrary.http.RequestState

/**
 * Receives item clicks from both the rank adapter and the price adapter, and onItemClicked tells
 * them apart by view id.
 */
class CarRankActivity : BaseActivity(), OnItemClickListener {
    private var adapter: CarRankAdapter? = null
    /**
     * loadData and onItemClicked both use this value to pick the fetch method. setupViews sets it
     * from the type extra, and the tab listener sets it from the tab position, so a later refresh
     * or load-more keeps the ranking the user chose.
     */
    private var sortType = 0 // 0:销量 1:口碑 2:安全 3:降价
    /**
     * Stays null until a price option is clicked; while it is null, every fetch sends minPrice and
     * maxPrice instead.
     */
    private var selectedPrice: PriceOption? = null

    /**
     * One-based page number. Each filter change and each refresh sets it to 1, load-more raises
     * it, and handleLoadError lowers it again when it is above 1.
     */
    private var page = 1
    private var pageSize = 10

    /**
     * Built with NewInstanceFactory when the activity object is constructed rather than through
     * this activity's ViewModelStore, so each activity instance gets its own CarViewModel.
     */
    private val viewModel: CarViewModel = ViewModelProvider.NewInstanceFactory().create(CarViewModel::class.java)

    /**
     * This is the one list behind CarRankAdapter. Handlers only append to it, so every reset path
     * must clear it before fetching page 1, or old rows stay on screen.
     */
    private val items = mutableListOf<CarRankEntity.ResponseBean.ResultBean.ListBean>()
    /**
     * Starts at -999, but unchecking any category box sets it to -1, not back to -999. It is read
     * from the field by every fetch method rather than passed in as a parameter.
     */
    private var seriesFilter = -999
    /**
     * These two values are the fallback bounds sent while selectedPrice is null. They differ from
     * the -1/-2 bounds sent by the first price option.
     */
    private var minPrice = -200
    private var maxPrice = -100
    /**
     * Computed once when the activity is constructed; only the sales and sentiment fetches send
     * it.
     */
    private var month = DateUtils.getFirstDayOfLastMonth()
    /**
     * Stays -1 except while the new-energy box is checked, when it is 1.
     */
    private var fuelType = -1
    /**
     * Only "saleRank" and "reduceRank" are handled. Any other value adds no tabs and sends no
     * first request.
     */
    private var type = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_rank)
        // Must be read before setupViews and setupLists, because both branch on it.
        type = intent.getStringExtra("type") ?: ""
        setupViews()
        // The adapter is created here, after setupViews, so the adapter?. calls in the listeners
        // do nothing until this runs.
        setupLists()
    }

    private fun setupViews() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        // All four tab branches index 0 to 3, so this array needs at least four entries.
        val tabTitles = resources.getStringArray(R.array.tab_car_rank)
        val titleView = TextView(this)
        // Applying COMPLEX_UNIT_PX returns 20f unchanged, and setTextSize then treats that 20 as
        // sp.
        val titleSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20f, titleView.resources.displayMetrics)
        titleView.gravity = Gravity.CENTER
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize)
        titleView.setTextColor(ResourcesCompat.getColor(titleView.context.resources, R.color.black_29, null))
        // The title text and sortType are set together, so the first request matches the tab that
        // is shown selected.
        if (type == "saleRank") {
            titleView.text = "销量榜"
            sortType = 0
        } else if (type == "reduceRank") {
            titleView.text = "降价榜"
            sortType = 3
        }

        val tabLayout = findViewById<TabLayout>(R.id.tab_rank)
        // The tab that gets titleView and selected=true is index 0 for saleRank and index 3 for
        // reduceRank, matching sortType 0 and 3. The listener is attached after these adds, so
        // they do not trigger onTabSelected; the first load comes from setupLists.
        if (type == "saleRank") {
            tabLayout.addTab(tabLayout.newTab().setCustomView(titleView).setText(tabTitles[0]), true)
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles[1]), false)
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles[2]), false)
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles[3]), false)
        } else if (type == "reduceRank") {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles[0]), false)
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles[1]), false)
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles[2]), false)
            tabLayout.addTab(tabLayout.newTab().setCustomView(titleView).setText(tabTitles[3]), true)
        }
        // When a tab is selected, the listener fits it with a custom title view, resets paging and
        // fetches. When a tab is unselected, it removes that view. Reselecting a tab does nothing,
        // so tapping the current tab does not reload.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The selected tab shows its title in a custom, larger text view
                if (tab?.customView == null && tab != null) {
                    // A new TextView is built only when the tab has none, so the titleView from
                    // setupViews is not replaced on its first selection.
                    val view = TextView(this@CarRankActivity)
                    val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20f, view.resources.displayMetrics)
                    view.gravity = Gravity.CENTER
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
                    view.setTextColor(ResourcesCompat.getColor(view.resources, R.color.black_29, null))
                    view.text = tab.text
                    tab.customView = view
                }
                // Paging is reset before the fetch, so the rows appended next start the list from
                // page 1.
                page = 1
                items.clear()
                adapter?.notifyDataSetChanged()
                // These branches repeat loadData's dispatch, but each one also logs an EventUtil
                // event with its own key and sets sortType before fetching.
                when (tab?.position) {
                    0 -> {
                        EventUtil.onEvent(this@CarRankActivity, "choose_list_sales")
                        sortType = 0
                        selectedPrice?.let {
                            fetchSalesRank(fuelType, month, it.min, it.max, page, pageSize)
                        } ?: fetchSalesRank(fuelType, month, minPrice, maxPrice, page, pageSize)
                    }
                    1 -> {
                        EventUtil.onEvent(this@CarRankActivity, "choose_list_sentiment")
                        sortType = 1
                        selectedPrice?.let {
                            fetchSentimentRank(fuelType, month, it.min, it.max, page, pageSize)
                        } ?: fetchSentimentRank(fuelType, month, minPrice, maxPrice, page, pageSize)
                    }
                    2 -> {
                        EventUtil.onEvent(this@CarRankActivity, "choose_list_safety")
                        sortType = 2
                        selectedPrice?.let {
                            // The safety ranking sends no month, and the reduce ranking sends
                            // AppPrefs.cityId in place of a month.
                            fetchSafetyRank(fuelType, it.min, it.max, page, pageSize)
                        } ?: fetchSafetyRank(fuelType, minPrice, maxPrice, page, pageSize)
                    }
                    3 -> {
                        EventUtil.onEvent(this@CarRankActivity, "choose_list_price")
                        sortType = 3
                        selectedPrice?.let {
                            fetchReduceRank(fuelType, AppPrefs.cityId, it.min, it.max, page, pageSize)
                        } ?: fetchReduceRank(fuelType, AppPrefs.cityId, minPrice, maxPrice, page, pageSize)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Removing the custom view leaves only the selected tab showing the enlarged
                // title.
                tab?.customView = null
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // The four category boxes act as a radio group. Setting isChecked on the other boxes fires
        // their listeners too, but those boxes are not pressed, so the isPressed guard returns
        // early and only one reload happens.
        findViewById<CheckBox>(R.id.rb_car).setOnCheckedChangeListener { button, isChecked ->
            if (!button.isPressed) return@setOnCheckedChangeListener
            if (isChecked) {
                // Car, SUV and MPV each set their own seriesFilter value and reset fuelType to -1.
                seriesFilter = 732
                fuelType = -1
                page = 1
                items.clear()
                adapter?.notifyDataSetChanged()
                findViewById<CheckBox>(R.id.rb_suv).isChecked = false
                findViewById<CheckBox>(R.id.rb_mpv).isChecked = false
                findViewById<CheckBox>(R.id.rb_new_energy).isChecked = false
                loadData()
            } else {
                // Unchecking the box clears both filters and reloads page 1 with no category
                // applied.
                seriesFilter = -1
                fuelType = -1
                page = 1
                items.clear()
                adapter?.notifyDataSetChanged()
                loadData()
            }
        }
        findViewById<CheckBox>(R.id.rb_suv).setOnCheckedChangeListener { button, isChecked ->
            if (!button.isPressed) return@setOnCheckedChangeListener
            if (isChecked) {
                seriesFilter = 38
                fuelType = -1
                page = 1
                items.clear()
                adapter?.notifyDataSetChanged()
                findViewById<CheckBox>(R.id.rb_car).isChecked = false
                findViewById<CheckBox>(R.id.rb_mpv).isChecked = false
                findViewById<CheckBox>(R.id.rb_new_energy).isChecked = false
                loadData()
            } else {
                seriesFilter = -1
                fuelType = -1
                page = 1
                items.clear()
                adapter?.notifyDataSetChanged()
                loadData()
            }
        }
        findViewById<CheckBox>(R.id.rb_mpv).setOnCheckedChangeListener { button, isChecked ->
            if (!button.isPressed) return@setOnCheckedChangeListener
            if (isChecked) {
                seriesFilter = 68
                fuelType = -1
                page = 1
                items.clear()
                adapter?.notifyDataSetChanged()
                findViewById<CheckBox>(R.id.rb_car).isChecked = false
                findViewById<CheckBox>(R.id.rb_suv).isChecked = false
                findViewById<CheckBox>(R.id.rb_new_energy).isChecked = false
                loadData()
            } else {
                seriesFilter = -1
                fuelType = -1
                page = 1
                items.clear()
                adapter?.notifyDataSetChanged()
                loadData()
            }
        }
        findViewById<CheckBox>(R.id.rb_new_energy).setOnCheckedChangeListener { button, isChecked ->
            if (!button.isPressed) return@setOnCheckedChangeListener
            if (isChecked) {
                // New energy filters by fuelType 1 instead of seriesFilter, which becomes -1.
                fuelType = 1
                seriesFilter = -1
                page = 1
                items.clear()
                adapter?.notifyDataSetChanged()
                findViewById<CheckBox>(R.id.rb_car).isChecked = false
                findViewById<CheckBox>(R.id.rb_suv).isChecked = false
                findViewById<CheckBox>(R.id.rb_mpv).isChecked = false
                loadData()
            } else {
                fuelType = -1
                seriesFilter = -1
                page = 1
                items.clear()
                adapter?.notifyDataSetChanged()
                loadData()
            }
        }
    }

    private fun setupLists() {
        // The adapter is given the items list itself, which is why each change to items is
        // followed by notifyDataSetChanged.
        adapter = CarRankAdapter(this, items)
        val rankList = findViewById<RecyclerView>(R.id.rl_rank_list)
        rankList.layoutManager = LinearLayoutManager(this)
        rankList.setHasFixedSize(true)
        rankList.isNestedScrollingEnabled = true
        rankList.adapter = adapter
        adapter?.setOnItemClickListener(this)

        val priceOptions = mutableListOf<PriceOption>()
        // The first option sends min -1 and max -2. The others send the numbers shown in their
        // labels, for example "5-8万" sends 5 and 8.
        priceOptions.add(PriceOption("不限", false, -1, -2))
        priceOptions.add(PriceOption("5万以下", false, 0, 5))
        priceOptions.add(PriceOption("5-8万", false, 5, 8))
        priceOptions.add(PriceOption("8-10万", false, 8, 10))
        priceOptions.add(PriceOption("10-15万", false, 10, 15))
        priceOptions.add(PriceOption("15-20万", false, 15, 20))
        priceOptions.add(PriceOption("20-25万", false, 20, 25))
        priceOptions.add(PriceOption("25-35万", false, 25, 35))
        priceOptions.add(PriceOption("35-50万", false, 35, 50))
        priceOptions.add(PriceOption("50-70万", false, 50, 70))
        priceOptions.add(PriceOption("70-100万", false, 70, 100))
        // The price adapter reports clicks to this activity as well. onItemClicked expects the
        // clicked view's tag to be one of these PriceOption objects.
        val priceAdapter = CarRankPriceAdapter(this, priceOptions)
        val priceList = findViewById<RecyclerView>(R.id.rl_price_list)
        priceList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        priceList.setHasFixedSize(true)
        priceList.isNestedScrollingEnabled = true
        priceList.adapter = priceAdapter
        priceAdapter.setOnItemClickListener(this)

        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.srl_rank)
        refreshLayout.setEnableOverScrollBounce(false)
        // Pull-to-refresh reloads page 1 of the current ranking with the current filters.
        refreshLayout.setOnRefreshListener {
            page = 1
            items.clear()
            adapter?.notifyDataSetChanged()
            loadData()
        }
        refreshLayout.setOnLoadMoreListener {
            // The page is raised before loadData, so the request asks for the next page. If it
            // fails, handleLoadError lowers it again.
            page++
            loadData()
        }

        // For saleRank the first request is built here with named arguments and passes no price
        // bounds. Its result goes to handleSaleRankListResult rather than handleSalesResult.
        showLoading()
        if (type == "saleRank") {
            viewModel.loadCarRankByMonth(fuelType, month, csLevelListStr = seriesFilter, pageNum = page, pageSize = pageSize)
                .observe(this@CarRankActivity) { result ->
                    handleSaleRankListResult(result)
                }
        } else if (type == "reduceRank") {
            // For reduceRank, selectedPrice is still null at this point, so the fallback bounds
            // are sent.
            selectedPrice?.let {
                fetchReduceRank(fuelType, AppPrefs.cityId, it.min, it.max, page, pageSize)
            } ?: fetchReduceRank(fuelType, AppPrefs.cityId, minPrice, maxPrice, page, pageSize)
        }
    }

    /**
     * Used only for the first saleRank load. It appends rows and dismisses the loading view but
     * does not call setLoadingIndicator.
     */
    private fun handleSaleRankListResult(result: RequestState<CarRankEntity>) {
        when {
            // Rows are read whenever the state reports isLoading. An error hides the loading view
            // and reports the failure.
            result.isLoading -> {
                result.data?.response?.result?.list?.let {
                    items.addAll(it)
                    adapter?.notifyDataSetChanged()
                }
                dismissLoading()
            }
            result.isError -> {
                dismissLoading()
                handleLoadError()
            }
        }
    }

    /**
     * Sends month and the price bounds, and takes seriesFilter from the field.
     */
    private fun fetchSentimentRank(saleType: Int, dateType: String, minCost: Int, maxCost: Int, page: Int, pageSize: Int) {
        viewModel.loadCarRank(saleType, dateType, minCost, maxCost, seriesFilter, page, pageSize).observe(this@CarRankActivity) { result ->
            handleSentimentResult(result)
        }
    }

    private fun handleSentimentResult(result: RequestState<CarRankEntity>) {
        when {
            // Worked outcomes: a non-empty page finishes refresh and load-more. An empty page
            // after earlier rows (for example 20 rows, then page 3 returns nothing) leaves items
            // non-empty, so a "no more" toast is shown. An empty page with no rows shows a "no
            // data" toast. The last else belongs to the outer isEmpty check.
            result.isLoading -> result.data?.response?.result?.list?.let {
                items.addAll(it)
                adapter?.notifyDataSetChanged()
                if (it.isEmpty()) if (items.size > 0) {
                    setLoadingIndicator(true)
                } else {
                    SimpleToast.show("无数据")
                    setLoadingIndicator(false)
                } else setLoadingIndicator(false)
            }
            result.isError -> handleLoadError()
        }
    }

    /**
     * The loading view shown here is dismissed by handleReduceResult on both success and error.
     */
    private fun fetchReduceRank(saleType: Int, cityId: Int, minCost: Int, maxCost: Int, page: Int, pageSize: Int) {
        showLoading()
        viewModel.loadCarRankByCity(saleType, cityId, minCost, maxCost, seriesFilter, page, pageSize).observe(this@CarRankActivity) { result ->
            handleReduceResult(result)
        }
    }

    private fun handleReduceResult(result: RequestState<CarRankEntity>) {
        when {
            result.isLoading -> {
                // Same outcomes as the sentiment handler. If data or list is null, nothing is
                // appended and the refresh layout is not finished, but the loading view is still
                // dismissed.
                result.data?.response?.result?.list?.let {
                    items.addAll(it)
                    adapter?.notifyDataSetChanged()
                    if (it.isEmpty()) if (items.size > 0) {
                        setLoadingIndicator(true)
                    } else {
                        SimpleToast.show("无数据")
                        setLoadingIndicator(false)
                    } else setLoadingIndicator(false)
                }
                dismissLoading()
            }
            result.isError -> {
                dismissLoading()
                handleLoadError()
            }
        }
    }

    /**
     * The safety ranking is requested with fuel type, price bounds, seriesFilter and paging only.
     */
    private fun fetchSafetyRank(saleType: Int, minCost: Int, maxCost: Int, page: Int, pageSize: Int) {
        showLoading()
        viewModel.loadCarRankByPrice(saleType, minCost, maxCost, seriesFilter, page, pageSize).observe(this@CarRankActivity) { result ->
            handleSafetyResult(result)
        }
    }

    private fun handleSafetyResult(result: RequestState<CarRankEntity>) {
        when {
            result.isLoading -> {
                // Same outcomes as the sentiment handler, followed by dismissLoading.
                result.data?.response?.result?.list?.let {
                    items.addAll(it)
                    adapter?.notifyDataSetChanged()
                    if (it.isEmpty()) if (items.size > 0) {
                        setLoadingIndicator(true)
                    } else {
                        SimpleToast.show("无数据")
                        setLoadingIndicator(false)
                    } else setLoadingIndicator(false)
                }
                dismissLoading()
            }
            result.isError -> {
                dismissLoading()
                handleLoadError()
            }
        }
    }

    /**
     * Handles every sales request after the first saleRank load.
     */
    private fun fetchSalesRank(saleType: Int, dateType: String, minCost: Int, maxCost: Int, page: Int, pageSize: Int) {
        showLoading()
        viewModel.loadCarRankByMonth(saleType, dateType, minCost, maxCost, seriesFilter, page, pageSize).observe(this@CarRankActivity) { result ->
            handleSalesResult(result)
        }
    }

    private fun handleSalesResult(result: RequestState<CarRankEntity>) {
        when {
            result.isLoading -> {
                // Same outcomes as the sentiment handler, followed by dismissLoading.
                result.data?.response?.result?.list?.let {
                    items.addAll(it)
                    adapter?.notifyDataSetChanged()
                    if (it.isEmpty()) if (items.size > 0) {
                        setLoadingIndicator(true)
                    } else {
                        SimpleToast.show("无数据")
                        setLoadingIndicator(false)
                    } else setLoadingIndicator(false)
                }
                dismissLoading()
            }
            result.isError -> {
                dismissLoading()
                handleLoadError()
            }
        }
    }

    /**
     * Called by the checkboxes, pull-to-refresh and load-more. It logs no event, and a sortType
     * outside 0 to 3 sends no request.
     */
    private fun loadData() {
        when (sortType) {
            0 -> {
                selectedPrice?.let {
                    fetchSalesRank(fuelType, month, it.min, it.max, page, pageSize)
                } ?: fetchSalesRank(fuelType, month, minPrice, maxPrice, page, pageSize)
            }
            1 -> {
                selectedPrice?.let {
                    fetchSentimentRank(fuelType, month, it.min, it.max, page, pageSize)
                } ?: fetchSentimentRank(fuelType, month, minPrice, maxPrice, page, pageSize)
            }
            2 -> {
                selectedPrice?.let {
                    fetchSafetyRank(fuelType, it.min, it.max, page, pageSize)
                } ?: fetchSafetyRank(fuelType, minPrice, maxPrice, page, pageSize)
            }
            3 -> {
                selectedPrice?.let {
                    fetchReduceRank(fuelType, AppPrefs.cityId, it.min, it.max, page, pageSize)
                } ?: fetchReduceRank(fuelType, AppPrefs.cityId, minPrice, maxPrice, page, pageSize)
            }
        }
    }

    /**
     * With true, it shows the "no more" toast and calls itself with false. Both finishRefresh and
     * finishLoadMore run whichever gesture started the request.
     */
    private fun setLoadingIndicator(noMore: Boolean) {
        if (noMore) {
            SimpleToast.show("没有更多了")
            setLoadingIndicator(false)
        } else {
            val refreshLayout = findViewById<SmartRefreshLayout>(R.id.srl_rank)
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }

    private fun handleLoadError() {
        // Rolling back lets the next load-more retry the same page: if page 3 fails, page becomes
        // 2 and the next load-more asks for 3 again. Page 1 stays 1.
        if (page > 1) page--
        SimpleToast.show("加载失败")
        setLoadingIndicator(false)
    }

    /**
     * View ids are compared as literal integers, so they must match the ids reported by the two
     * adapters' item views. A null view or any other id is ignored.
     */
    override fun onItemClicked(view: View?) {
        if (view == null) return
        when (view.id) {
            // price range option
            2131364222 -> {
                // The clicked view's tag must hold a PriceOption, otherwise this cast throws.
                selectedPrice = view.tag as PriceOption
                // Paging is reset, then the request goes out at once with the option just stored,
                // so the !! below cannot find null.
                page = 1
                items.clear()
                adapter?.notifyDataSetChanged()
                when (sortType) {
                    0 -> fetchSalesRank(fuelType, month, selectedPrice!!.min, selectedPrice!!.max, page, pageSize)
                    1 -> fetchSentimentRank(fuelType, month, selectedPrice!!.min, selectedPrice!!.max, page, pageSize)
                    2 -> fetchSafetyRank(fuelType, selectedPrice!!.min, selectedPrice!!.max, page, pageSize)
                    3 -> fetchReduceRank(fuelType, AppPrefs.cityId, selectedPrice!!.min, selectedPrice!!.max, page, pageSize)
                }
            }
            // rank list entry
            2131362969 -> {
                // The rank item's tag must be a ListBean; its csId is passed to
                // CarStyleInfoActivity.createCarIntent.
                val bean = view.tag as CarRankEntity.ResponseBean.ResultBean.ListBean
                startActivity(CarStyleInfoActivity.createCarIntent(this, bean.csId))
            }
        }
    }

    /**
     * Holds a label, a mutable selection flag and the bounds that are passed unchanged as minCost
     * and maxCost. It is not a data class, so two options are equal only if they are the same
     * object.
     */
    class PriceOption(val price: String, var isSelected: Boolean = false, var min: Int, var max: Int)
}
