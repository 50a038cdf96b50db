/*
 * Shows the editions of one vehicle, picked by the brand and style ids in the launching intent,
 * grouped into tabs, and returns the chosen edition to the caller. onCreate reads the ids and sets
 * up the views, then initRecyclerView starts the load. Its observer stores the groups in
 * resultList, puts the first group's entries into the list and adds one tab per group. Selecting a
 * tab replaces the adapter's items with that group's entries. Clicking a row sends the chosen bean
 * back with RESULT_OK and closes the screen.
 */
package com.misaza.app.ui.car

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.tabs.TabLayout
import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.ui.car.adpter.VehicleModelEditionListAdapter
import com.misaza.app.ui.viewmodels.CarViewModel
import com.misaza.app.util.nullToEmpty
import com.misaza.app.util.showNoDataView
import com.misaza.datalibrary.data.entity.VehicleModelEditionListEntity
import com.misaza.datalibrary.http.RequestState

import kotlinx.android.synthetic.main.activity_vehicle_model_edition_list.*

/**
 * 车款列表
 */
class CarModelListActivity : BaseActivity(), OnItemClickListener {

    private var viewModel: CarViewModel? = null

    private lateinit var adapter: VehicleModelEditionListAdapter

    private var brandId: String? = null
    private var styleId: String? = null

    // valueList is given to the adapter at construction and receives the first group's entries.
    // resultList keeps every non-null group in the same order as the tabs.
    private var valueList: MutableList<VehicleModelEditionListEntity.ResponseBean.ResultBean.ValueBeanX> = mutableListOf()
    private var resultList: MutableList<VehicleModelEditionListEntity.ResponseBean.ResultBean> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vehicle_model_edition_list)

        viewModel = ViewModelProviders.of(this).get(CarViewModel::class.java)

        brandId = intent.getStringExtra("brandId")
        styleId = intent.getStringExtra("styleId")
        initViews()
        initRecyclerView()
    }

    private fun initViews() {
        tv_title.text = "选择车款"

        iv_back.setOnClickListener { onBackClick(it) }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (null == tab) return
                // Tabs are added in resultList order, so tab position N selects group N. The empty
                // check covers a selection made before any data has arrived.
                if (resultList.isEmpty()) return
                val position = tab.position
                val data = resultList[position]
                val items = data.value
                adapter.updateItems(items!!.toList())
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun initRecyclerView() {
        adapter = VehicleModelEditionListAdapter(this, valueList)
        rv.layoutManager = LinearLayoutManager(this)
        rv.setHasFixedSize(true)
        rv.isNestedScrollingEnabled = true
        rv.adapter = adapter
        adapter.setListener(this)

        showLoading()
        // Missing ids go through nullToEmpty before the request. The observer is tied to this
        // activity's lifecycle.
        viewModel?.loadModelEditions(nullToEmpty(brandId), nullToEmpty(styleId))?.observe(this, this::onDataLoaded)

    }

    // Groups are handled only while state.isLoading is true. On error the spinner is hidden and no
    // data or message is shown.
    private fun onDataLoaded(state: RequestState<VehicleModelEditionListEntity>) {
        if (state.isLoading) {
            if (state.data?.response != null) {
                state.data?.response?.result?.let { result ->
                    val list = result.filterNotNull()
                    if (list.isNotEmpty()) {
                        // resultList must be filled before the tabs are added below. TabLayout
                        // selects the first tab added to an empty layout, and the selection
                        // callback then reads resultList[0].
                        resultList.addAll(list.toList())
                        list[0].value?.let { arrays ->
                            valueList.addAll(arrays)
                            adapter.notifyDataSetChanged()
                        }
                    } else {
                        // An empty group list shows the no-data view and adds no tabs.
                        showNoDataView(ll_no_data)
                    }

                    // Each tab title is the group key followed by 款, so a key of 2021 gives the
                    // tab "2021款".
                    val titles = list.map { bean ->
                        "${bean.key}款"
                    }

                    for (title in titles) {
                        tabLayout.addTab(tabLayout.newTab().setText(title))
                    }
                }


            }


            dismissLoading()
        } else if (state.isError) {
            dismissLoading()
        }
    }


    private fun onBackClick(v: View) {
        finish()
    }

    override fun onItemClicked(view: View?) {
        if (view == null) return
        if (view.id == R.id.ll) {
            // The clicked row's tag is cast to ValueBean, so rows with the ll id must carry one.
            val bean = view.tag as VehicleModelEditionListEntity.ResponseBean.ResultBean.ValueBeanX.ValueBean

            // This intent only carries the result back through setResult. The caller reads name,
            // bean and cmId from it, and CarModelActivity is not started here.
            val intent = Intent(this, CarModelActivity::class.java)
            intent.putExtra("name", bean.modelName)
            intent.putExtra("bean", bean)
            intent.putExtra("cmId", bean.id)

            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
