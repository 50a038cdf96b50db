/*
 * Runs the price-drop alert screen for one car model: it reads a ModelData extra, shows the model,
 * city, guide price and local deal price, and lets the user pick another model or city on screens
 * that return a result. onCreate copies brandId, csId, modelId and cityId from the extra before
 * initViews and the first deal-price load. onActivityResult overwrites those fields and requests
 * prices again. Each request returns a LiveData of RequestState observed with this activity as
 * owner, and its handler fills views on success or shows a message on error. Submission sends the
 * current brandId, csId and modelId with the name, phone and intended price.
 */
package com.misaza.app.ui.agency

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.city.SelectCityActivity
import com.misaza.app.config.AppPrefs
import com.misaza.app.ui.car.CarStyleInfoViewModel
import com.misaza.app.ui.viewmodels.AgencyViewModel
import com.misaza.app.util.DecimalLimiter
import com.misaza.app.util.EventUtil
import com.misaza.app.util.ImageLoader
import com.misaza.app.util.ToastUtils
import com.misaza.app.util.ValidateUtils
import com.misaza.app.util.linkUserServiceAgreementFrom
import com.misaza.app.widget.DrawableTextView
import com.misaza.datalibrary.data.entity.LowerPriceNoticeCarModelResponse.ResultBean.ModelMapGroupByYearBean.ValueBean
import com.misaza.datalibrary.data.entity.LowerPriceNoticeSaveResponse
import com.misaza.datalibrary.data.entity.ObtainPriceInfoResponse
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.DealPriceResponse
import com.misaza.datalibrary.data.reponse.VehicleModelDataResponse.ModelData
import com.misaza.datalibrary.http.RequestState
import java.net.URLEncoder

class LowerPriceNoticeActivity : BaseActivity() {
    companion object {
        /**
         * The extra key "modelData" must match the key read in onCreate, which casts the extra to
         * a non-null ModelData, so callers must always supply it.
         */
        fun createIntent(context: Context, modelData: ModelData): Intent {
            val intent = Intent(context, LowerPriceNoticeActivity::class.java)
            intent.putExtra("modelData", modelData)
            return intent
        }
    }
    /**
     * brandId, csId and modelId are the ids sent on submission; they start from modelData and are
     * replaced by each successful price-info response after a model is picked.
     */
    private var brandId = 0
    private var csId = 0
    private var modelId = 0
    /**
     * Only the deal-price request uses cityId; it is replaced by the city returned from
     * SelectCityActivity.
     */
    private var cityId = 0  // 从 modelData 获取的 cityId
    private var modelData: ModelData? = null
    private var agencyViewModel: AgencyViewModel? = null
    private var carStyleInfoViewModel: CarStyleInfoViewModel? = null

    /**
     * onActivityResult treats any request code other than 0 as a city result, so this value only
     * has to differ from the 0 used for model selection.
     */
    private var cityRequestCode = 101

    /**
     * 选择城市
     *
     * @param view
     */
    fun openCitySelector(view: View?) {
        val intent = Intent(this, SelectCityActivity::class.java)
        intent.putExtra("type", "fromLowerPrice")
        startActivityForResult(intent, cityRequestCode)
    }

    /**
     * 选择车型
     * @param view
     */
    fun openCarModelSelector(view: View?) {
        val intent = Intent(this, LowerPriceNoticeCarModelActivity::class.java)
        // modelData.csId is read as a nullable value, so the extra holds null when modelData is
        // null.
        intent.putExtra("csId", modelData?.csId)
        startActivityForResult(intent, 0)
    }

    /**
     * 提交像
     *
     * @param view
     */
    fun onSubmitClick(view: View?) {
        /**
         * 点击提交按钮
         */
        EventUtil.onEvent(this, "choose_inform_submit")
        // Validation happens inside submitLowerPriceNotice; the event above is logged even when
        // validation fails.
        submitLowerPriceNotice()
    }

    /**
     * 获取车型底价
     */
    @SuppressLint("SetTextI18n")
    private fun observePriceInfo(modelId: Int) {
        // Each call attaches a new lifecycle-bound observer to the LiveData returned for this
        // modelId.
        agencyViewModel?.loadObtainPriceInfo(
            modelId
        )?.observe(this) { state -> handlePriceInfo(state) }
    }

    /**
     * 处理车型底价响应
     */
    private fun handlePriceInfo(state: RequestState<*>) {
        if (state.isSuccess) {
            // A null response or null result leaves the view and ids unchanged, with no message.
            val resp = state.data as ObtainPriceInfoResponse?
            if (resp != null) {
                val result = resp.result
                if (result != null) {
                    val tvCar = findViewById<DrawableTextView>(R.id.tv_car)
                    // The parts are joined without separators, e.g. style "A", year 2021, name "B"
                    // give "A2021款B".
                    tvCar.text =
                        "" + result.carStyleName + result.year + "款" + result.carName
                    // Overwriting these ids makes the next submission refer to the newly chosen
                    // model's brand and series, not the ones from the launching extra.
                    brandId = result.cbId
                    csId = result.csId
                    modelId = result.id
                }
            }
        } else if (state.isError) {
            showText("获取底价信息发生异常！")
        }
    }

    /**
     * 获取融合报价
     *
     * @param cityId
     * @param modelId
     */
    @SuppressLint("SetTextI18n")
    private fun observeDealPrice(cityId: Int, modelId: Int) {
        carStyleInfoViewModel?.fetchDealPrice(cityId
            , modelId)?.observe(this) { state -> handleDealPrice(state) }
    }

    /**
     * 处理融合价格响应
     */
    private fun handleDealPrice(state: RequestState<*>) {
        if (state.isSuccess) {
            val resp = state.data as AbsResponse<*>?
            if (resp != null) {
                // The price payload sits one level deeper than in the price-info response:
                // RequestState data is an AbsResponse whose response field holds the
                // DealPriceResponse.
                val dealPriceResponse = resp.response as DealPriceResponse?
                if (dealPriceResponse != null) {
                    val result = dealPriceResponse.result
                    if (result != null) {
                        val tvGuidedPrice = findViewById<TextView>(R.id.tv_guided_price)
                        tvGuidedPrice.text = "指导价 " + result.carReferPrice + "万"
                        val localPrice: String? = result.dealPrice
                        // A dealPrice of "12.5" shows "12.5万"; "0", empty or null show "暂无",
                        // because null passes the first test and then fails the isEmpty check.
                        if ((localPrice != "0") && !TextUtils.isEmpty(localPrice)) {
                            val tvLocalPrice = findViewById<TextView>(R.id.tv_local_price)
                            tvLocalPrice.text = localPrice + "万"
                        } else {
                            val tvLocalPrice = findViewById<TextView>(R.id.tv_local_price)
                            tvLocalPrice.text = "暂无"
                        }
                    }
                }
            }
        } else if (state.isError) {
            showText("获取价格信息发生异常！")
        }
    }

    private fun submitLowerPriceNotice() {
        val intentionPrice = findViewById<EditText>(R.id.tv_intentional_price).text
        if ((intentionPrice == null) || (intentionPrice.isEmpty())) {
            ToastUtils.showCustomShort("请输入意向价格")
            return
        }
        // Any non-empty name passes; the message wording mentions format, but no format is
        // checked.
        val name = findViewById<EditText>(R.id.et_name).text.toString()
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showCustomShort("请输入正确的姓名格式")
            return
        }
        val phoneNumber = findViewById<EditText>(R.id.et_phone).text.toString()
        // Each failed check shows a toast and returns before any request, in the order price,
        // name, phone.
        if (!ValidateUtils.isValidPhone(phoneNumber)) {
            ToastUtils.showCustomShort("请输入正确的手机号")
            return
        }
        // Name and phone go through the one-argument URLEncoder.encode, which uses the platform
        // default charset; cityId is not part of the submission.
        val liveData = agencyViewModel?.submitLowerPriceNotice(
            URLEncoder.encode(name),
            URLEncoder.encode(phoneNumber),
            brandId, csId, modelId,
            intentionPrice.toString().toDouble()
        )
        liveData?.observe(this) { handleSubmitResult(it) }
    }

    /**
     * 处理提交结果
     *
     * @param state
     */
    private fun handleSubmitResult(state: RequestState<*>) {
        if (state.isSuccess) {
            val response = (state.data as LowerPriceNoticeSaveResponse?)
            val result = response?.result
            // Only a result equal to 1 counts as success and closes the screen; any other value or
            // a null response keeps the form open.
            if (result != null && result == 1) {
                ToastUtils.showCustomShort("提交成功！")
                finish()
            } else {
                ToastUtils.showCustomShort("提交失败！")
            }
        } else if (state.isError) {
            showText("保存信息发生异常！")
        }
    }

    /**
     * 加载融合报价
     */
    @SuppressLint("SetTextI18n")
    private fun loadDealPriceInfo() {
        // Reads the fields as they are at call time, so onCreate must assign cityId and modelId
        // before calling this.
        observeDealPrice(cityId, modelId)
    }

    /**
     * 初始化控件
     */
    @SuppressLint("SetTextI18n")
    private fun initViews() {
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "降价提醒"
        val ivBack = findViewById<ImageView>(R.id.iv_back)
        ivBack.setOnClickListener { view -> onBackClick(view) }
        val tvCity = findViewById<TextView>(R.id.tv_right)
        tvCity.visibility = View.VISIBLE
        val etPhone = findViewById<EditText>(R.id.et_phone)
        // The phone field is prefilled from stored preferences and can still be edited before
        // submitting.
        etPhone.setText(AppPrefs.getPhoneNo())
        if (modelData != null) {
            if (modelData!!.cityName != null) {
                // Names longer than two characters are cut to their first two plus "...", e.g. a
                // four-character name shows two characters and "..."; onActivityResult applies the
                // same rule.
                if (modelData!!.cityName.length > 2) {
                    tvCity.text = modelData!!.cityName.substring(0, 2) + "..."
                } else {
                    tvCity.text = modelData!!.cityName
                }
            }
        }
        val tvCar = findViewById<DrawableTextView>(R.id.tv_car)
        // Built from the launching extra only; a later model choice replaces this text in
        // handlePriceInfo.
        tvCar.text = modelData?.styleName + "" + modelData?.year + "款" + modelData?.carName
        val carIcon = findViewById<ImageView>(R.id.iv_car)
        ImageLoader.getInstance().loadUrlInActivity(this, modelData?.logo, carIcon)
        tvCity.setOnClickListener { view -> openCitySelector(view) }
        val clCar = findViewById<ConstraintLayout>(R.id.cl_car)
        clCar.setOnClickListener { view -> openCarModelSelector(view) }
        val tvSubmit = findViewById<TextView>(R.id.tv_submit)
        tvSubmit.setOnClickListener { view -> onSubmitClick(view) }
        findViewById<EditText>(R.id.tv_intentional_price).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // After every change to the intended price, DecimalLimiter.limitDecimalInput runs on
            // the same field with the argument 15.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 使用通用方法限制意向价格的输入
                DecimalLimiter.limitDecimalInput(findViewById<EditText>(R.id.tv_intentional_price),15)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * 返回
     *
     * @param view
     */
    private fun onBackClick(view: View?) {
        finish()
    }

    /**
     * Only RESULT_OK results are handled; a cancelled selector leaves all ids and views as they
     * were.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                //表明调用奥车型选择
                val valueBean =
                    data?.getSerializableExtra("bean") as ValueBean
                modelId = valueBean.id
                // A new model refreshes both the model's price info and the deal price, the latter
                // for the currently chosen cityId.
                observePriceInfo(modelId)
                observeDealPrice(cityId, modelId)
            } else {
                //表明调用的是城市选择
                if (data != null) {
                    val cityName = data.getStringExtra("name")
                    if (cityName != null) {
                        if (cityName.length > 2) {
                            findViewById<View>(R.id.tv_right).findViewById<TextView>(R.id.tv_right).text = cityName.substring(0, 2) +
                                    "..."
                        } else {
                            findViewById<View>(R.id.tv_right).findViewById<TextView>(R.id.tv_right).text = cityName
                        }
                    }
                    // cityId falls back to 0 when the result carries no "cityId" extra, and the
                    // deal price is then requested with that value.
                    cityId = data.getIntExtra("cityId", 0)
                    observeDealPrice(cityId, modelId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lower_price_notice)
        agencyViewModel =
            ViewModelProviders.of(this).get(AgencyViewModel::class.java)
        carStyleInfoViewModel = ViewModelProviders.of(this).get(
            CarStyleInfoViewModel::class.java)
        // The cast is non-null, so a missing extra stops onCreate here, before the fields are
        // seeded.
        modelData = intent.getSerializableExtra("modelData") as ModelData
        // Each id falls back to 0 when the extra lacks it.
        brandId = (modelData?.brandId ?: 0)!!
        csId = modelData?.csId ?: 0
        modelId = modelData?.id ?: 0
        cityId = modelData?.cityId ?: 0
        // initViews reads modelData, so it must run after the assignment above.
        initViews()
        loadDealPriceInfo()
        val tvProtocol = findViewById<TextView>(R.id.tv_protocol)
        val protocolText = resources.getString(R.string.agree_protocol)
        // The agreement text from resources is linked into tv_protocol by the shared helper, with
        // the argument 9.
        linkUserServiceAgreementFrom(this, tvProtocol,
            protocolText, 9)
    }
}
