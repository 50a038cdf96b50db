/*
 * Lists the car brands a dealer offers and is the first step of a brand, style, then model picker.
 * The dealer id arrives in the launching intent. The brand list is loaded through AgencyViewModel
 * into a list the adapter shares. Tapping a brand opens AgencyCarStyleListActivity with that brand
 * and dealer. When a successful result comes back, it is passed unchanged to this screen's own
 * caller and the screen closes.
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
import com.misaza.app.ui.agency.adapter.AgencyCarBrandAdapter
import com.misaza.app.ui.viewmodels.AgencyViewModel
import com.misaza.datalibrary.data.entity.AgencyCarBrandListResponse
import com.misaza.datalibrary.http.RequestState
import kotlinx.android.synthetic.main.activity_agency_car_brand_list.*

/**
 * 4S店车品牌列表
 */
class AgencyCarBrandListActivity : BaseActivity(), OnItemClickListener {
    // The adapter receives this same list instance, so rows appear only after results are appended
    // here and notifyDataSetChanged is called.
    private val brands = mutableListOf<AgencyCarBrandListResponse.ResultBean>()
    private var viewModel: AgencyViewModel ?= null
    // Stays -1 when the launching intent carries no "dealerId" extra, and is forwarded as-is to
    // the style screen.
    private var dealerId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agency_car_brand_list)
        // Must be assigned before setupList, which calls loadCarBrands on it and skips the load if
        // it is still null.
        viewModel = ViewModelProviders.of(this).get(AgencyViewModel::class.java)
        setupToolbar()
        setupList()
    }

    private fun setupList() {
        dealerId = intent.getIntExtra("dealerId", -1)
        val adapter = AgencyCarBrandAdapter(this, brands)
        rv.layoutManager = LinearLayoutManager(this)
        rv.setHasFixedSize(true)
        rv.isNestedScrollingEnabled = true
        rv.adapter = adapter
        adapter.setListener(this)
        // The observer is bound to this activity's lifecycle; each successful state appends its
        // result to whatever brands are already listed.
        viewModel?.loadCarBrands(dealerId)?.observe(this, Observer<RequestState<AgencyCarBrandListResponse>> {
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
        tv_title.text = "选择品牌"
        iv_back.setOnClickListener {
            finish()
        }
    }

    private fun newIntent(context: Context): Intent = Intent(context, AgencyCarStyleListActivity::class.java)

    // The request code lets onActivityResult recognise the reply from this launch.
    private fun openStyleList(brandId: Int) {
        val intent = this.newIntent(this)
        intent.putExtra("brandId", brandId)
        intent.putExtra("dealerId", dealerId)
        startActivityForResult(intent, REQUEST_CODE)
    }

    companion object {
        const val REQUEST_CODE = 100
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or non-OK reply leaves the user on the brand list to pick again; only an OK
        // reply for REQUEST_CODE ends this screen.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            // The intent from the style screen is handed on untouched, so whatever it holds
            // reaches this screen's caller.
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun onItemClicked(view: View?) {
        if (view != null) {
            when (view.id) {
                R.id.ll_car_brand -> {
                    // The adapter is expected to store each row's bean in the view tag; only
                    // clicks on the ll_car_brand view are handled.
                    val resultBean = view.tag as AgencyCarBrandListResponse.ResultBean
                    openStyleList(resultBean.cbId)
                }
            }
        }
    }
}
