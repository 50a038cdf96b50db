/*
 * Shows score comparisons of popular models, preselecting the car style passed in the "id" extra.
 * onCreate gets the view model and starts observing fetchScore. The result either shows a toast or
 * fills the list. When the list has entries, the matching style, or else the first entry, is
 * selected, and its eight scores and ranks are written into fixed text views. Tapping a list item
 * calls onItemClicked, which shows that item's details taken from its view tag.
 */
package com.misaza.app.ui.car

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.blankj.ALog
import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.ui.car.adpter.ScoreVehicleModelAdapter
import com.misaza.app.util.SimpleToast
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.VehicleModelScoreDetail
import com.misaza.datalibrary.data.reponse.VehicleModelScoreResponse
import com.misaza.datalibrary.http.RequestState

class CarStyleScoreActivity : BaseActivity(), OnItemClickListener {
    private lateinit var carStyleScoreViewModel: CarStyleScoreViewModel
    /**
     * Style id to preselect; it is 0 when the intent has no "id" extra.
     */
    private var styleId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vehicle_model_score)
        carStyleScoreViewModel = ViewModelProviders.of(this).get(CarStyleScoreViewModel::class.java)
        styleId = intent.getIntExtra("id", 0)
        findViewById<TextView>(R.id.tv_title).text = "热门车型对比排行"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { view: View? -> onBackClicked(view) }
        observeViewModel()
    }

    private fun observeViewModel() {
        showLoading()
        // The loading indicator is shown before observing, and each branch of handleScoreResult
        // that acts on a state dismisses it.
        carStyleScoreViewModel.fetchScore(styleId).observe(this, Observer { state -> handleScoreResult(state) })
    }

    private fun handleScoreResult(state: RequestState<AbsResponse<VehicleModelScoreResponse>?>) {
        // Only the loading and error states are acted on; any other state is ignored and leaves
        // the loading indicator showing.
        if (state.isLoading) {
            dismissLoading()
            val respBody = state.data
            val responseHeader = respBody?.responseHeader
            // A missing body or header, or a status other than 200, shows the header's message,
            // which is null when the header itself is missing.
            if (respBody == null || responseHeader == null || responseHeader.status != 200) {
                SimpleToast.show(responseHeader?.message)
            } else
                showScoreList(respBody.response?.result)
        } else if (state.isError) {
            dismissLoading()
            // Errors show a generic server message to the user and log the state's message.
            SimpleToast.show(getString(R.string.msg_server_error))
            ALog.d(state.message)
        }
    }

    private fun onBackClicked(view: View?) {
        finish()
    }

    private fun showScoreList(list: List<VehicleModelScoreDetail>?) {

        // A null list does nothing, so no adapter is attached.
        list?.run{
            // Inside run the list is the receiver, so the middle argument is the list and the
            // activity serves as the click listener.
            val adapter = ScoreVehicleModelAdapter(this@CarStyleScoreActivity, this, this@CarStyleScoreActivity)
            val rvScoreList = findViewById<RecyclerView>(R.id.rv_score_vehicle_model_list)
            rvScoreList.adapter = adapter
            // An empty list still gets an adapter, but no detail is shown and nothing is selected.
            if (isNotEmpty()) {
                var defaultIndex = 0
                // The loop keeps the last match, and with no match index 0 is used. For example,
                // styleIds 5, 7, 7 with styleId 7 select index 2.
                for (i in this.indices) {
                    if (this[i].styleId == styleId) {
                        defaultIndex = i
                    }
                }
                showScoreDetail(this[defaultIndex])
                adapter.setSelectedPosition(defaultIndex)
            }
        }

    }

    /**
     * Score values and their ranks are copied into fixed views, with each rank looked up in
     * rankMap under the matching score field's name.
     */
    private fun showScoreDetail(detail: VehicleModelScoreDetail) {
        findViewById<TextView>(R.id.tv_score_space_value).text = detail.carSpaceTotal
        findViewById<TextView>(R.id.tv_score_comfort_value).text = detail.carComfortTotal
        findViewById<TextView>(R.id.tv_score_fuel_value).text = detail.carOilwearTotal
        findViewById<TextView>(R.id.tv_score_power_value).text = detail.carPowerTotal
        findViewById<TextView>(R.id.tv_score_operate_value).text = detail.carOperatTotal
        findViewById<TextView>(R.id.tv_score_interior_value).text = detail.carInteriorTotal
        findViewById<TextView>(R.id.tv_score_exterior_value).text = detail.carExteriorTotal
        findViewById<TextView>(R.id.tv_score_quality_value).text = detail.carQualityTotal
        // A missing key gives null, which leaves the rank text empty.
        findViewById<TextView>(R.id.tv_score_space_rank).text = detail.rankMap["carSpaceTotal"]
        findViewById<TextView>(R.id.tv_score_comfort_rank).text = detail.rankMap["carComfortTotal"]
        findViewById<TextView>(R.id.tv_score_fuel_rank).text = detail.rankMap["carOilwearTotal"]
        findViewById<TextView>(R.id.tv_score_power_rank).text = detail.rankMap["carPowerTotal"]
        findViewById<TextView>(R.id.tv_score_operate_rank).text = detail.rankMap["carOperatTotal"]
        findViewById<TextView>(R.id.tv_score_interior_rank).text = detail.rankMap["carInteriorTotal"]
        findViewById<TextView>(R.id.tv_score_exterior_rank).text = detail.rankMap["carExteriorTotal"]
        findViewById<TextView>(R.id.tv_score_quality_rank).text = detail.rankMap["carQualityTotal"]
    }

    override fun onItemClicked(view: View?) {
        // The clicked view's tag must be a VehicleModelScoreDetail; a null view or a tag of
        // another type throws.
        showScoreDetail(view!!.tag as VehicleModelScoreDetail)
    }

    companion object {
        /**
         * This activity reads only the "id" extra; cityName and vehicleName are put in the intent
         * but not used here.
         */
        fun createIntent(context: Context, id: Int, cityName: String, vehicleName: String): Intent {
            val intent = Intent(context, CarStyleScoreActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("cityName", cityName)
            intent.putExtra("vehicleName", vehicleName)
            return intent
        }
    }
}
