/*
 * Shows the car models of one brand for one period so the user can pick a style, and returns that
 * pick to the caller as an activity result. onCreate runs initHeader before setupCarList because
 * the brandId and periodsId extras must be read before they are sent to the CarViewModel request.
 * The observer fills in the header name and logo and appends the models to carModels, which
 * CarModelAdapter holds by reference. A click on a style row packs styleId, styleName and brandId
 * into the result Intent and then finishes.
 */
package com.misaza.app.ui.autoshow

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.ui.car.adpter.CarModelAdapter
import com.misaza.app.ui.viewmodels.CarViewModel
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.entity.CarModelListEntity
import kotlinx.android.synthetic.main.activity_auto_show_intention_car_style.*

class AutoShowIntentionCarStyleActivity : BaseActivity(), OnItemClickListener {
    // Lazy, so the ViewModel is fetched only on first use in setupCarList, when the activity
    // already exists to scope it.
    private val viewModel by lazy {
        ViewModelProviders.of(this)[CarViewModel::class.java]
    }


    // This list is handed to CarModelAdapter and is only ever appended to, so each emission that
    // carries a resultList adds its rows after any earlier ones.
    private val carModels = ArrayList<CarModelListEntity.ResponseBean.ResultBean.ResultListBean>()
    // A missing extra becomes an empty string, and that empty string is still passed to
    // loadModelsByBrand.
    private var brandId: String = ""
    private var periodsId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auto_show_intention_car_style)

        initHeader()
        setupCarList()
    }

    private fun initHeader() {
        iv_back.setOnClickListener { finish() }
        tv_title.text = "选择车型"
        brandId = intent.getStringExtra("brandId") ?: ""
        periodsId = intent.getStringExtra("periodsId") ?: ""
    }

    private fun setupCarList() {
        val adapter = CarModelAdapter(this, carModels)
        rl_car_style.layoutManager = LinearLayoutManager(this)
        rl_car_style.setHasFixedSize(true)
        rl_car_style.isNestedScrollingEnabled = true
        rl_car_style.adapter = adapter
        adapter.bindListener(this)

        showLoading()
        // The spinner from showLoading is dismissed only in the loading and error branches; any
        // other state leaves it showing.
        viewModel.loadModelsByBrand(brandId,periodsId).observe(this) { state ->
            // CarRepository hands the models on in the loading state, as CarModelActivity reads them.
            if (state.isLoading) {
                if (state.data?.response != null && state.data!!.response!!.result != null) {
                    tv_name.text = state.data!!.response!!.result!!.cmName
                    ImageLoader.getInstance().loadUrlInActivity(this, state.data!!.response!!.result!!.cmLogo, iv_car)
                    if (state.data!!.response!!.result!!.resultList != null) {
                        carModels.addAll(state.data!!.response!!.result!!.resultList!!)
                        adapter.notifyDataSetChanged()
                    }
                }
                dismissLoading()
            } else if (state.isError) {
                dismissLoading()
            }
        }
    }

    override fun onItemClicked(view: View?) {
        when (view?.id) {
            R.id.cl -> {
                // The clicked row's tag must be a StyleListBean; any other tag type throws
                // ClassCastException here.
                with(view.tag as CarModelListEntity.ResponseBean.ResultBean.ResultListBean.StyleListBean) {
                    val data = Intent()
                    data.putExtra("styleId", this.id.toString())
                    data.putExtra("styleName", this.styleName)
                    data.putExtra("brandId", this.brandId)
                    setResult(Activity.RESULT_OK, data)
                }

                // setResult runs before finish so the caller receives RESULT_OK with the extras; a
                // click on any view id other than cl does nothing.
                finish()
            }
        }
    }
}
