/*
 * Lists car models for a dealer, brand and csId, and ends by returning the chosen model to its
 * caller. All four inputs come from intent extras. The list loads through AgencyViewModel's
 * three-argument loadCarBrands. The "type" extra decides the reply on tap. "notFromAgency" returns
 * only the model's carId. "fromAgency" returns the whole bean under "bean", which
 * AgencyCarStyleListActivity relays back up the picker chain.
 */
package com.misaza.app.ui.agency

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.ui.agency.adapter.AgencyCarModelAdapter
import com.misaza.app.ui.viewmodels.AgencyViewModel
import com.misaza.datalibrary.data.entity.AgencyCarBrandListResponse
import com.misaza.datalibrary.http.RequestState
import kotlinx.android.synthetic.main.activity_agency_car_model_list.*

/**
 * 4S店车款列表
 */
class AgencyCarModelListActivity : BaseActivity(), OnItemClickListener {
    // Holds the model rows despite its name; the adapter shares this list instance.
    private val brands = mutableListOf<AgencyCarBrandListResponse.ResultBean>()
    private var viewModel: AgencyViewModel ?= null
    private var dealerId = -1
    private var brandId = -1
    private var csId = -1
    // Defaults to "" when the extra is missing, which matches neither branch in onItemClicked, so
    // a tap then closes nothing and returns nothing.
    private var type: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agency_car_model_list)
        viewModel = ViewModelProviders.of(this).get(AgencyViewModel::class.java)
        setupToolbar()
        setupList()
    }

    private fun setupList() {
        dealerId = intent.getIntExtra("dealerId", -1)
        brandId = intent.getIntExtra("brandId", -1)
        // Supplied by AgencyCarStyleListActivity.openModelList from the tapped style's csId.
        csId = intent.getIntExtra("csId", -1)
        type = intent.getStringExtra("type") ?: ""
        val adapter = AgencyCarModelAdapter(this, brands)
        rv.layoutManager = LinearLayoutManager(this)
        rv.setHasFixedSize(true)
        rv.isNestedScrollingEnabled = true
        rv.adapter = adapter
        adapter.setListener(this)
        // The extra csId argument narrows the query to one style; successful results are appended
        // to the rows already shown.
        viewModel?.loadCarBrands(dealerId, brandId, csId)?.observe(this, Observer<RequestState<AgencyCarBrandListResponse>> {
            if (it.isSuccess) {
                if (it.data != null && it.data?.result != null) {
                    brands.addAll(it?.data?.result!!)
                    adapter.notifyDataSetChanged()
                }
            } else if (it.isError) {

            }
        })
    }

    private fun setupToolbar() {
        tv_title.text = "选择车款"
        iv_back.setOnClickListener {
            finish()
        }
    }

    override fun onItemClicked(view: View?) {
        if (view != null) {
            when (view.id) {
                R.id.ll -> {
                    // The row's bean comes from the view tag that the adapter set; only taps on
                    // the ll view are handled.
                    val model = view.tag as AgencyCarBrandListResponse.ResultBean
                    // 此处会有两种情况，第一是：从4S店点击进来的，第二是：从发布询价点击进来的。
                    if (type == "notFromAgency") {
                        // The target class has no effect here: setResult only carries the extras
                        // back to the starting activity's onActivityResult.
                        val intent = Intent(this, ObtainPriceActivity::class.java)
                        intent.putExtra("carId", model.carId)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else if (type == "fromAgency") {
                        val intent = Intent(this, AgencyCarStyleListActivity::class.java)
                        // Passed as an extra, so ResultBean must be Serializable or Parcelable.
                        intent.putExtra("bean", model)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }
    }
}
