/*
 * Shows one brand inside an online auto show: a header built from the logo and name in the intent,
 * followed by four sections for brand media, dealers, special-price cars and hot models. onCreate
 * reads the intent first, because every section request depends on brandId and autoShowId. It then
 * binds each RecyclerView or ViewPager2 to an adapter over a list this class owns, and starts
 * observing that section's LiveData. On success, each observer appends the results to its list and
 * notifies the adapter, or hides the section when the result is empty; errors are ignored. Row
 * clicks come back through onItemClicked, which tells sections apart by view id and opens the
 * matching detail screen.
 */
package com.misaza.app.ui.autoshow

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayoutMediator
import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.ui.autoshow.adapter.AutoShowOnLineBrandDetailBrandAdapter
import com.misaza.app.ui.autoshow.adapter.AutoShowOnlineBrandDetailAgencyAdapter
import com.misaza.app.ui.autoshow.adapter.AutoShowOnlineBrandDetailHotAdapter
import com.misaza.app.ui.autoshow.adapter.AutoShowOnlineBrandDetailSpecialCarAdapter
import com.misaza.app.ui.car.CarStyleInfoActivity
import com.misaza.app.util.EventUtil
import com.misaza.app.util.RoundCornerTransform
import com.misaza.app.util.setStatusBarTransparent
import com.misaza.app.web_container.SpecialCaDetailsWebActivity
import com.misaza.app.web_container.SpecialCarListWebActivity
import com.misaza.datalibrary.data.reponse.AutoShowDynamicBrandDetailBrandListRepsonse
import com.misaza.datalibrary.data.reponse.AutoShowDynamicBrandDetailBrandSpecialCarResponse
import com.misaza.datalibrary.data.reponse.AutoShowDynamicBrandDetailDealerResponse
import com.misaza.datalibrary.data.reponse.AutoShowDynamicBrandDetailHotCarListResponse
import kotlinx.android.synthetic.main.activity_auto_show_on_line_brand_detail.*

class AutoShowOnLineBrandDetailActivity : BaseActivity(), OnItemClickListener {

    // Both ids default to 0 when the extra is missing, and 0 is still sent in every request below.
    private var brandId = 0
    private var autoShowId = 0

    private var brandAdapter: AutoShowOnLineBrandDetailBrandAdapter? = null
    private var agencyAdapter: AutoShowOnlineBrandDetailAgencyAdapter? = null
    private var hotAdapter: AutoShowOnlineBrandDetailHotAdapter? = null
    private var specialCarAdapter: AutoShowOnlineBrandDetailSpecialCarAdapter? = null


    // The ViewModel is built with its constructor rather than through a ViewModelProvider, so it
    // belongs to this activity instance alone.
    private val viewModel by lazy {
        MyAutoShowViewModel()
    }
    private var brandName = ""
    private var brandLogo = ""

    // Overriding finish means every exit, including iv_delete, plays the bottom_silent and
    // dialog_out_anim transition.
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.bottom_silent, R.anim.dialog_out_anim);
    }

    // These four lists are shared by reference with their adapters; they are changed in place so
    // each adapter sees the new rows after notifyDataSetChanged.
    private val brandList = ArrayList<AutoShowDynamicBrandDetailBrandListRepsonse.ListBean>()

    private val dealerList = ArrayList<AutoShowDynamicBrandDetailDealerResponse.Result>()

    private val hotCarList = ArrayList<AutoShowDynamicBrandDetailHotCarListResponse.Result>()

    private var specialCarList: MutableList<AutoShowDynamicBrandDetailBrandSpecialCarResponse.AuctionsCarInfo> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auto_show_on_line_brand_detail)
        setStatusBarTransparent(window)
        initIntentData()
        initRecyclerViews()        //设置recyclerview 相关
        initListeners()
    }

    /*************************  点击事件回调**********************************************/
    override fun onItemClicked(v: View?) {
        when (v?.id) {
            // Each section logs its own EventUtil event name before navigating.
            R.id.cl_special_car -> {
                EventUtil.onEvent(this, "chezhanzhanzhong_pinpaixiangqingtejiache_click")
                // The tag on cl_special_car is expected to be an Int id; any other type makes this
                // cast throw.
                val id = v.tag as Int
                startActivity(SpecialCaDetailsWebActivity.createIntent(this, id))
            }
            R.id.cl_brand -> {
                // A cl_brand row's tag must be a ListBean, whose periodsDictCode decides how the
                // media opens.
                val item = v.tag as AutoShowDynamicBrandDetailBrandListRepsonse.ListBean
                val periodsDictCode = item.periodsDictCode
                // Only VIDEO and IMAGE are handled; for any other code the click does nothing.
                // IMAGE opens the picture viewer with a one-item list that holds localUrl.
                if (periodsDictCode == "VIDEO") {
                    AutoShowViewVideoActivity.start(this, item.aliVideoUrl)
                } else if (periodsDictCode == "IMAGE") {
                    val imageList = arrayListOf<String>()
                    imageList.add(item.localUrl)
                    AutoShowViewPictureActivity.start(this, imageList,-1,-1)
                }
            }
            R.id.cl_hot -> {
                EventUtil.onEvent(this, "chezhanzhanzhong_pinpaiyechexing_click")
                // A cl_hot row's tag must be an Int, which is passed as the car id to
                // CarStyleInfoActivity.
                val id = v.tag as Int
                startActivity(CarStyleInfoActivity.createCarIntent(this, id))
            }

        }
    }
    /*************************  点击事件回调**********************************************/

    /*************************  页面数据初始化和点击事件**********************************************/
    private fun initIntentData() {
        brandId = intent.getIntExtra("brandId", 0)
        autoShowId = intent.getIntExtra("autoShowId", 0)
        brandName = intent.getStringExtra("brandName") ?: ""
        brandLogo = intent.getStringExtra("brandLogo") ?: ""
        //展示顶部效果
        Glide.with(this).load(brandLogo)
            .apply(RequestOptions().transform(RoundCornerTransform(this, 5)))
            .into(iv_car_logo)
        tv_brand_name.text = brandName
        // The top view is drawn at 30% opacity over the header.
        v_top.alpha = 0.3f
        // Nested scrolling on sflBrand is turned off during header setup.
        sflBrand.setEnableNestedScroll(false)
        iv_delete.setOnClickListener { finish() }
    }

    /*************************  监听**********************************************/
    private fun initListeners() {
        // The "more" link opens the special-car list for the whole auto show, keyed only by
        // autoShowId, not by brand.
        tv_more.setOnClickListener {
            //跳转到全部特卖车
            startActivity(
                SpecialCarListWebActivity.createIntent(this, autoShowId)
            )
        }
    }

    private fun initRecyclerViews() {
        //品牌
        brandAdapter = AutoShowOnLineBrandDetailBrandAdapter(this, brandList)
        // Brand media scroll horizontally, unlike the two vertical lists below.
        rv_brand.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rv_brand.isNestedScrollingEnabled = true
        rv_brand.setHasFixedSize(true)
        rv_brand.adapter = brandAdapter
        brandAdapter?.setOnItemClickListener(this)
        observeBrandList()

        //经销商
        agencyAdapter = AutoShowOnlineBrandDetailAgencyAdapter(this, dealerList)
        vp2dealer.isUserInputEnabled = true
        vp2dealer.adapter = agencyAdapter
        // The configure callback is empty, so the tabs get no text or icon and only mark the
        // current dealer page. attach must run after vp2dealer has its adapter, or
        // TabLayoutMediator throws.
        TabLayoutMediator(
            tabLayoutDealerIndicator, vp2dealer
        ) { _, _ -> }.attach()
        observeDealers()


        //特卖车
        specialCarAdapter = AutoShowOnlineBrandDetailSpecialCarAdapter(this, specialCarList)
        rv_special.layoutManager = LinearLayoutManager(this)
        rv_special.isNestedScrollingEnabled = true
        rv_special.setHasFixedSize(true)
        rv_special.adapter = specialCarAdapter
        specialCarAdapter?.setListener(this)
        observeSpecialCars()


        //爆款车型
        hotAdapter = AutoShowOnlineBrandDetailHotAdapter(this, hotCarList)
        rv_hot.layoutManager = LinearLayoutManager(this)
        rv_hot.isNestedScrollingEnabled = true
        rv_hot.setHasFixedSize(true)
        rv_hot.adapter = hotAdapter
        hotAdapter?.setListener(this)
        observeHotCarList()
    }
    /**************************数据请求****************************/
    /**
     * 观察热门车型列表
     */
    private fun observeHotCarList() {
        // The getter may return null, in which case nothing is observed and the section stays as
        // laid out.
        viewModel.getBrandDetailHotCarListData(brandId)?.observe(this) { state ->
            if (state.isSuccess) {
                if (state.data != null) {
                    // A non-null but empty list hides the hot-car title and description. Null data
                    // leaves them visible with an empty list.
                    if (state.data!!.isNotEmpty()) {
                        hotCarList.addAll(state.data.orEmpty())
                        hotAdapter?.notifyDataSetChanged()
                    } else {
                        tv_hot_car.visibility = View.GONE
                        tv_des.visibility = View.GONE
                    }
                }
            } else if (state.isError) {
                //错误状态不做处理
            }
        }
    }

    /**
     * 观察特卖车列表
     */
    private fun observeSpecialCars() {
        // This request takes both ids as strings, unlike the other three, which take Ints.
        viewModel.getBrandDetailSpecialCarData(autoShowId.toString(), brandId.toString())
            ?.observe(this) { state ->
                if (state.isSuccess) {
                    if (state.data != null) {

                        // isNullOrEmpty treats a null and an empty auctionsCarInfo alike: both
                        // hide the section title and the "more" link.
                        if (!state.data!!.auctionsCarInfo.isNullOrEmpty()) {
                            specialCarList.addAll(state.data!!.auctionsCarInfo)
                            specialCarAdapter?.notifyDataSetChanged()
                        } else {
                            tv_special_car.visibility = View.GONE
                            tv_more.visibility = View.GONE
                        }
                    }
                } else if (state.isError) {
                    //错误状态不做处理
                }
            }
    }

    /**
     * 观察经销商列表
     * */
    private fun observeDealers() {
        viewModel.getDealerList(autoShowId, brandId)?.observe(this) { state ->
            if (state.isSuccess) {
                if (state.data != null) {
                    // Dealers are filtered into a temporary list first, so dealerList grows only
                    // by those that pass.
                    val list = ArrayList<AutoShowDynamicBrandDetailDealerResponse.Result>()
                    state.data!!.iterator().forEach { dealer ->
                        if (dealer.periodsSum > 0 && dealer.dealCount < 5) {
                            list.add(dealer)
                        }
                    }

                    // If no dealer passes the filter, both the pager host and its tab indicator
                    // are hidden rather than showing an empty pager.
                    if (list.isEmpty()) {
                        nestedScrollableHost.visibility = View.GONE
                        tabLayoutDealerIndicator.visibility = View.GONE
                    } else {
                        dealerList.addAll(list)
                        agencyAdapter?.notifyDataSetChanged()
                    }
                }
            } else if (state.isError) {
                //错误状态不做处理
            }
        }
    }

    /**
     * 观察汽车品牌详情列表
     * */
    private fun observeBrandList() {
        viewModel.getBrandDetailBrandListData(autoShowId, brandId, 1, 10)
            ?.observe(this) { state ->
                if (state.isSuccess) {
                    // Null data or a null list leaves rv_brand visible but empty; only an empty,
                    // non-null list hides it.
                    if (state.data != null && state.data!!.list != null) {
                        if ((state.data!!.list).isNotEmpty()) {
                            brandList.addAll(state.data!!.list.orEmpty())
                            brandAdapter?.notifyDataSetChanged()
                        } else {
                            rv_brand.visibility = View.GONE
                        }
                    }
                } else if (state.isError) {
                    //错误状态不做处理
                }
            }
    }

}
