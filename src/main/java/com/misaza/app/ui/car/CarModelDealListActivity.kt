/*
 * Shows one car model's deal records as a list that loads page by page. onCreate reads the launch
 * extras, joins the deal adapter and a footer adapter in one ConcatAdapter, subscribes to the view
 * model's LiveData and asks for the first page. Each result is appended to dealList, and the
 * buy-car time of its last record becomes the cursor for the next request. The scroll listener
 * sends that request when scrolling stops on the footer position, and paging ends once a page
 * returns fewer than 10 records.
 */
package com.misaza.app.ui.car

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.config.AppPrefs
import com.misaza.app.databinding.ActivityCarModelDealListBinding
import com.misaza.app.ui.car.adpter.CarModelDealDealListAdapter
import com.misaza.app.ui.common.FooterAdapter
import com.misaza.datalibrary.data.reponse.CarModelDealListResponse
import com.misaza.datalibrary.http.RequestState

/**
 * 车型成交详情列表
 */
class CarModelDealListActivity : BaseActivity(), View.OnClickListener {

    companion object {
        const val EXTRA_VE_ID = "ve_id"
        const val EXTRA_CITY_ID = "city_id"
        const val EXTRA_CAR_MODEL_NAME = "car-model-name"
        const val EXTRA_ONLY_CITY = "only-city"

        /**
         * The extra keys set here must match the ones onCreate reads; a missing extra falls back
         * to the defaults used there.
         */
        @JvmStatic
        fun createIntent(context: Context, veId: Int, cityId: Int, carModelName: String,onlyCity: Boolean): Intent = Intent(
            context, CarModelDealListActivity::class.java
        ).apply {
            putExtra(EXTRA_VE_ID, veId)
            putExtra(EXTRA_CITY_ID, cityId)
            putExtra(EXTRA_CAR_MODEL_NAME, carModelName)
            putExtra(EXTRA_ONLY_CITY,onlyCity)
        }
    }

    private lateinit var binding: ActivityCarModelDealListBinding

    private var veId = 0

    private var cityId = 0

    /**
     * Set once a page returns fewer than 10 records; it stops the scroll listener from requesting
     * more and tells the footer there is no more.
     */
    private var isLastPage = false
    private var dealListAdapter: CarModelDealDealListAdapter? = null
    private lateinit var mFooterAdapter: FooterAdapter

    /**
     * Paging cursor sent as minBuyCarTime: 0 for the first page, then the buyCarTimeInt of the
     * last record in dealList.
     */
    private var minBuyCarTime = 0L

    private var loading = false

    private var onlyCity = false

    private val viewModel: CarModelDealListViewModel by viewModels()

    private val dealList = mutableListOf<CarModelDealListResponse.CarModelDealInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCarModelDealListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        veId = intent.getIntExtra(EXTRA_VE_ID, 0)
        // Without the extra, the city stored in AppPrefs is used.
        cityId = intent.getIntExtra(EXTRA_CITY_ID, AppPrefs.cityId)
        onlyCity = intent.getBooleanExtra(EXTRA_ONLY_CITY,true)//默认只显示成交城市
        val carName = intent.getStringExtra(EXTRA_CAR_MODEL_NAME)
        binding.ivCarModelDealBack.setOnClickListener(this)
        binding.tvCarModelDealTitle.text = carName
        dealListAdapter = CarModelDealDealListAdapter(dealList)
        mFooterAdapter = FooterAdapter()
        val concatAdapter = ConcatAdapter(dealListAdapter, mFooterAdapter)
        binding.rvCarModelDealList.adapter = concatAdapter

        binding.rvCarModelDealList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val lastVisiblePosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // The deal rows take positions 0 to dealList.size - 1, so position dealList.size
                // is the first row of the footer adapter; with 10 deals loaded, stopping with
                // position 10 visible asks for the next page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && lastVisiblePosition == dealList.size && !isLastPage) {
                    requestDealList()
                }
            }
        })

        observeViewModel()
        requestDealList()
    }

    private fun setLoadingIndicator(active: Boolean) {
        if (active) {
            showLoading()
        } else {
            dismissLoading()
        }
    }

    private fun requestDealList() {
        showLoading()
        // When onlyCity is false the city is sent as 0, which the view model leaves out of the
        // request parameters.
        viewModel.fetchDealList(if(onlyCity)cityId else 0, veId,minBuyCarTime)
    }

    private fun observeViewModel() {
        viewModel.getDealListLiveData().observe(this) { listRequestState ->
            onDealResult(listRequestState)
        }
    }

    private fun onDealResult(requestState: RequestState<CarModelDealListResponse>) {
        if (requestState.isLoading) {
            setLoadingIndicator(true)
        } else if (requestState.isSuccess) {
            setLoadingIndicator(false)
            // A success can still carry no records; data is null when the response or its result
            // list is null.
            val data = requestState.data?.result
            if (data != null) {
                if (data.isNotEmpty()) {
                    //不足10条视为最后一页
                    if (data.size < 10) {
                        isLastPage = true
                    }
                    dealList.addAll(data)
                    dealListAdapter?.notifyDataSetChanged()

                    mFooterAdapter.setNoMore(isLastPage)
                    // Example: if the last appended record has buyCarTimeInt 1700, the next
                    // request sends minBuyCarTime 1700.
                    minBuyCarTime = dealList.last().buyCarTimeInt
                }
            } else {
                showText("暂无成交数据")
                // A null result shows a message and sets the footer to no-more. An empty but
                // non-null list changes nothing.
                mFooterAdapter.setState(FooterAdapter.STATE_NO_MORE)
            }
        } else if (requestState.isError) {
            // An error leaves the list, the cursor and isLastPage unchanged, so the next idle
            // scroll onto the footer repeats the same request.
            setLoadingIndicator(false)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_car_model_deal_back -> {
                finish()
            }
        }
    }

}
