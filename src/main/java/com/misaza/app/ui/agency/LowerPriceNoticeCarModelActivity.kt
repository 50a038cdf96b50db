/*
 * Lets the user pick a car model for a series, grouped into one tab per year, and returns the
 * choice to the calling screen. onCreate gets the view model, then initViews reads the series id
 * and wires the tab listener, and initRecyclerView builds the adapter and starts loadModels. The
 * load observer fills modelsByTab, tabKeys and styleName, adds the tabs and shows the first year's
 * list. Selecting a tab swaps the adapter's data, and clicking a row returns that model with
 * RESULT_OK.
 */
package com.misaza.app.ui.agency

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.ui.agency.adapter.LowerPriceNoticeCarModelAdapter
import com.misaza.app.ui.viewmodels.AgencyViewModel
import com.misaza.app.util.nullToEmpty
import com.misaza.datalibrary.data.entity.LowerPriceNoticeCarModelResponse
import com.misaza.datalibrary.http.RequestState
import kotlinx.android.synthetic.main.activity_lower_price_notice_car_model.*

class LowerPriceNoticeCarModelActivity : BaseActivity(), OnItemClickListener {


    private var adapter: LowerPriceNoticeCarModelAdapter? = null

    private var agencyViewModel: AgencyViewModel? = null
    // Falls back to 0 when the "csId" extra is absent.
    private var carSeriesId = 0

    private var models: MutableList<LowerPriceNoticeCarModelResponse.ResultBean.ModelMapGroupByYearBean.ValueBean> =
        mutableListOf()

    // Year text to that year's models; a null year is stored under nullToEmpty of it but gets no
    // tab.
    private val modelsByTab =
        mutableMapOf<String, List<LowerPriceNoticeCarModelResponse.ResultBean.ModelMapGroupByYearBean.ValueBean>>()

    // Years in the order the response map yields them; index 0 picks the list shown first.
    private val tabKeys = mutableListOf<String>()

    // Kept so tab switches can pass the same style name the initial load used.
    private var styleName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lower_price_notice_car_model)
        agencyViewModel = ViewModelProviders.of(this).get(AgencyViewModel::class.java)
        initViews()
        // Order matters: initViews must set carSeriesId before initRecyclerView calls loadModels
        // with it, and the adapter must exist before the observer calls updateData.
        initRecyclerView()
    }

    private fun initViews() {
        carSeriesId = intent.getIntExtra("csId", 0)

        tv_title.text = "选择车型"

        iv_back.setOnClickListener { finish() }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Dropping the custom view returns the tab to its default look, so only the
                // selected tab is styled.
                tab?.customView = null
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val tabTextView = TextView(this@LowerPriceNoticeCarModelActivity)
                    // COMPLEX_UNIT_PX passes the value through unchanged, so this yields 20, which
                    // setTextSize then reads as 20sp.
                    val textSize =  TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_PX,
                        20f,
                        tabTextView.resources.displayMetrics
                    )
                    tabTextView.gravity = Gravity.CENTER
                    tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
                    tabTextView.setTextColor(
                        tabTextView.resources.getColor(R.color.black_29)
                    )
                    tabTextView.text = tab.text
                    it.customView = tabTextView
                }
                // Tabs are keyed by the year text they display
                modelsByTab[tab?.text]?.let { it1 -> adapter?.updateData(it1, styleName) }
            }
        })

    }

    private fun loadModels(csId: Int) {
        agencyViewModel?.loadLowerPriceNoticeModels(csId)
            ?.observe(this, Observer<RequestState<LowerPriceNoticeCarModelResponse>> { state ->
                if (state.isSuccess) {
                    // Runs only when the year map has entries, so tabKeys[0] exists at the
                    // updateData call below.
                    if (state.data?.result?.modelMapGroupByYear != null && state.data?.result?.modelMapGroupByYear!!.isNotEmpty()) {
                        state.data?.result?.modelMapGroupByYear?.forEach {
                            tabKeys.add(nullToEmpty(it.key))
                            it.value?.let { it1 -> modelsByTab.put(nullToEmpty(it.key), it1.toMutableList()) }
                            if (it.key != null) {
                                // modelsByTab is filled before the tab is added, so a selection
                                // event fired by addTab already finds the year's list.
                                val tab = tabLayout.newTab().setText(it.key)
                                tabLayout.addTab(tab)
                            }
                        }
                        styleName = nullToEmpty(state.data?.result?.styleInfo?.styleName)
                        adapter?.updateData(modelsByTab[tabKeys[0]]!!, styleName)
                    }
                } else if (state.isError) {
                    // Any state that is neither success nor error is ignored.
                    showText("获取列表数据发生异常！")
                }
            })
    }

    private fun initRecyclerView() {
        // Starts with the empty models list until the first response arrives.
        adapter = LowerPriceNoticeCarModelAdapter(this, models)
        rv.apply {
            layoutManager = LinearLayoutManager(this@LowerPriceNoticeCarModelActivity)
            setHasFixedSize(true)
            isNestedScrollingEnabled = true
            adapter = this@LowerPriceNoticeCarModelActivity.adapter
        }
        adapter?.setListener(this)
        loadModels(carSeriesId)
    }

    override fun onItemClicked(view: View?) {
        when (view?.id) {
            R.id.ll -> {
                // The clicked row's tag must hold the model bean or this cast throws.
                val bean = view.tag as LowerPriceNoticeCarModelResponse.ResultBean.ModelMapGroupByYearBean.ValueBean
                val intent = Intent(this, LowerPriceNoticeActivity::class.java)
                intent.putExtra("bean", bean)
                // Hands the bean to the caller under the "bean" key and closes this screen.
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }
}
