/*
 * Lets the user pick a car brand for an auto show period and pass the choice on to a style picker.
 * The period id comes from the "periodsId" intent extra. It is used to load brands into a sorted
 * map that the adapter shows. The id is then forwarded, with the clicked brand's firmBrandId, to
 * AutoShowIntentionCarStyleActivity. When that picker returns RESULT_OK, its result intent is
 * passed back unchanged and this activity finishes.
 */
package com.misaza.app.ui.autoshow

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
import com.misaza.app.ui.car.adpter.CarBrandListAdapter
import com.misaza.app.ui.viewmodels.CarViewModel
import com.misaza.datalibrary.data.entity.CarBrandListEntity
import com.misaza.datalibrary.data.entity.CarBrandListEntity.ResponseBean.CarBrandBean
import kotlinx.android.synthetic.main.activity_auto_show_intention_car_brand.*
import java.util.TreeMap

class AutoShowIntentionCarBrandActivity : BaseActivity(), OnItemClickListener {
    /**
     * Created lazily, on first use in initAdapter.
     */
    private val carViewModel by lazy { ViewModelProviders.of(this)[CarViewModel::class.java] }
    /**
     * TreeMap keeps the keys in String order, so the adapter reads the brands grouped under sorted
     * keys; putAll merges a loaded result into any entries already present.
     */
    private val brandMap = TreeMap<String, List<CarBrandBean>>()
    private var selectedBrand: CarBrandBean? = null
    /**
     * Stays empty until initViews reads the extra, and stays empty if the extra is missing.
     */
    private var periodsId = ""


    private fun initAdapter() {
        val carBrandListAdapter = CarBrandListAdapter(this, brandMap)
            .apply {
                setListener(this@AutoShowIntentionCarBrandActivity)
            }
        rv_car_brand.apply {
            layoutManager = LinearLayoutManager(this@AutoShowIntentionCarBrandActivity)
            setHasFixedSize(true)
            setNestedScrollingEnabled(true)
            adapter = carBrandListAdapter
        }
        // Runs after initViews, so periodsId already holds the extra.
        carViewModel.loadAutoshowBrands(periodsId).observe(this, Observer {
            when {
                it.isSuccess -> {
                    val result = it.data?.response?.result
                    if (result != null) {
                        brandMap.putAll(result)
                        carBrandListAdapter.notifyDataSetChanged()
                    }
                }
                it.isError -> {
                }
            }
        })
    }

    private fun initViews() {
        tv_title.text = "选择品牌"
        iv_back.setOnClickListener { finish() }
        periodsId = intent.getStringExtra("periodsId") ?: ""
    }

    /**
     * requestCode is not checked, so any OK result is forwarded with its data; a cancelled pick
     * leaves this list open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auto_show_intention_car_brand)
        // initViews must come before initAdapter, since the brand load reads periodsId.
        initViews()
        initAdapter()
    }

    override fun onItemClicked(itemView: View?) {
        when (itemView?.id) {
            R.id.ll_item_choose_brand_root -> {
                // The clicked view's tag must be a CarBrandBean, or the cast throws.
                selectedBrand = itemView.tag as CarBrandBean
                val intent = Intent(this, AutoShowIntentionCarStyleActivity::class.java)
                intent.apply {
                    putExtra("brandId", selectedBrand?.firmBrandId)
                    putExtra("periodsId", periodsId)
                }
                startActivityForResult(intent, REQUEST_CODE)
            }
            else -> {
            }
        }
    }

}
