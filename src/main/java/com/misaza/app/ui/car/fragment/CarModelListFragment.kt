/*
 * Shows a car's model editions, year filter labels, recommended models, a two-item review preview
 * and an ad banner, all fed from the activity-scoped CarStyleInfoViewModel once the activity is
 * created. setModelData flattens the edition groups into vehicleEditionList, attaches the edition
 * adapter and builds the year labels. Year-label clicks then rebuild that list from the by-year
 * groups through filterByYear. One clickListener routes label, edition and review clicks, handing
 * some to the host, which onAttach requires to be an OnItemClickListener. RxBus compare-record
 * events clear the compared flag on a matching edition.
 */
package com.misaza.app.ui.car.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.db.RecordDbRepository
import com.misaza.app.db.model.CompareCarModelRecord
import com.misaza.app.home.HomeContentViewModel
import com.misaza.app.home.adapter.ContentItemDecoration
import com.misaza.app.rxbus.RxBus
import com.misaza.app.ui.car.CarModelReviewDetailActivity
import com.misaza.app.ui.car.CarStyleInfoViewModel
import com.misaza.app.ui.car.adpter.CarModelReviewAdapter
import com.misaza.app.ui.car.adpter.RecommendVehicleModelAdapter
import com.misaza.app.ui.car.adpter.VehicleModelDataAdapter
import com.misaza.app.ui.car.adpter.VehicleModelYearLabelAdapter
import com.misaza.app.util.DensityUtil
import com.misaza.app.util.EventUtil
import com.misaza.app.util.ImageLoader
import com.misaza.app.web_container.WebActivity
import com.misaza.datalibrary.data.entity.HomeBannerEntity
import com.misaza.datalibrary.data.reponse.VehicleModelDataResponse.RecommendVehicleModel
import com.misaza.datalibrary.data.reponse.VehicleModelDataResponse.VehicleModelEditionData
import com.misaza.datalibrary.data.reponse.VehicleModelDataResponse.VehicleModelEditionGroup
import com.misaza.datalibrary.data.reponse.VehicleModelDataResponse.VehicleModelEditionGroupByYear
import io.reactivex.disposables.CompositeDisposable

class CarModelListFragment : Fragment() {
    /**
     * Holds the host context from onAttach until onDetach; it is passed to the edition and
     * recommend adapters and receives clicks forwarded by clickListener.
     */
    private var listener: OnItemClickListener? = null

    /**
     * Queried once per edition in buildEditionList to set its compared flag.
     */
    private val appDbHelper = RecordDbRepository()
    private val disposables = CompositeDisposable()
    /**
     * Fragment-scoped; used only to report ad info for the banner.
     */
    private val homeViewModel by viewModels<HomeContentViewModel>()
    /**
     * Activity-scoped, so it shares vehicle and review data with the host activity.
     */
    private val carStyleViewModel by activityViewModels<CarStyleInfoViewModel>()

    private var editionGroups: ArrayList<VehicleModelEditionGroup>? = null
    private var editionGroupsByYear: ArrayList<VehicleModelEditionGroupByYear>? = null
    private var recommendModels: ArrayList<RecommendVehicleModel>? = null
    /**
     * Assigned only when initYearLabels finds at least one label; filterByYear runs only from a
     * label click, so it sees an assigned adapter.
     */
    private lateinit var yearLabelAdapter: VehicleModelYearLabelAdapter
    lateinit var labelList: ArrayList<String>
    private var editionAdapter: VehicleModelDataAdapter? = null
    /**
     * The edition set currently shown; replaced by setModelData and filterByYear, and searched by
     * onCompareChanged.
     */
    private lateinit var vehicleEditionList: ArrayList<VehicleModelEditionData>

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Expands the edition list, then hides the button once the adapter shows as many items as
        // the list holds.
        requireView().findViewById<TextView>(R.id.tv_vehicle_model_list_more).setOnClickListener { v ->
            EventUtil.onEvent(context, "choose_composite_more")
            editionAdapter?.apply {
                showAll()
                updateMoreButtonVisibility()
            }
        }

        requireView().findViewById<TextView>(R.id.tv_vehicle_model_review_list_more).setOnClickListener(clickListener)

        // Each CompareCarModelRecord posted on the bus clears the matching edition's flag; errors
        // are only printed.
        disposables.add(RxBus.getInstance().observeType(CompareCarModelRecord::class.java).subscribe({
                onCompareChanged(it)
        }) {
            it.printStackTrace()
        })

        // A response without a result changes nothing; the ad banner is shown only when adInfo is
        // present.
        carStyleViewModel.getVehicleModelData().observe(viewLifecycleOwner) { response ->
            response.response.result?.apply {
                setModelData(modelList, modelMapGroupByYear, tuanzhang)
                adInfo?.apply {
                    showAdBanner(this)
                }
            }
        }
        carStyleViewModel.getReviewData().observe(viewLifecycleOwner, Observer { response ->
            if (response.response != null && response.response.result != null && response.response.result!!.isNotEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_vehicle_model_review_title).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_vehicle_model_review_list_more).visibility = View.VISIBLE
                // Only the first two reviews are previewed; the more button leads to the rest
                // through the host listener.
                val listVehicleReview = response.response.result!!.take(2)
                val rvReview = requireView().findViewById<RecyclerView>(R.id.rv_vehicle_model_review_list)
                val adapter = CarModelReviewAdapter(requireContext(), clickListener)
                rvReview.adapter = adapter
                adapter.submitList(listVehicleReview)
                rvReview.addItemDecoration(ContentItemDecoration(requireContext()))
            } else {
                requireView().findViewById<TextView>(R.id.tv_vehicle_model_review_title).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_vehicle_model_review_list_more).visibility = View.GONE
            }

            // Detaches after the first emission, so later review updates are not shown by this
            // fragment.
            carStyleViewModel.getReviewData().removeObservers(viewLifecycleOwner)
        })
    }


    /**
     * Matches the record's carModelId, converted to Int, against edition ids, clears isCompared on
     * the first match only and redraws that row.
     */
    private fun onCompareChanged(item: CompareCarModelRecord) {
        for (index in vehicleEditionList.indices) {
            val data = vehicleEditionList[index]
            if (data.id == item.carModelId.toInt()) {
                data.isCompared = false
                editionAdapter?.notifyItemChanged(vehicleEditionList.indexOf(data))
                break
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that is not an OnItemClickListener fails at once with a
        // RuntimeException.
        listener = if (context is OnItemClickListener) {
            context
        } else {
            throw RuntimeException("$context must implement OnListFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.car_model_list_fragment, container, false)

    override fun onDestroy() {
        super.onDestroy()
        // Disposed in onDestroy rather than onDestroyView, so the bus subscription outlives view
        // re-creation within the same fragment instance.
        disposables.dispose()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A null banner leaves the image untouched; an empty coverUrl hides it. Otherwise the cover
     * loads with an 8dp corner radius converted to pixels. When adId is non-zero, getAdInfo is
     * called with true on display and with false on each click.
     */
    fun showAdBanner(adBanner: HomeBannerEntity.HomeBanner?) {
        adBanner ?: return
        if (TextUtils.isEmpty(adBanner.coverUrl)) {
            requireView().findViewById<ImageView>(R.id.iv_vehicle_model_ad).visibility = View.GONE
        } else {
            val cover = requireView().findViewById<ImageView>(R.id.iv_vehicle_model_ad)
            cover.visibility  = View.VISIBLE
            ImageLoader.getInstance().loadRoundUrl(activity as Context, adBanner.coverUrl, cover,
                    DensityUtil.dip2px(activity, 8f))
            // No click handler is set when linkUrl is null.
            adBanner.linkUrl?.apply {
                cover.setOnClickListener { v ->
                    openWebPage(this)
                    if (adBanner.adId != 0) {
                        homeViewModel.getAdInfo(adBanner.adId, false)
                    }
                }
            }
            if (adBanner.adId != 0) {
                homeViewModel.getAdInfo(adBanner.adId, true)
            }
        }

    }

    /**
     * Stores the three lists and rebuilds the edition list, adapter and year labels. Each call
     * resets any year filter to the full list.
     */
    fun setModelData(modelList: ArrayList<VehicleModelEditionGroup>?,
                     modelMapGroupByYear: java.util.ArrayList<VehicleModelEditionGroupByYear>?,
                     tuanzhang: ArrayList<RecommendVehicleModel>?) {
        editionGroups = modelList
        editionGroupsByYear = modelMapGroupByYear
        recommendModels = tuanzhang
        vehicleEditionList = buildEditionList(editionGroups)
        // When the fragment has no context, no new edition adapter is created and editionAdapter
        // keeps its previous value.
        context?.apply {
            editionAdapter = VehicleModelDataAdapter(this, vehicleEditionList, listener)
            requireView().findViewById<RecyclerView>(R.id.rv_vehicle_model_edition_list).apply {
                adapter = editionAdapter
                isNestedScrollingEnabled = false
            }
        }
        initYearLabels()
        // The label lets the inner apply, whose receiver is the RecyclerView, still pass the
        // recommend list to the adapter.
        recommendModels?.apply models@{
            requireView().findViewById<RecyclerView>(R.id.rv_recommend_vehicle_model).apply {
                adapter = RecommendVehicleModelAdapter(activity as Context, this@models, listener)
                isNestedScrollingEnabled = false
            }
        }
    }

    private fun openWebPage(linkUrl: String) {
        startActivity(Intent(activity, WebActivity::class.java).putExtra("url", linkUrl))
    }

    /**
     * For example, 10 editions and an adapter count of 5 show the button; a count of 10 hides it.
     */
    private fun updateMoreButtonVisibility() {
        requireView().findViewById<TextView>(R.id.tv_vehicle_model_list_more).apply {
            visibility = if (vehicleEditionList.size > (editionAdapter?.itemCount ?: 0)) View.VISIBLE else View.GONE
        }
    }

    /**
     * 处理年款标签的点击事件.
     */
    private fun filterByYear(text: String) {
        yearLabelAdapter.setSelectedLabel(text)
        // Every group whose key appears in the label text replaces the list, so the label "2020款"
        // matches key "2020"; when several keys match, the last one wins.
        editionGroupsByYear?.apply {
            for (group in this) {
                if (text.contains(group.key)) {
                    vehicleEditionList = buildEditionList(group.value)
                    editionAdapter?.setEditionListAndNotify(vehicleEditionList)
                }
            }
        }
        // The fixed first label restores the full list built from all edition groups.
        if (text == "全部在售") {
            vehicleEditionList = buildEditionList(editionGroups)
            editionAdapter?.setEditionListAndNotify(vehicleEditionList)
        }
        updateMoreButtonVisibility()
    }

    /**
     * Keys "2020" and "2019" give the fixed first label, "2020款" and "2019款". With no by-year
     * groups the list stays empty and no label adapter is set.
     */
    private fun initYearLabels() {
        labelList = ArrayList()
        editionGroupsByYear?.apply {
            if (this.isNotEmpty()) {
                labelList.add("全部在售")
            }
            for (index in this.indices) {
                labelList.add(this[index].key + "款")
            }
        }
        if (labelList.isNotEmpty()) {
            // The first label starts out selected.
            yearLabelAdapter = VehicleModelYearLabelAdapter(labelList, clickListener, labelList[0])
            requireView().findViewById<RecyclerView>(R.id.rv_vehicle_model_year_label).apply {
                adapter = yearLabelAdapter
            }
        }
        updateMoreButtonVisibility()
    }

    /**
     * Shared by the year labels, the review adapter and the review more button; views are told
     * apart by id.
     */
    private val clickListener = View.OnClickListener { v: View? ->
        when (v?.id) {
            R.id.tv_car_model_year -> {
                val tv = v as TextView
                // Assumes the label's text is a plain String, since the cast fails for other
                // CharSequence types.
                filterByYear(tv.text as String)
            }
            R.id.tv_car_version_list_edition, R.id.tv_vehicle_model_review_list_more -> {
                listener?.onItemClicked(v)
            }
            // review list item, tagged with the review id
            2131362081 -> {
                // The tag must be a Long, or the cast throws.
                val reviewId = v.tag as Long
                startActivity(Intent(requireContext(), CarModelReviewDetailActivity::class.java).putExtra("data", reviewId))
            }
        }
    }

    /**
     * Flattens groups in order and changes each item in place. For a group with key K and three
     * items, only the first item's driveType becomes K; the other two get null. Every item's
     * compared flag is also reloaded from the database.
     */
    private fun buildEditionList(list: ArrayList<VehicleModelEditionGroup>?): ArrayList<VehicleModelEditionData> {
        val vehicleEditionList = ArrayList<VehicleModelEditionData>()
        list?.apply {
            for (group in this) {
                for (i in 0 until group.value.size) {
                    val data = group.value[i]
                    data.driveType = if (i == 0) {
                        group.key
                    } else {
                        null
                    }
                    vehicleEditionList.add(data)
                    data.isCompared = appDbHelper.hasCompareCarModel(data.id)
                }
            }
        }
        return vehicleEditionList
    }

    companion object {
        /**
         * Takes no arguments; all data arrives later through the shared view model.
         */
        fun newInstance(): CarModelListFragment {
            return CarModelListFragment()
        }
    }
}
