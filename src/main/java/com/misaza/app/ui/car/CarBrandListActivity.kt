/*
 * Brand picker screen. It requests all brands from CarViewModel and fills a key-sorted map that
 * CarBrandListAdapter shows. A brand tap opens CarModelActivity for a result and forwards the
 * brand id and the incoming "type" extra. When that screen returns RESULT_OK, the result goes
 * straight back to this screen's caller and this screen closes, so one selection unwinds the whole
 * chain.
 */
package com.misaza.app.ui.car

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.ui.car.adpter.CarBrandListAdapter
import com.misaza.app.ui.viewmodels.CarViewModel
import com.misaza.datalibrary.data.entity.CarBrandListEntity
import java.util.TreeMap

/**
 * Function:品牌车型
 */
class CarBrandListActivity : BaseActivity(), OnItemClickListener {

    private var requestCode = 0
    private var carType: String? = null
    private var viewModel: CarViewModel =
        ViewModelProvider.NewInstanceFactory().create(CarViewModel::class.java)

    /**
     * TreeMap keeps the groups ordered by their String keys, so the list shows them in that order
     * whatever order the response uses.
     */
    private var brandGroups = TreeMap<String, List<CarBrandListEntity.ResponseBean.CarBrandBean>>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_brand_list)
        setupToolbar()
        setupBrandList()
    }

    private fun setupToolbar() {
        // The "type" extra is read here and passed on unchanged to CarModelActivity, which uses it
        // to decide what a style tap does.
        carType = intent.getStringExtra("type")
        findCachedView(R.id.tv_title).apply {
            val tvTitle = this as TextView
            tvTitle.text = "选择品牌"
        }
        findCachedView(R.id.iv_back).apply {
            val ivBack = this as ImageView
            ivBack.setOnClickListener { finish() }
        }

    }


    private fun setupBrandList() {
        val adapter = CarBrandListAdapter(this, brandGroups)
        findCachedView(R.id.rv_car_brand).apply {
            val carBrandRv = this as RecyclerView
            carBrandRv.layoutManager = LinearLayoutManager(this@CarBrandListActivity)
            carBrandRv.setHasFixedSize(true)
            carBrandRv.isNestedScrollingEnabled = true
            carBrandRv.adapter = adapter
        }
        adapter.setListener(this)

        showLoading()
        // Both branches below dismiss the loading dialog shown above. putAll replaces groups whose
        // keys are already present, so a repeated emission does not duplicate groups.
        viewModel.loadAllBrands().observe(this) { result ->
            if (result.isLoading) {
                result.data?.response?.result?.let {
                    brandGroups.putAll(it)
                    adapter.notifyDataSetChanged()
                }
                dismissLoading()
            } else if (result.isError) {
                dismissLoading()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code is accepted. If the child is cancelled, this screen stays open for
        // another choice.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun onItemClicked(view: View?) {
        when (view?.id) {
            R.id.ll_item_choose_brand_root -> {
                // The adapter must tag the item root with its CarBrandBean, or this cast fails.
                val bean = view.tag as CarBrandListEntity.ResponseBean.CarBrandBean
                val intent = Intent(this, CarModelActivity::class.java)
                intent.putExtra("brandId", bean.firmBrandId)
                intent.putExtra("type", carType)
                startActivityForResult(intent, requestCode)

            }
        }

    }

    // 使用方法：findCachedView(R.id.view)
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()
    fun clearViewCache() {
        viewCache.clear()
    }


    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
