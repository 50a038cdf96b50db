/*
 * Shows a car style's deals in two tabs, one for the city passed in the launching intent and one
 * for all deals, and opens a model's deal list when a row is clicked. onCreate reads the intent
 * extras, wires the list and tab clicks, then observes the ViewModel before asking it to load. A
 * successful result is kept in dealResult, and showCityTab or showAllTab restyle the tab headers
 * and hand the matching infoList entry to the adapter. cityTabSelected records the visible tab and
 * travels with the item-click intent.
 */
package com.misaza.app.ui.car

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.databinding.ActivityCarStyleDealListBinding
import com.misaza.app.ui.car.adpter.CarStyleDealAdapter
import com.misaza.datalibrary.data.reponse.CarStyleDealListResponse
import com.misaza.datalibrary.http.RequestState

class CarStyleDealListActivity : BaseActivity(), OnItemClickListener {

    private val viewModel: CarStyleDealListViewModel by viewModels()

    private lateinit var binding: ActivityCarStyleDealListBinding

    private var adapter: CarStyleDealAdapter? = null

    /**
     * vmId and cityId come from the intent extras in onCreate and fall back to 0 when absent; both
     * go to the load request, and cityId also goes to the next screen.
     */
    private var vmId = 0
    private var cityId = 0
    private lateinit var cityName: String
    /**
     * Last successful result; null until the first success, so tab clicks before then only restyle
     * the headers.
     */
    private var dealResult: CarStyleDealListResponse.Result? = null
    private var cityTabSelected = false


    companion object {

        const val EXTRA_VM_ID = "vm_id"
        const val EXTRA_CITY_ID = "city_id"
        const val EXTRA_CITY_NAME = "city_name"

        /**
         * Builds the intent with the three extras that onCreate reads back under the same keys.
         */
        @JvmStatic
        fun createIntent(context: Context, vmId: Int, cityId: Int, cityName: String): Intent {
            val intent = Intent(context, CarStyleDealListActivity::class.java)
            intent.putExtra(EXTRA_VM_ID, vmId)
            intent.putExtra(EXTRA_CITY_ID, cityId)
            intent.putExtra(EXTRA_CITY_NAME, cityName)
            return intent
        }
    }

    private val clickListener = View.OnClickListener { v -> handleClick(v) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCarStyleDealListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        adapter = CarStyleDealAdapter(this, this)
        binding.rvDealList.apply {
            layoutManager = LinearLayoutManager(this@CarStyleDealListActivity)
            setHasFixedSize(true)
            isNestedScrollingEnabled = true
            adapter = this@CarStyleDealListActivity.adapter
        }

        vmId = intent.getIntExtra(EXTRA_VM_ID, 0)
        cityId = intent.getIntExtra(EXTRA_CITY_ID, 0)
        // A missing name becomes an empty string so the lateinit field is always set.
        cityName = intent.getStringExtra(EXTRA_CITY_NAME) ?: ""
        binding.tvTabCity.text = cityName

        // Both indicators show until the first result picks a tab.
        binding.tabCityIndicator.visibility = View.VISIBLE
        binding.tabAllIndicator.visibility = View.VISIBLE

        binding.clTabCity.setOnClickListener(clickListener)
        binding.clTabAll.setOnClickListener(clickListener)
        binding.ivTransactionBack.setOnClickListener(clickListener)

        // The observer is registered before the load request so the posted states are routed to
        // renderDeals.
        observeViewModel()
        loadDeals()
    }

    private fun loadDeals() {
        viewModel.loadCarStyleDealList(cityId, vmId)
    }

    /**
     * Clicks on any other view are ignored.
     */
    private fun handleClick(v: View) {
        when (v.id) {
            R.id.iv_transaction_back -> finish()
            R.id.cl_tab_all -> showAllTab()
            R.id.cl_tab_city -> showCityTab()
            else -> {
            }
        }
    }

    private fun observeViewModel() {
        viewModel.getDealListLiveData().observe(this) { response -> renderDeals(response) }
    }

    /**
     * Loading shows the spinner; success and error both dismiss it, and only success updates
     * dealResult and the tabs.
     */
    private fun renderDeals(response: RequestState<CarStyleDealListResponse>) {
        if (response.isLoading){
            showLoading()
        }else if(response.isSuccess) {
            dealResult = response.data?.result
            dealResult?.let { dealResult ->
                if (dealResult.infoList.isNotEmpty()) {
                    // The first entry holds the deals of the current city, the second one all deals
                    if(dealResult.infoList[0].list != null && dealResult.infoList[0].totalCounts != 0){
                        binding.clTabCity.visibility = View.VISIBLE
                        // For a totalCounts of 12 the label reads （12条）.
                        binding.tvCityCount.text =
                            "（" + dealResult.infoList[0].totalCounts + "条）"
                        // Called after dealResult is assigned so the adapter receives infoList[0].
                        showCityTab()
                    }else {
                        // Hidden before showAllTab runs, so that call also drops the all tab's
                        // left margin.
                        binding.clTabCity.visibility = View.GONE
                        showAllTab()
                    }
                    binding.tvReferPrice.text = dealResult.carReferPriceStr
                    // The all-count label needs a second entry; with only one entry it stays
                    // unchanged.
                    if (dealResult.infoList.size > 1) {
                        binding.tvAllCount.text =
                            "（" + dealResult.infoList[1].totalCounts + "条）"
                    }
                }
            }
            dismissLoading()
        }else if(response.isError){
            dismissLoading()
        }
    }

    private fun showAllTab() {
        cityTabSelected = false
        // With the city tab gone the all tab moves to the left edge.
        if (binding.clTabCity.visibility == View.GONE) {
            (binding.clTabAll.layoutParams as LinearLayout.LayoutParams).leftMargin = 0
        }
        binding.tabCityIndicator.visibility = View.INVISIBLE
        binding.tabAllIndicator.visibility = View.VISIBLE
        binding.tvTabAll.textSize = 20f
        binding.tvTabAll.setTextColor(ResourcesCompat.getColor(resources,R.color.black_29,null))
        binding.tvTabCity.textSize = 14f
        binding.tvTabCity.setTextColor(ResourcesCompat.getColor(resources,R.color.gray_7c,null))
        // Swaps the adapter to the all-deals entry and redraws the whole list; without a second
        // entry the list keeps its data.
        dealResult?.let { result ->
            if (result.infoList.size > 1) {
                adapter?.setInfo(result.infoList[1])
                adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun showCityTab() {
        cityTabSelected = true
        binding.tabCityIndicator.visibility = View.VISIBLE
        binding.tabAllIndicator.visibility = View.INVISIBLE
        binding.tvTabCity.textSize = 20f
        binding.tvTabCity.setTextColor(ResourcesCompat.getColor(resources,R.color.black_29,null))
        binding.tvTabAll.textSize = 14f
        binding.tvTabAll.setTextColor(ResourcesCompat.getColor(resources,R.color.gray_7c,null))

        dealResult?.let { result ->
            if (result.infoList.isNotEmpty()) {
                adapter?.setInfo(result.infoList[0])
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onItemClicked(view: View?) {
        // Each row's tag is expected to hold its DealInfo; the cast throws for any other tag,
        // including null.
        val info = view?.tag as CarStyleDealListResponse.DealInfo
        val carModel = StringBuilder()
        // A carYear of 2021 with names "A" and "B" gives "2021款AB"; a year of 0 or less gives just
        // "AB".
        if (info.carYear > 0) {
            carModel.append(info.carYear).append("款")
        }
        carModel.append(info.csName).append(info.carName)
        // The model screen receives the same city and whether the city tab was showing.
        startActivity(
            CarModelDealListActivity.createIntent(
            this, info.carId, cityId, carModel.toString(), cityTabSelected
        ))
    }
}
