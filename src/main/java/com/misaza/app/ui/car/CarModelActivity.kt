/*
 * Style picker for one brand. It loads the brand's models from CarViewModel by brand id and
 * new-energy flag, shows the brand name and logo, and lists the styles through CarModelAdapter. A
 * style tap acts according to the "type" extra: it opens a style info page, returns the style to
 * the caller at once, or opens CarModelListActivity for a result. The last tapped style is kept in
 * styleId and styleName, so that a RESULT_OK coming back from the child can be passed on to the
 * caller with those extras added. Tapping a campaign image opens the campaign's URL in a web page.
 */
package com.misaza.app.ui.car

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.ui.autoshow.AutoShowBeforeActivity
import com.misaza.app.ui.car.adpter.CarModelAdapter
import com.misaza.app.ui.viewmodels.CarViewModel
import com.misaza.app.ui.web.CommonWebActivity
import com.misaza.app.util.EventUtil
import com.misaza.app.util.ImageLoader
import com.misaza.app.util.nullToEmpty
import com.misaza.datalibrary.data.entity.CampaignInfoEntity
import com.misaza.datalibrary.data.entity.CarModelListEntity

/**
 * Function:车型
 * 不同的车型 调整详细页面使用不同[Activity]
 */
class CarModelActivity : BaseActivity(), OnItemClickListener {

    private var viewModel: CarViewModel?= null
    private var brandId: String? = null
    private var carType: String? = null
    private var styleName :String= ""
    private var styleId = 0
    private val styleList: MutableList<CarModelListEntity.ResponseBean.ResultBean.ResultListBean> =
        ArrayList()
    private var requestCode = 0

    /**
     * Read from the intent on first use and defaults to false when the extra is absent. The same
     * value goes to both the adapter and the load request.
     */
    private val isNewEnergy by lazy { intent.getBooleanExtra(newEnergyType, false) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_model_list)
        viewModel = ViewModelProviders.of(this).get(CarViewModel::class.java)
        setupToolbar()
        setupStyleList()
    }

    private fun setupToolbar() {
        findCachedView(R.id.tv_title).apply {
            val tvTitle = this as TextView
            tvTitle.text = "选择车型"
        }
        findCachedView(R.id.iv_back).apply {
            val ivBack = this as ImageView
            ivBack.setOnClickListener { finish() }
        }

    }
    private fun openAutoShowBefore(autoShowId: Int) {
        val intent = Intent(this, AutoShowBeforeActivity::class.java)
        intent.putExtra("autoshow-id", autoShowId)
        startActivity(intent)
    }

    private fun openCampaignPage(entity: CampaignInfoEntity) {
        // A campaign with a null or empty target URL opens nothing.
        if (TextUtils.isEmpty(entity.targetUrl)) {
            return
        }

        startActivity(Intent(this, CommonWebActivity::class.java).apply {
            putExtra("url", entity.targetUrl)
        })
    }

    private fun setupStyleList() {
        brandId = intent.getStringExtra("brandId")
        carType = intent.getStringExtra("type")

        val adapter = CarModelAdapter(this, styleList, isNewEnergy)
        findCachedView(R.id.rl_car_style).apply {
            val carStyleRv = this as RecyclerView
            carStyleRv.layoutManager = LinearLayoutManager(this@CarModelActivity)
            carStyleRv.setHasFixedSize(true)
            carStyleRv.isNestedScrollingEnabled = true
            carStyleRv.adapter = adapter
        }
        adapter.bindListener(this)

        showLoading()
        viewModel?.run {
            // nullToEmpty gives the load a non-null brand id even when the extra is missing. Both
            // branches below dismiss the loading dialog.
            loadModelsByBrandAndEnergy(nullToEmpty(brandId), isNewEnergy)?.observe(this@CarModelActivity) { result ->
                if (result.isLoading) {
                    val response = result.data?.response?.result
                    response?.let {
                        (findCachedView(R.id.tv_name) as TextView).text = it.cmName
                        ImageLoader.instance.loadUrlInActivity(
                            this@CarModelActivity,
                            nullToEmpty(it.cmLogo),
                            findCachedView(R.id.iv_car) as ImageView?)
                        // Each emission appends to styleList, and the adapter was given this same
                        // list, so it shows every style received so far.
                        val resultListBeans = response.resultList
                        resultListBeans?.let {
                            styleList.addAll(it)
                            adapter.notifyDataSetChanged()
                        }
                    }
                    dismissLoading()
                } else if (result.isError) {
                    dismissLoading()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // When data is null the extras are skipped, and the caller receives RESULT_OK with no
            // Intent.
            data?.putExtra("styleName", styleName)
            data?.putExtra("styleId", styleId)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun onItemClicked(view: View?) {
        when (view?.id) {
            2131362001 -> {
                    val bean = view.tag as CarModelListEntity.ResponseBean.ResultBean.ResultListBean.StyleListBean
                // The constant is on the left, so a null carType does not match and falls through
                // to the last branch.
                if ("fromConditionSelectCar" == carType) {
                    EventUtil.onEvent(this, "choose_brand_ccar")
                    // The info page is started without asking for a result, so this screen stays
                    // open.
                    startActivity(createIntent(this, bean.id))
                } else if ("fromAutoShow" == carType) {//车展
                    val intent = Intent()
                    intent.putExtra("styleId", bean.id)
                    intent.putExtra("styleName", bean.styleName)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    val intent = Intent(this, CarModelListActivity::class.java)
                    // Both ids are sent as Strings here, whereas createIntent passes the style id
                    // as an Int under "cId".
                    intent.putExtra("brandId", bean.brandId.toString())
                    intent.putExtra("styleId", bean.id.toString())
                    startActivityForResult(intent, requestCode)
                }
                // These are recorded after every branch so that onActivityResult can add the
                // chosen style to the data it passes back.
                styleId = bean.id
                styleName = nullToEmpty(bean.styleName)
            }
            R.id.iv_item_car_style_campaign -> {
                // The adapter must tag the campaign image with a CampaignInfoEntity, otherwise this cast
                // throws.
                val campaignInfoEntity = view.tag as CampaignInfoEntity
                openCampaignPage(campaignInfoEntity)
            }
        }
    }

    companion object {
        /**
         * Builds the intent for CarStyleInfoActivity with the style id under "cId". The
         * condition-select branch above uses it.
         */
        fun createIntent(context: Context, carId: Int): Intent {
            val intent = Intent(context, CarStyleInfoActivity::class.java)
            intent.putExtra("cId", carId)
            return intent
        }
    }
    // 使用方法：findCachedView(R.id.view)
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()
    fun clearViewCache() {
        viewCache.clear()
    }


    /**
     * Lookups are keyed by view id. A lookup that finds nothing is not stored, so it is tried
     * again next time.
     */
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
