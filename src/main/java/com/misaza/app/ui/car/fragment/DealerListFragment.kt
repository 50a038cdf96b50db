/*
 * Lists the dealers for one vehicle model in one city, and reloads them when a city change event
 * with a city name arrives on RxBus. The host must implement OnItemClickListener, which onAttach
 * enforces by throwing, and that listener is handed to every adapter created here. Each load
 * observes the LiveData from the fragment-scoped view model's fetchDealerList with one shared
 * observer. handleDealerResponse then either swaps in a new adapter holding the results or shows a
 * no-data container, which is filled once and afterwards only made visible. The bus subscription
 * starts in onViewCreated and is disposed in onDestroy, or before subscribing again.
 */
package com.misaza.app.ui.car.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.config.AppPrefs
import com.misaza.app.rxbus.ChangeCityEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.ui.base.BaseFragmentKt
import com.misaza.app.ui.car.CarStyleInfoViewModel
import com.misaza.app.ui.car.adpter.DealerRecyclerViewAdapter
import com.misaza.app.util.showNoDataView
import com.misaza.datalibrary.data.reponse.DealerDetailEntity
import com.misaza.datalibrary.data.reponse.DealerListDataResponse
import com.misaza.datalibrary.http.RequestState
import io.reactivex.disposables.Disposable

/**
 * 经销商列表
 * Activities containing this fragment MUST implement the [com.misaza.app.base.OnItemClickListener]
 * interface.
 */
class DealerListFragment : BaseFragmentKt() {

    private var vehicleModelId = 0
    /**
     * Set in onAttach and cleared in onDetach; adapters keep the reference they were given.
     */
    private var listener: OnItemClickListener? = null
    /**
     * Obtained with ViewModelProviders.of(this), so it is scoped to this fragment, not shared with
     * the activity.
     */
    private lateinit var viewModel: CarStyleInfoViewModel
    private lateinit var adapter: DealerRecyclerViewAdapter
    /**
     * Current RxBus subscription for city changes.
     */
    private var disposable: Disposable? = null

    /**
     * Starts from AppPrefs, is replaced by the "city_id" argument whenever arguments exist, and
     * later by city change events.
     */
    private var cityId: Int = AppPrefs.getCityId()

    /**
     * Only seeds the first adapter; showDealers replaces the adapter rather than filling this
     * list.
     */
    private var dealers = ArrayList<DealerDetailEntity>()

    /**
     * A single observer instance, reused by every call to loadDealers.
     */
    private val observer = Observer<RequestState<DealerListDataResponse>> {
        handleDealerResponse(it)
    }

    companion object Factory {
        const val KEY_VEHICLE_MODEL_ID = "vehicle_model_id"
        const val KEY_CITY_ID = "city_id"

        /**
         * 创建DealerListFragment实例
         * @param vehicleModelId　车型ID
         * @param cityId　城市ID
         * @return　DealerListFragment实例
         */
        @JvmStatic
        fun newInstance(vehicleModelId: Int, cityId: Int): DealerListFragment {
            val fragment = DealerListFragment()
            val args = Bundle()
            args.putInt(KEY_VEHICLE_MODEL_ID, vehicleModelId)
            args.putInt(KEY_CITY_ID, cityId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            vehicleModelId = it.getInt(KEY_VEHICLE_MODEL_ID)
            // Overwrites the AppPrefs default; if the arguments lack this key, getInt returns 0.
            cityId = it.getInt(KEY_CITY_ID)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_dealer_list, container, false)
        // Created here so it exists before onViewCreated starts the first load.
        viewModel = ViewModelProviders.of(this).get(CarStyleInfoViewModel::class.java)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = DealerRecyclerViewAdapter(dealers, listener)
        requireView().findViewById<RecyclerView>(R.id.rv_dealer_list).adapter = adapter
        loadDealers()
        subscribeCityChange()
    }

    private fun loadDealers() {
        // Uses cityId as it is at call time, so a load after a city change fetches the new city's
        // dealers.
        viewModel.fetchDealerList(vehicleModelId, cityId).observe(viewLifecycleOwner, observer)
    }

    private fun handleDealerResponse(result: RequestState<DealerListDataResponse>) {
        // States that are neither success nor error leave the screen unchanged.
        if (result.isSuccess) {
            // 当网络请求成功时
            val list = result.data?.result
            if (list != null && list.size > 0) {
                // Builds a fresh adapter around the result list and replaces the current one.
                showDealers(list)
                requireView().findViewById<LinearLayout>(R.id.ll_no_data).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_dealer_list_bottom_line).visibility = View.VISIBLE
            } else {
                //当数据为空，展示经销商列表为空界面
                showDealers(ArrayList())
                requireView().findViewById<LinearLayout>(R.id.ll_no_data).run {
                    // The no-data view is added only while the container is empty, so repeated
                    // empty or failed responses don't stack copies.
                    if (childCount == 0) {
                        activity?.showNoDataView(requireView().findViewById<LinearLayout>(R.id.ll_no_data))
                    }
                    visibility = View.VISIBLE
                }
            }
        } else if (result.isError) {
            // 当网络请求失败时，展示空数据界面
            requireView().findViewById<LinearLayout>(R.id.ll_no_data).run {
                if (childCount == 0) {
                    activity?.showNoDataView(requireView().findViewById<LinearLayout>(R.id.ll_no_data))
                }
                // As in the empty-success path, a failure also forces the container visible.
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * 订阅城市切换，当城市切换时，重新拉取数据
     */
    private fun subscribeCityChange() {
        // Disposing first keeps one subscription when the view is recreated, since only onDestroy,
        // not onDestroyView, disposes it.
        disposable?.dispose()
        disposable = RxBus.getInstance()
                .observeType(ChangeCityEvent::class.java)
                .subscribe({ onCityChanged(it) }, { logError(it) })
    }

    /**
     * 处理城市切换事件
     * @param event ChangeCityEvent 切换城市事件
     */
    private fun onCityChanged(event: ChangeCityEvent) {
        // Events without a city name are ignored and leave cityId unchanged.
        if (!TextUtils.isEmpty(event.cityName)) {
            cityId = event.cityId
            // Without a view there is no viewLifecycleOwner to observe with; the stored cityId is
            // then used by the next onViewCreated.
            if (view != null) {
                loadDealers()
            }
        }
    }

    private fun logError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun showDealers(list: ArrayList<DealerDetailEntity>) {
        val adapter = DealerRecyclerViewAdapter(list, listener)
        requireView().findViewById<RecyclerView>(R.id.rv_dealer_list).adapter = adapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnItemClickListener) {
            listener = context
        } else {
            // Fails at attach time, before any adapter could receive a null listener.
            throw RuntimeException("$context must implement OnItemClickListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the city change subscription together with the fragment.
        disposable?.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
