/*
 * Runs a screen where the user asks a dealer for a car's lowest price. onCreate gets the view
 * model, wires the views, then reads the dealer and series ids from the intent and loads the
 * dealer's price entry, which sets the car label, image and the brand, series and car ids. Picking
 * a car in the brand list screen returns a bean whose car id is used to refresh those ids.
 * Submitting checks the name and phone and posts them with the city and whatever ids the latest
 * load left in the fields.
 */
package com.misaza.app.ui.agency

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.config.AppPrefs
import com.misaza.app.ui.viewmodels.AgencyViewModel
import com.misaza.app.util.EventUtil
import com.misaza.app.util.ImageLoader
import com.misaza.app.util.ToastUtils
import com.misaza.app.util.ValidateUtils
import com.misaza.app.util.linkPrivacyAgreement
import com.misaza.app.util.showConfirmDialog
import com.misaza.datalibrary.data.entity.AgencyCarBrandListResponse
import kotlinx.android.synthetic.main.activity_agency_obtain_price.*
import java.net.URLEncoder

/**
 * 经销商获取底价
 */
class AgencyObtainPriceActivity : BaseActivity() {
    /**
     * Set in onCreate before any load runs; every call goes through ?., so a null model skips the
     * request silently.
     */
    private var viewModel: AgencyViewModel? = null
    /**
     * The ids start as -1, or 0 for the brand, until a load or an intent extra fills them;
     * submitObtainPrice sends them as they stand.
     */
    private var brandId = 0
    private var seriesId = -1
    private var carId = -1
    private var dealerId = -1

    /**
     * The request uses seriesId as initData read it from the intent, before any result replaces
     * it.
     */
    @SuppressLint("SetTextI18n")
    private fun loadAgencyPrice(dealerId: Int) {

        // Results arrive in the isSuccess == true branch; the first result entry supplies the
        // car text, image and the brand, series and car ids used by submitPrice.
        viewModel?.loadObtainPriceAgencies(dealerId, seriesId, MODE_OBTAIN, MODE_SUBMIT)?.observe(this@AgencyObtainPriceActivity) { state ->
            when (state.isSuccess) {
                true -> {
                    // An empty or missing result list leaves the label, image and ids unchanged.
                    state.data?.result?.getOrNull(0)?.let { it1 ->
                        run {
                            tv_car.text = "${it1.cmName} ${it1.year} ${it1.carName}"
                            ImageLoader.instance.loadUrlInActivity(
                                this@AgencyObtainPriceActivity,
                                it1.csPicUrl,
                                iv_car
                            )
                            brandId = it1.cbId
                            seriesId = it1.csId
                            carId = it1.carId
                        }
                    }

                }
                // Errors and non-final states change nothing on screen.
                false -> when (state.isError) {
                    true -> {

                    }
                    false -> {}

                }
            }

        }

    }

    private fun submitObtainPrice() {

        // Only an empty name is rejected, so a name of only spaces passes this check.
        if (TextUtils.isEmpty(et_name.text.toString())){
            ToastUtils.showCustomShort("请输入正确的姓名格式")
            return
        }
        if (!ValidateUtils.isValidPhone(et_phone.text.toString())){
            ToastUtils.showCustomShort("请输入正确的手机号")
            return
        }

        // The loading indicator is dismissed only in the success or error branch below.
        showLoading()

        // Name and phone are URL-encoded before sending, and dealerId goes as text; for example,
        // with no car picked and no load result, carId is still -1.
        viewModel?.submitObtainPrice(URLEncoder.encode(et_name.text.toString()), URLEncoder.encode(et_phone.text.toString()),
            AppPrefs.cityId, brandId, seriesId, carId, dealerId.toString())
            ?.observe(this@AgencyObtainPriceActivity) { state ->
                when (state.isSuccess) {
                    true -> {
                        dismissLoading()
                        state.data?.result?.let{
                            // Only code 10000 counts as success: confirming the dialog closes the
                            // screen.
                            if (it.code==10000){
                                showConfirmDialog(showMsg = false, showNormal = false) {
                                    finish()
                                }

                            }else{
                                ToastUtils.showCustomShort("获取失败，请重新提交！")
                            }
                        }


                    }
                    false ->when (state.isError) {
                        true -> {

                            dismissLoading()
                        }
                        false -> {}

                    }
                }

            }

    }

    companion object {
        const val REQUEST_CODE_CAR_BRAND = 100
        const val MODE_OBTAIN = 1
        /**
         * Both mode constants are 1 and are passed together to loadObtainPriceAgencies.
         */
        const val MODE_SUBMIT = 1

        /**
         * The csId extra defaults to -1 and becomes seriesId in initData.
         */
        fun createIntent(activity: FragmentActivity?, csId: Int = -1, dealerId: Int): Intent {
            return Intent(activity, AgencyObtainPriceActivity::class.java).apply {
                putExtra("csId", csId)
                putExtra("dealerId", dealerId)
            }
        }
    }


    @SuppressLint("SetTextI18n")
    private fun loadObtainPriceInfo(carId: Int) {

        // Series and brand ids in this response are nullable, and only non-null values overwrite
        // the current fields, while carId is kept from the picked bean.
        viewModel?.loadObtainPriceInfo(carId)?.observe(this@AgencyObtainPriceActivity) { state ->
            when (state.isSuccess) {
                true -> {
                    state.data?.result?.let {
                        tv_car.text = "${it.cmName} ${it.year} ${it.carName}"
                        it.csId?.let { it1 -> seriesId = it1 }
                        it.cbId?.let { it2 -> brandId = it2 }
                        ImageLoader.instance.loadUrlInActivity(
                            this@AgencyObtainPriceActivity, it.csPicUrl, iv_car)
                    }


                }
                false -> when (state.isError) {
                    true -> {

                    }
                    false -> {}

                }
            }
        }

    }

    private fun initData() {

        // A missing extra leaves -1 for either id.
        dealerId = intent.getIntExtra("dealerId", -1)
        seriesId = intent.getIntExtra("csId", -1)
        // The phone field starts with the number saved in AppPrefs.
        et_phone.setText(AppPrefs.phoneNo)
        loadAgencyPrice(dealerId)

    }

    private fun initViews() {

        tv_title.text = "获取底价"
        iv_back.setOnClickListener {

            finish()
        }
        linkPrivacyAgreement(this, tv_protocol, "点击提交即视为同意《个人信息保护声明》", 9, 19)

        // The car list gets the dealer id, and its pick comes back through onActivityResult under
        // REQUEST_CODE_CAR_BRAND.
        cl_car.setOnClickListener {
            startActivityForResult(Intent(this, AgencyCarBrandListActivity::class.java).apply {
                putExtra("dealerId",dealerId)
            }, REQUEST_CODE_CAR_BRAND) }
        tv_submit.setOnClickListener {

            // The event is logged before validation, so taps that fail the name or phone check are
            // counted too.
            EventUtil.onEvent(this@AgencyObtainPriceActivity, "choose_one_submit")
            submitObtainPrice()

        }

    }



    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results for other requests, or cancelled picks, are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CAR_BRAND) {
            val bean = data?.getSerializableExtra("bean") as AgencyCarBrandListResponse.ResultBean
            carId = bean.carId
            loadObtainPriceInfo(carId)

            // The label shows the picked bean at once; the loadObtainPriceInfo response overwrites
            // it later when it arrives.
            tv_car.text="${bean.cmName} ${bean.year} ${bean.carName}"
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agency_obtain_price)
        viewModel = ViewModelProviders.of(this).get(AgencyViewModel::class.java)

        // Views are wired before initData starts the first load; the car click reads dealerId only
        // when tapped, so it sees the value initData stored.
        initViews()
        initData()

    }
}
