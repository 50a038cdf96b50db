/*
 * Shows one label's header and a two-column staggered grid of its contents, fetched ten per page.
 * initViews sets up the grid, the two sort tabs and the refresh layout, then loads the header and
 * page 1 in latest order. Tab selection and load-more both call loadContents and share pageNum,
 * sortType and noMoreData. A tab switch resets paging to page 1, and each page is appended to
 * contents, which is cleared first on page 1.
 */
package com.misaza.app.ui.content

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.ui.content.adapter.FindAdapter
import com.misaza.app.ui.viewmodels.FindViewModel
import com.misaza.app.util.ToastUtils
import com.misaza.datalibrary.AppGlobals
import com.misaza.datalibrary.data.entity.FindContentListEntity
import com.misaza.datalibrary.data.entity.FindLabelEntity
import kotlinx.android.synthetic.main.activity_find_label_info.*

class FindLabelInfoActivity : BaseActivity(), OnItemClickListener {
    private var label: FindLabelEntity.Result? = null
    private val viewModel: FindViewModel = ViewModelProvider.NewInstanceFactory().create(FindViewModel::class.java)
    private var adapter: FindAdapter? = null
    // This is the 1-based page sent to the server; it is reset on a tab change and incremented on
    // load-more.
    private var pageNum = 1
    private val contents: MutableList<FindContentListEntity.Result> = ArrayList()
    private var labelId = 0
    // Set when a page comes back empty; after that, load-more only shows a toast until a tab
    // switch clears it.
    private var noMoreData = false
    // The sort that load-more sends; it stays 0 until a tab selection stores latestSortType or
    // hotSortType.
    private var sortType = 0
    val latestSortType = 1
    val hotSortType = 2
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_label_info)
        labelId = intent.getIntExtra("labelId", 0)
        initViews()
    }

    override fun onItemClicked(view: View?) {}
    private fun initViews() {
        adapter = FindAdapter(this)
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        find_recycler_view.layoutManager = layoutManager
        find_recycler_view.adapter = adapter
        val titles = listOf("最新", "最热")
        for (title: String in titles) {
            tab_find_tag.addTab(tab_find_tag.newTab().setText(title))
        }
        // The first tab is styled here because adding it selects it before the listener below
        // exists, so onTabSelected never sees it.
        val firstTab = tab_find_tag.getTabAt(0)
        firstTab?.let {
            firstTab.customView = TextView(this).apply {
                val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20f, resources.displayMetrics)
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
                setTextColor(resources.getColor(R.color.black_29))
                text = "最新"
            }
        }
        // A selected tab gets a custom TextView with the tab's own text; an unselected tab drops
        // it and goes back to the default view.
        tab_find_tag.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    it.customView = TextView(this@FindLabelInfoActivity).apply {
                        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20f, resources.displayMetrics)
                        gravity = Gravity.CENTER
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
                        setTextColor(resources.getColor(R.color.black_29))
                        text = it.text
                    }
                }
                // Position 0 maps to latestSortType (1) and position 1 to hotSortType (2); any
                // other position leaves sortType as it was.
                when (tab?.position) {
                    0 -> {
                        sortType = latestSortType
                    }
                    1 -> {
                        sortType = hotSortType
                    }
                }
                pageNum = 1
                noMoreData = false
                loadContents(sortType)

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    it.customView = null
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        sfl_list.apply {
            setEnableOverScrollBounce(false)
            // Example: after pages 1 and 2 have loaded, load-more asks for page 3 with the current
            // sortType; after an empty page it shows a toast and stops the indicator instead.
            setOnLoadMoreListener {
                if (!noMoreData) {
                    pageNum += 1
                    loadContents(sortType)
                } else {
                    ToastUtils.showShortFormatted("无更多数据！")
                    setLoadingIndicator(false)
                }
            }
        }
        iv_back.setOnClickListener {
            finish()
        }
        loadLabelInfo()
        loadContents(latestSortType)
    }

    // Either argument ends by finishing the refresh and load-more animations; true just calls this
    // again with false.
    private fun setLoadingIndicator(isSuccess: Boolean) {
        if (isSuccess) {
            setLoadingIndicator(false)
        } else {
            sfl_list.finishRefresh()
            sfl_list.finishLoadMore()
        }
    }

    private fun loadContents(sort: Int) {
        // Each call attaches a new observer to the LiveData returned for this page, a page size of
        // 10, the label and the sort.
        viewModel.fetchFilteredContentList(pageNum, 10, labelId!!, sort).observe(this, Observer {
            if (it.isLoading) {
                if (it.data?.response?.result != null) {
                    // An empty page still goes through the append below, which adds nothing but
                    // marks the end of the data.
                    if (it.data?.response?.result!!.isEmpty()) {
                        noMoreData = true
                    }
                    // Page 1 replaces the list, so a new sort order does not append onto items
                    // from the old one.
                    if (pageNum == 1) {
                        contents.clear()
                    }
                    contents.addAll(it.data?.response?.result!!)
                    adapter?.setData(contents)
                    adapter?.notifyDataSetChanged()
                    setLoadingIndicator(false)
                } else {
                    ToastUtils.showShortFormatted(getString(R.string.msg_server_error))
                }
            } else if (it.isError) {
                setLoadingIndicator(false)
                ToastUtils.showShortFormatted(getString(R.string.msg_server_error))
            }
        })
    }

    private fun loadLabelInfo() {
        viewModel.fetchFindLabels(labelId!!).observe(this, Observer {
            if (it.isLoading) {
                if (it.data?.response?.result != null) {
                    label = it.data!!.response!!.result
                    tv_label_name.text = label?.name
                    tv_label_count.text = "${label?.contentNum}条内容"
                    // The cover loads through the app-wide context from AppGlobals and is
                    // center-cropped into the cover view.
                    Glide.with(AppGlobals.context).load(label?.coverUrl).centerCrop().into(iv_cover)
                } else {
                    ToastUtils.showShortFormatted(getString(R.string.msg_server_error))
                }
            } else if (it.isError) {
                // doing nothing yet.
            }
        })
    }
}
