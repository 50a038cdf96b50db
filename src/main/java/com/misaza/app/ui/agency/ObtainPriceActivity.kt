/*
 * Lets the user request a base price for one car from up to three dealers. onCreate reads the car,
 * series and city ids from the launching intent, then loads the car details and the dealer list.
 * The dealer list fills the shared agencies list that the adapter shows. Picking another car or
 * city through startActivityForResult clears that list and reloads it. submitForm checks the name,
 * phone and dealer choices, then sends the comma-joined dealer ids through the view model.
 */
package com.misaza.app.ui.agency

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.city.SelectCityActivity
import com.misaza.app.config.AppPrefs
import com.misaza.app.ui.agency.adapter.ObtainPriceAdapter
import com.misaza.app.ui.viewmodels.AgencyViewModel
import com.misaza.app.util.EventUtil
import com.misaza.app.util.ImageLoader
import com.misaza.app.util.ToastUtils
import com.misaza.app.util.ValidateUtils
import com.misaza.app.util.linkUserServiceAgreementFrom
import com.misaza.app.util.nullToEmpty
import com.misaza.app.util.showConfirmDialog
import com.misaza.datalibrary.data.entity.ObtainPriceAgencyListResponse
import com.misaza.datalibrary.data.entity.ObtainPriceInfoResponse
import com.misaza.datalibrary.http.RequestState
import kotlinx.android.synthetic.main.activity_obtain_price.*
import java.net.URLEncoder

class ObtainPriceActivity : BaseActivity(), OnItemClickListener {
    /**
     * Nullable, so every load or submit call made through it is skipped if it is null; onCreate
     * sets it before any call.
     */
    private var viewModel: AgencyViewModel? = null
    /**
     * Request codes 0 and 1 tell the car-picker result apart from the city-picker result in
     * onActivityResult.
     */
    private var carRequestCode = 0
    /**
     * Starts from the intent, is overwritten by each car-info response, and is sent both to the
     * car picker and with the submit.
     */
    private var carSeriesId = 0
    private var carId = 0
    private var carBrandId = 0
    private var cityId = 0
    private lateinit var adapter: ObtainPriceAdapter
    /**
     * Shared with the adapter by reference, so changes must be followed by notifyDataSetChanged to
     * show up.
     */
    private val agencies: MutableList<ObtainPriceAgencyListResponse.ResultBean> = ArrayList()
    private var cityRequestCode = 1
    private var cityName = ""

    @SuppressLint("SetTextI18n")
    private fun setupRecyclerView() {
        // The adapter is created before the loads because the dealer-list callback calls
        // adapter.notifyDataSetChanged.
        adapter = ObtainPriceAdapter(this, agencies)
        rl_agency.layoutManager = LinearLayoutManager(this)
        rl_agency.setHasFixedSize(true)
        rl_agency.isNestedScrollingEnabled = true
        rl_agency.adapter = adapter
        adapter.setOnItemClickListener(this)
        loadCarInfo(carId)
        loadAgencies(cityId, carId)
    }

    private fun initViews() {
        tv_title.text = "获取底价"
        et_phone.setText(AppPrefs.phoneNo)
        tv_city.text = nullToEmpty(cityName)
        linkUserServiceAgreementFrom(
            this,
            tv_protocol,
            resources.getString(R.string.agree_protocol),
            9
        )
        iv_back.setOnClickListener { finish() }
        tv_submit.setOnClickListener {
            EventUtil.onEvent(this, "choose_two_submit")
            submitForm()
        }
        cl_car.setOnClickListener {
            val intent = Intent(this, AgencyCarModelListActivity::class.java)
            intent.putExtra("csId", carSeriesId)
            intent.putExtra("type", "notFromAgency")
            startActivityForResult(intent, carRequestCode)
        }
        tv_city.setOnClickListener {
            val intent = Intent(this, SelectCityActivity::class.java)
            intent.putExtra("type", "fromObtainPrice")
            startActivityForResult(intent, cityRequestCode)
        }
    }

    /**
     * Checks run in order and stop at the first failure: a non-empty name, a valid phone, no more
     * than three dealers, then at least one dealer.
     */
    private fun submitForm() {
        if (TextUtils.isEmpty(et_name.text.toString())) {
            ToastUtils.showCustomShort("请输入正确的姓名格式")
            return
        }
        if (!ValidateUtils.isValidPhone(et_phone.text.toString())) {
            ToastUtils.showCustomShort("请输入正确的手机号")
            return
        }
        val selects =
            agencies.filter { it.isSelect }
        if (selects.size > 3) {
            showText("经销商最多选择3家")
            return
        }
        // For selected dealers 12 and 34 this gives "12,34"; with nothing selected it is empty and
        // the submit stops.
        val ids = selects.map { it.dealerId }.joinToString(",")
        if (ids.isEmpty()) {
            ToastUtils.showCustomShort("请选择经销商")
            return
        }
        showLoading()
        val name = URLEncoder.encode(et_name.text.toString())
        val phone = URLEncoder.encode(et_phone.text.toString())
        val serverData = viewModel?.submitObtainPrice(name, phone, cityId, carBrandId, carSeriesId, carId, ids)
        // Each submit observes a new LiveData, so a second tap adds another observer and another
        // request.
        serverData?.observe(this, Observer { result ->
            if (result.isSuccess) {
                dismissLoading()
                result.data?.result?.let {
                    // Only code 10000 counts as success; confirming the dialog closes the screen.
                    if (it.code == 10000) {
                        showConfirmDialog(showMsg = false, showNormal = false) { finish() }
                    } else {
                        ToastUtils.showCustomShort("获取失败，请重新提交！")
                    }
                }
            } else if (result.isError) {
                dismissLoading()
            }
        })
    }

    /**
     * Requests the list for the given city and the current carSeriesId field, then appends the
     * results to agencies. Callers that reload must clear the list first.
     */
    private fun loadAgencies(cityId: Int, carId: Int) {
        val serverData = viewModel?.loadObtainPriceAgencyList(cityId, carSeriesId)
        serverData?.observe(this, Observer { result ->
            if (result.isSuccess) {
                result.data?.result?.let { list ->
                    // The first three dealers are preselected
                    list.forEachIndexed { index, item ->
                        item.isSelect = index < 3
                        agencies.add(item)
                    }
                    adapter.notifyDataSetChanged()
                }
            } else if (result.isError) {
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun loadCarInfo(carId: Int) {
        val serverData: LiveData<RequestState<ObtainPriceInfoResponse>>? = viewModel?.loadObtainPriceInfo(carId)
        serverData?.observe(this, Observer { result ->
            if (result.isSuccess) {
                result.data?.result?.let {
                    tv_car.text = "${it.carStyleName} ${it.year} ${it.carName}"
                    // Updating the series and brand here changes what submitForm sends and what
                    // the car picker is opened with.
                    it.csId?.let { carSeriesId = it }
                    it.cbId?.let { carBrandId = it }
                    ImageLoader.getInstance().loadUrlInActivity(this, it.csPicUrl, iv_car)
                }
            } else if (result.isError) {
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == carRequestCode) {
                // getIntExtra never returns null, so this runs whenever data is present and uses 0
                // if the extra is missing.
                data?.getIntExtra("carId", 0)?.let {
                    carId = it
                    loadCarInfo(it)
                    // Cleared and redrawn before the reload, because loadAgencies only appends.
                    agencies.clear()
                    adapter.notifyDataSetChanged()
                    loadAgencies(cityId, it)
                }
            } else if (requestCode == cityRequestCode) {
                data?.getIntExtra("cityId", 0)?.let { cityId = it }
                // Can be null if the picker sent no name.
                tv_city.text = data?.getStringExtra("name")
                agencies.clear()
                adapter.notifyDataSetChanged()
                loadAgencies(cityId, carId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_obtain_price)
        // A missing extra leaves the id at 0.
        carId = intent.getIntExtra("carId", 0)
        carSeriesId = intent.getIntExtra("csId", 0)
        cityId = intent.getIntExtra("cityId", 0)
        cityName = intent.getStringExtra("cityName") ?: ""
        viewModel = ViewModelProviders.of(this).get(AgencyViewModel::class.java)
        initViews()
        setupRecyclerView()
    }

    override fun onItemClicked(v: View?) {
        when (v?.id) {
            R.id.cl -> {
                // The cast throws unless the clicked view's tag holds a dealer bean.
                val agency = v.tag as ObtainPriceAgencyListResponse.ResultBean
                val intent = Intent(this, AgencyActivity::class.java)
                intent.putExtra("dealerId", agency.dealerId)
                startActivity(intent)
            }
        }
    }
}
