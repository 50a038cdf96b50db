/*
 * Shows one dealer's profile, loaded by the dealerId passed in the launching intent. onCreate
 * reads the extras, creates the view model, wires the click handlers and then calls initCarList,
 * which sets up the horizontal logo list and observes the view model's result. A dealer with
 * exactly one brand fills the single-brand group; any other count fills the comprehensive group,
 * with a scrollable logo list and joined brand names. The arrow buttons move scrollPosition over
 * carList, and the price button opens AgencyObtainPriceActivity with csId and dealerId.
 */
package com.misaza.app.ui.agency

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.ui.agency.adapter.AgencyAdapter
import com.misaza.app.ui.viewmodels.AgencyViewModel
import com.misaza.app.util.EventUtil
import com.misaza.app.util.ImageLoader
import com.misaza.app.util.addTagViews
import com.misaza.app.util.setStatusBarTransparent
import com.misaza.app.util.setViewFullScreen
import kotlinx.android.synthetic.main.activity_agency.*

class AgencyActivity :BaseActivity() {

    private var vm: AgencyViewModel? = null

    private var adapter: AgencyAdapter?=null
    // Both ids come from intent extras and default to 0 when absent; dealerId drives the load and
    // both are passed to the price screen.
    private  var dealerId=0
    private var csId=0
    // Holds logo URLs for the comprehensive layout only; it stays empty for single-brand dealers,
    // so the arrow handlers do nothing there.
    private val carList = arrayListOf<String>()
    // Last index the right arrow scrolled to; it starts at 3, and the right arrow increments it
    // before scrolling.
    private var scrollPosition=3

    private fun onBackClicked(view: View) = finish()

    private fun onGetPriceClicked(view: View) {
        EventUtil.onEvent(this, "choose_store_fprice")
        startActivity(AgencyObtainPriceActivity.createIntent(this,csId,dealerId))
    }

    private fun onLeftClicked(view: View) {
        // The arrows act only with more than four logos; the left arrow jumps back to the start
        // and resets scrollPosition, but only after the right arrow has advanced it past 3.
        if (carList.size>4){
            if (scrollPosition>3){
                rl_car.scrollToPosition(0)
                scrollPosition=3
            }
        }

    }

    private fun onRightClicked(view: View) {
        if (carList.size>4){
            // Stops at the last index: with 6 logos, clicks move scrollPosition from 3 to 4 to 5
            // and then do nothing.
            if (scrollPosition<carList.size-1){
                scrollPosition++
                rl_car.scrollToPosition(scrollPosition)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initCarList(){
        // The adapter receives carList before any data arrives; the logo URLs are added to carList
        // later, inside the observer.
        adapter= AgencyAdapter(context = this, list = carList)
        rl_car.apply {
            layoutManager=LinearLayoutManager(this@AgencyActivity,LinearLayoutManager.HORIZONTAL,false)
            isNestedScrollingEnabled=true
            setHasFixedSize(true)
            adapter = this@AgencyActivity.adapter
        }




        // Results are rendered once the request succeeds. Only the first dealer
        // in the result list is used.
        vm?.loadAgency(dealerId)?.observe(this, Observer {
            if (it.isSuccess()) {
                it.data?.let {
                    it.result?.let {
                        if (it.isNotEmpty()){
                            val bean=it[0]
                            if (bean != null) {
                                bean.carMasterBrandList?.let {
                                    ll_bottom.visibility = View.VISIBLE
                                    // Exactly one brand shows the single-brand group with that
                                    // brand's logo; zero or several brands show the comprehensive
                                    // group.
                                    if (it.size==1){
                                        group_comprehensive.visibility = View.GONE
                                        group.visibility = View.VISIBLE
                                        tv_name.text=bean.companyName
                                        tv_addr.text=bean.address
                                        tv_content.text=bean.dealerDesc
                                        ImageLoader.getInstance().loadUrlInActivity(this,it[0]?.cmLogo,iv_car)
                                        bean.dealerLabelDtoList?.let {
                                            // Labels with a null labelName are dropped before the
                                            // tag views are built.
                                            val labels=ArrayList<String>()
                                            it.forEach {
                                                it.labelName?.let {
                                                    labels.add(it)
                                                }
                                            }
                                            addTagViews(ll_label,labels)
                                        }



                                    }else{
                                        group_comprehensive.visibility = View.VISIBLE
                                        group.visibility = View.GONE
                                        tv_name_comprehensive.text=bean.companyName
                                        tv_addr_comprehensive.text=bean.address
                                        tv_content_comprehensive.text=bean.dealerDesc
                                        bean.dealerLabelDtoList?.let {
                                            val labels=ArrayList<String>()
                                            it.forEach {
                                                it.labelName?.let {
                                                    labels.add(it)
                                                }
                                            }
                                            addTagViews(ll_label_comprehensive,labels)
                                        }
                                        // Null logo URLs are skipped, so carList can be shorter
                                        // than the brand list.
                                        bean.carMasterBrandList?.let {
                                            val brandList=ArrayList<String>()
                                            it.forEach {
                                                it.cmLogo?.let {
                                                    brandList.add(it)
                                                }
                                            }
                                            carList.addAll(brandList)

                                            // measuredWidth is only known after layout, so the
                                            // width is read in a posted runnable rather than
                                            // immediately.
                                            rl_car.post {
                                                adapter?.setItemWidth(rl_car.measuredWidth)
                                            }

                                            val list=ArrayList<String?>()
                                            it.forEach {
                                                list.add(it.cmName)
                                            }
                                            // Brand names are joined with '、', so brands A and B
                                            // give 经营品牌:A、B.
                                            tv_name_brand.text="经营品牌:"+list.joinToString ("、")

                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            } else if (it.isError()) {
                // On error only a message is shown and the loading indicator is dismissed; the
                // views keep their layout defaults.
                showText("获取经销商数据异常！")
                dismissLoading()
            }
        })
    }


    private fun initClickListeners() {
        tv_title.text = "经销商"
        iv_back.setOnClickListener { onBackClicked(it) }
        tv_get_price.setOnClickListener { onGetPriceClicked(it) }
        iv_left.setOnClickListener { onLeftClicked(it) }
        iv_right.setOnClickListener { onRightClicked(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agency)
        setStatusBarTransparent(window)
        setViewFullScreen(v_bar)
        // The view model must exist before initCarList runs, because vm?.loadAgency is skipped
        // while vm is null.
        vm = ViewModelProviders.of(this).get(AgencyViewModel::class.java)
        intent.apply {
            dealerId=getIntExtra("dealerId",0)
            csId=getIntExtra("csId",0)
        }
        initClickListeners()
        // Runs last, after the ids are read, since the load uses dealerId.
        initCarList()
    }

}
