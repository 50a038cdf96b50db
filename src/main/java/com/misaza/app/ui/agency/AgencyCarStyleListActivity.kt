/*
 * Lists the car styles of one brand at a dealer and is the middle step between the brand list and
 * the model list. The dealer and brand ids come from intent extras. The list loads through
 * AgencyViewModel's two-argument loadCarBrands. Tapping a style opens AgencyCarModelListActivity
 * with type "fromAgency" and waits for its reply. An OK reply is passed up to this screen's caller
 * and the screen closes, so the model chosen at the bottom of the chain reaches whoever opened the
 * brand list.
 */
package com.misaza.app.ui.agency

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.ui.agency.adapter.AgencyCarStyleAdapter
import com.misaza.app.ui.viewmodels.AgencyViewModel
import com.misaza.datalibrary.data.entity.AgencyCarBrandListResponse
import com.misaza.datalibrary.http.RequestState
import kotlinx.android.synthetic.main.activity_agency_car_style_list.*

/**
 * 4S店车型列表
 */
class AgencyCarStyleListActivity : BaseActivity(), OnItemClickListener {
    // The adapter shares this list instance, so appending to it and then notifying the adapter is
    // how rows appear.
    private val styles = mutableListOf<AgencyCarBrandListResponse.ResultBean>()
    private var viewModel: AgencyViewModel ?= null
    private var dealerId: Int = -1
    // Both ids default to -1 when the extras are missing and are forwarded unchanged to the model
    // screen.
    private var brandId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agency_car_style_list)
        viewModel = ViewModelProviders.of(this).get(AgencyViewModel::class.java)
        setupToolbar()
        setupList()
    }

    private fun setupList() {
        dealerId = intent.getIntExtra("dealerId", -1)
        brandId = intent.getIntExtra("brandId", -1)
        val adapter = AgencyCarStyleAdapter(this, styles)
        rv.layoutManager = LinearLayoutManager(this)
        rv.setHasFixedSize(true)
        rv.isNestedScrollingEnabled = true
        rv.adapter = adapter
        adapter.setListener(this)
        // Passing brandId narrows the query to one brand; each successful state appends its result
        // to the rows already shown.
        viewModel?.loadCarBrands(dealerId, brandId)?.observe(this, Observer<RequestState<AgencyCarBrandListResponse>> {
            if (it.isSuccess) {
                if (it.data != null && it.data?.result != null) {
                    styles.addAll(it?.data?.result!!)
                    adapter.notifyDataSetChanged()
                }
            } else if (it.isError) {

            }
        })
    }

    private fun setupToolbar() {
        tv_title.text = "选择车型"
        iv_back.setOnClickListener {
            finish()
        }
    }

    private fun newIntent(context: Context): Intent = Intent(context, AgencyCarModelListActivity::class.java)

    private fun openModelList(csId: Int) {
        val intent = this.newIntent(this)
        intent.putExtra("brandId", brandId)
        intent.putExtra("dealerId", dealerId)
        intent.putExtra("csId", csId)
        // "fromAgency" makes the model screen reply with the whole bean under "bean" rather than
        // just a carId.
        intent.putExtra("type", "fromAgency")
        startActivityForResult(intent, REQUEST_CODE)
    }

    override fun onItemClicked(view: View?) {
        if (view != null) {
            when (view.id) {
                R.id.cl -> {
                    // The bean comes from the view tag the adapter set; its csId selects which
                    // models the next screen loads.
                    val resultBean = view.tag as AgencyCarBrandListResponse.ResultBean
                    openModelList(resultBean.csId)
                }
            }
        }
    }

    companion object {
        /**
         * Only used to match this screen's own launch in onActivityResult.
         */
        const val REQUEST_CODE = 100
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            // The model screen's intent, holding "bean", is relayed untouched so it reaches the
            // brand list, which relays it again.
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }
}
