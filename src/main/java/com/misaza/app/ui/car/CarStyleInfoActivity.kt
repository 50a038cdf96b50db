/*
 * Shows the detail screen for one car style, taken from a deep link or from intent extras, with a
 * collapsing header, a campaign strip, an auto-show carousel and a five-tab pager. onCreate sets
 * up the views and observers first, then refreshData asks CarStyleInfoViewModel for the style
 * data, auto-show list, deal price and collect state of the current carId and cityId pair, and the
 * matching observers bind each result into the views. Picking another city reruns refreshData.
 * Header taps go through onClick, while taps reported through onItemClicked are routed by view id
 * and read their payload from the view's tag. Statistics go through trackEvent, which sends
 * nothing until vehicleModelData has been loaded.
 */
package com.misaza.app.ui.car

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.city.SelectCityActivity
import com.misaza.app.compare.CarModelCompareActivity
import com.misaza.app.compare.CarModelCompareListActivity
import com.misaza.app.config.AppPrefs
import com.misaza.app.db.model.CompareCarModelRecord
import com.misaza.app.login.LoginActivity
import com.misaza.app.rxbus.CollectUpdateEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.rxbus.EmptyRxEvent
import com.misaza.app.search.CarModelDetailActivity
import com.misaza.app.search.CarModelImageListActivity
import com.misaza.app.ui.agency.AgencyActivity
import com.misaza.app.ui.agency.ObtainPriceActivity
import com.misaza.app.ui.autoshow.AutoShowBeforeActivity
import com.misaza.app.ui.car.adpter.AutoShowPagerAdapter
import com.misaza.app.ui.car.adpter.CarCampaignTagAdapter
import com.misaza.app.ui.car.adpter.CharacteristicAdapter
import com.misaza.app.ui.car.fragment.CarModelListFragment
import com.misaza.app.ui.car.fragment.CarModelReviewsFragment
import com.misaza.app.ui.car.fragment.DealerListFragment
import com.misaza.app.ui.car.fragment.NewsFragment
import com.misaza.app.ui.car.fragment.SameLevelCarModelFragment
import com.misaza.app.ui.task.TaskCenterActivity
import com.misaza.app.ui.task.TaskCenterViewModel
import com.misaza.app.ui.web.CommonWebActivity
import com.misaza.app.util.EventUtil
import com.misaza.app.util.AppInfoUtils
import com.misaza.app.util.ImageLoader
import com.misaza.app.util.DateUtils
import com.misaza.app.util.SpUtils
import com.misaza.app.util.SimpleToast
import com.misaza.app.web_container.WebActivity
import com.misaza.datalibrary.data.entity.StatisticItem
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.AutoShowDataResponse
import com.misaza.datalibrary.data.reponse.CarModelIdsRsponse
import com.misaza.datalibrary.data.reponse.TaskCompleteBaseResponse
import com.misaza.datalibrary.data.reponse.TaskCompleteResponse
import com.misaza.datalibrary.data.reponse.TaskCompleteResult
import com.misaza.datalibrary.data.reponse.VehicleModelDataResponse
import com.misaza.datalibrary.http.RequestState
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import com.misaza.app.util.Base64Utils

import com.blankj.ALog

import com.misaza.app.widget.LoadingDialog
import com.misaza.app.widget.CoinRewardDialog

import kotlinx.android.synthetic.main.activity_car_style_info.*

import java.util.ArrayList

/**
 * 车型详情
 */

class CarStyleInfoActivity : BaseActivity(), OnItemClickListener, View.OnClickListener {

    /**
     * Assigned in onCreate before any setup method runs; observeViewModels, refreshData and all
     * later requests depend on it, so it must not be touched before that assignment.
     */
    lateinit var vehicleModelCompViewModel: CarStyleInfoViewModel
    /**
     * Car style id read from "cId". A value of 0 or less skips refreshData in onCreate. It is also
     * sent as csId in price, dealer and share links and as carStyleId in compare records.
     */
    private var carId: Int = 0
    /**
     * City used for every price and dealer request. A 0 from the intent is replaced by the saved
     * city in onCreate, and a city picked in SelectCityActivity overwrites it.
     */
    private var cityId: Int = 0
    /**
     * Created in setupViewPager; setupTabs reads it, so the pager must be set up before any tab is
     * styled.
     */
    lateinit var mVehiclePagerAdapter: VehicleModelPagerAdapter
    /**
     * Model groups from the last style response; openConfiguration flattens them into the id list
     * for the configuration screen.
     */
    private var modelGroups: ArrayList<VehicleModelDataResponse.VehicleModelEditionGroup>? = null
    /**
     * Mirrors the server's collect state. It changes only after checkCollectStatus returns or
     * after a successful add or remove, and toggleCollect uses it to pick between those two calls.
     */
    private var collected: Boolean = false
    /**
     * Built once in setupSharePopup and reused for every share tap.
     */
    lateinit var popupWindow: PopupWindow
    /**
     * Set when the auto-show result carries group info; openGroupBuy reads its brandId and
     * periodsId. It is not cleared when a later result has none, only the button visibility
     * changes.
     */
    private var groupInfo: AutoShowDataResponse.GroupInfo? = null
    /**
     * First entry of the auto-show list, stored only when the list has more than one entry.
     */
    private var autoShowInfo: AutoShowDataResponse.SimpleAutoShowInfo? = null
    /**
     * styleInfo of the last style response. Besides feeding the views it gates trackEvent: while
     * it is null no statistic is sent.
     */
    private var vehicleModelData: VehicleModelDataResponse.VehicleModelData? = null
    /**
     * lastYearHighestCar of the last style response, patched with this style's and city's fields.
     * Its id is the model sent by the ask-price button, and its battery and range fields fill the
     * new-energy panel.
     */
    private var lastYearModel: VehicleModelDataResponse.ModelData? = null
    /**
     * Handler and runnable are kept as fields so the carousel loop can be cancelled in onDestroy
     * and before a restart.
     */
    private var handler: Handler? = null
    private var autoPlayRunnable: Runnable? = null
    /**
     * Read from preferences when the activity is constructed; only a city pick replaces it.
     */
    private var cityName = AppPrefs.getCityName()
    /**
     * Style name from bindVehicleData; it stays empty until the style data arrives, so image-list
     * and score intents sent earlier carry an empty name.
     */
    private var carName: String = ""

    /**
     * Resolved lazily on first access by the androidx viewModels delegate.
     */
    private val taskCenterViewModel: TaskCenterViewModel by viewModels()

    /**
     * Lazy so the color is resolved on first use, after resources are available, not at
     * construction.
     */
    private val blackColor by lazy { ResourcesCompat.getColor(resources, R.color.black_29, null) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        setContentView(R.layout.activity_car_style_info)
        // setContentView must run before this point and before any synthetic view property is
        // read, or those properties resolve to nothing.
        vehicleModelCompViewModel = ViewModelProviders.of(this).get(CarStyleInfoViewModel::class.java)
        val data = intent.data
        if (data != null) {
            // Uses the deep-link query parameters. A missing cId gives -1, so refreshData is
            // skipped. A non-numeric value is treated as missing.
            carId = data.getQueryParameter("cId")?.toIntOrNull() ?: -1
            cityId = data.getQueryParameter("cityId")?.toIntOrNull() ?: 0
        } else {
            // Plain intent path. Both extras default to 0; createCarIntent sets only cId, so its
            // callers always get the saved city below.
            carId = intent.getIntExtra("cId", 0)
            cityId = intent.getIntExtra("cityId", 0)
        }
        // Example: an intent with cId 5 and no cityId gives cityId 0 here, so the saved city from
        // AppPrefs is used instead.
        cityId = if (cityId == 0) AppPrefs.getCityId() else cityId
        val statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(this)
        // With a translucent status bar the title bar would sit under it. Its height grows by the
        // status bar height and its top padding takes the same amount, e.g. a 120 px bar with a 60
        // px status bar becomes 180 px with its content starting at 60 px.
        ll_vehicle_model_title.layoutParams = (ll_vehicle_model_title.layoutParams as CollapsingToolbarLayout.LayoutParams).apply {
            height += statusBarHeight
        }
        ll_vehicle_model_title.setPadding(0, statusBarHeight, 0, 0)
        // The collapsed toolbar must stay tall enough to show the enlarged title bar.
        collapsing_tool_bar.minimumHeight += statusBarHeight
        // Setup runs before any request so that listeners, the pager and the LiveData observers
        // exist when results arrive.
        setupSharePopup()
        setupClickListeners()
        setupAppBar()
        setupViewPager()
        observeViewModels()
        // refreshData runs only for a positive id; loadDealPrice and showCoinFloat run in every
        // case.
        if (carId > 0) refreshData()
        loadDealPrice(carId)
        showCoinFloat()
    }

    /**
     * Removes any pending carousel step; without this the runnable would keep reposting itself and
     * touch the pager after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler?.let {
            autoPlayRunnable?.let { runnable -> it.removeCallbacks(runnable) }
        }
    }

    /**
     * Only the city picker's OK result is handled. A missing cityId extra reads as 10. If data
     * itself is null, newCityId is null, which differs from any Int, so cityId becomes 10 and
     * cityName empty. Picking the current city again changes nothing; another city updates the
     * label and reloads every section.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_SELECT_CITY && resultCode == Activity.RESULT_OK) {
            val newCityId = data?.getIntExtra("cityId", 10)
            if (cityId != newCityId) {
                cityId = newCityId ?: 10
                cityName = data?.getStringExtra("name").orEmpty()
                tv_vehicle_model_city.text = cityName
                refreshData()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Reloads every section for the current carId and cityId. The loading dialog shown here is
     * dismissed in handleModelResponse when the style result arrives through the observer from
     * observeViewModels. Collect state is asked for only with a token. The auto-show result is
     * observed right here on whatever fetchAutoShowData returns for this call.
     */
    fun refreshData() {
        setLoadingIndicator(true)
        vehicleModelCompViewModel.loadVehicleModelData(carId, cityId)
        loadCarDetail(carId)
        if (!TextUtils.isEmpty(AppPrefs.getToken())) {
            checkCollectStatus()
        }
        vehicleModelCompViewModel.fetchAutoShowData(cityId, carId).observe(this, Observer {
            when {
                it.isSuccess -> {
                    // Counts as success only when the response and its header exist and the header
                    // status is 200; any other outcome hides the auto-show block.
                    val isSuccess = it.data != null
                            && it.data?.responseHeader != null
                            && it.data?.responseHeader?.status == 200
                    if (isSuccess) {
                        val response = (it.data as AbsResponse<AutoShowDataResponse>).response
                        val resultList = response?.result?.resultList
                        // A null list or an empty list hides the block; only a non-empty list
                        // shows it and builds the carousel.
                        if (resultList == null) {
                            flVmAutoShow.visibility = View.GONE
                        } else {
                            val autoShowData = it.data?.response
                            val autoShowList = autoShowData?.result?.resultList
                            autoShowList?.let {
                                if (it.isNotEmpty()) {
                                    flVmAutoShow.visibility = View.VISIBLE
                                    setupAutoShowPager(resultList)
                                } else {
                                    flVmAutoShow.visibility = View.GONE
                                }
                            }
                        }
                        // Group info swaps the ask-price button for the join-group button; without
                        // it the ask-price button shows again.
                        it.data?.response?.result?.let { result ->
                            if (result.groupInfo != null) {
                                groupInfo = result.groupInfo!!
                                tv_vehicle_model_ask_price.visibility = View.GONE
                                tv_vehicle_model_join_group.visibility = View.VISIBLE
                            } else {
                                tv_vehicle_model_ask_price.visibility = View.VISIBLE
                                tv_vehicle_model_join_group.visibility = View.GONE
                            }
                        }
                    } else {
                        flVmAutoShow.visibility = View.GONE
                    }
                }
                // Errors show a toast and hide the block; the loading state falls into the empty
                // else branch.
                it.isError -> {
                    SimpleToast.show(getString(R.string.msg_server_error))
                    flVmAutoShow.visibility = View.GONE
                }
                else -> {
                }
            }
        })
        loadCarList()
    }

    /**
     * A fresh adapter is set each time. The indicator and the autoplay loop start only with two or
     * more shows. The mediator's lambda is empty, so the indicator tabs get no text or icon.
     */
    private fun setupAutoShowPager(resultList: List<AutoShowDataResponse.SimpleAutoShowInfo>) {
        val autoShowPagerAdapter = AutoShowPagerAdapter(resultList, this)
        viewPage2AutoShow.adapter = autoShowPagerAdapter
        if (resultList.size > 1) {
            tabLayoutIndicator.visibility = View.VISIBLE
            TabLayoutMediator(tabLayoutIndicator, viewPage2AutoShow) { tab, position ->
            }.attach()
            autoShowInfo = resultList[0]
            startAutoPlay()
        } else {
            tabLayoutIndicator.visibility = View.GONE
        }
    }

    /**
     * Only starts the request with 0 and 10 as its paging arguments; the result is not observed in
     * this class.
     */
    private fun loadCarList() {
        vehicleModelCompViewModel.fetchModelReviews(carId, 0, 10)
    }

    /**
     * Registered once, in onCreate, before any request is sent. The style data, the car model ids
     * and the task result each arrive here and go to their handler.
     */
    private fun observeViewModels() {
        vehicleModelCompViewModel.getVehicleModelData().observe(this, Observer {
            handleModelResponse(it)
        })
        vehicleModelCompViewModel.getCarModelIdsData().observe(this, Observer {
            handleCarModelIds(it)
        })
        taskCenterViewModel.taskCompleteResult.observe(this, Observer {
            handleTaskComplete(it)
        })
    }

    /**
     * Dismisses the loading dialog first, whatever the result. With styleInfo present it copies
     * the style's brand, id, logo, name and the current city into lastYearModel, binds the header,
     * keeps modelList for openConfiguration and saves the style id and name through the view
     * model. The view statistic and the VIEW_CAR_INFO task report follow for every response;
     * recordTask itself needs a token.
     */
    private fun handleModelResponse(response: AbsResponse<VehicleModelDataResponse>) {
        val model = response.response?.result
        setLoadingIndicator(false)
        vehicleModelData = model?.styleInfo
        lastYearModel = model?.lastYearHighestCar
        if (model?.styleInfo != null) {
            lastYearModel?.brandId = model.styleInfo.branId
            lastYearModel?.csId = model.styleInfo.id
            lastYearModel?.logo = model.styleInfo.logo
            lastYearModel?.styleName = model.styleInfo.styleName
            lastYearModel?.cityId = cityId
            lastYearModel?.cityName = cityName
            bindVehicleData(model.styleInfo)
            modelGroups = model.modelList
            vehicleModelCompViewModel.saveCompareStyle(
                    model.styleInfo.id,
                    model.styleInfo.styleName)
            // The score row shows only when a score exists and the first totalScore is neither "0"
            // nor "0.0"; "4.5" shows as "4.5分". This branch only ever makes the row visible.
            if (!model.carScore.isEmpty() && "0" != model.carScore[0].totalScore && "0.0" != model.carScore[0].totalScore) {
                findViewById<LinearLayout>(R.id.ll_vehicle_model_comp_score).visibility = View.VISIBLE
                tv_vehicle_model_score.text = "${model.carScore[0].totalScore}分"
            }
            val activityInfos = model.styleInfo.activityInfoList
            if (activityInfos != null) {
                // Only the first activity's tags are shown, and the arrow opens the first
                // activity's link. A null or empty list hides the whole campaign strip.
                if (activityInfos.isNotEmpty()) {
                    cl_car_style_info_campaign.visibility = View.VISIBLE
                    val activityInfoList = model.styleInfo.activityInfoList!!
                    val tagList = activityInfoList[0].tagList
                    if (tagList != null) {
                        rv_car_style_info_campaign_tag.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                        rv_car_style_info_campaign_tag.adapter = CarCampaignTagAdapter(tagList)
                    }
                    iv_car_style_info_campaign_go.setOnClickListener { openCampaignUrl(model, it) }
                } else {
                    cl_car_style_info_campaign.visibility = View.GONE
                }
            } else {
                cl_car_style_info_campaign.visibility = View.GONE
            }
        }
        vehicleModelData?.let {
            trackEvent("app-carstyle-detail-view", mutableMapOf<String, Any>("CS_ID" to it.id))
        }
        recordTask("VIEW_CAR_INFO", 0)
    }

    /**
     * Reads activityInfoList with !!; it is reached only from the listener set in
     * handleModelResponse when that list is non-empty. Opens the first entry's targetUrl in
     * CommonWebActivity.
     */
    private fun openCampaignUrl(model: VehicleModelDataResponse.Result, view: View?) {
        val intent = Intent(this, CommonWebActivity::class.java)
        val activityInfoList = model.styleInfo.activityInfoList!!
        startActivity(intent.putExtra("url", activityInfoList[0].targetUrl))
    }

    /**
     * Shows the loading dialog while the request runs. On success the carId of each entry is
     * collected in order and the compare screen opens, even with an empty list when the result
     * exists but has no entries. A null result only dismisses the dialog.
     */
    private fun handleCarModelIds(state: RequestState<CarModelIdsRsponse>) {
        when {
            state.isLoading -> showLoading()
            state.isSuccess -> {
                dismissLoading()
                state.data?.result?.let {
                    val list: ArrayList<Int> = arrayListOf()
                    for (info in it) {
                        list.add(info.carId)
                    }
                    openCompare(list)
                }
            }
            state.isError -> dismissLoading()
        }
    }

    /**
     * Only the success state is handled, and data is assumed present. A reward shows only when
     * isDone is 0 or 1: a missing result gives -1 and nothing happens, a missing point value gives
     * a reward of 0. The EmptyRxEvent then tells RxBus subscribers that a task changed.
     */
    private fun handleTaskComplete(state: RequestState<TaskCompleteBaseResponse<TaskCompleteResponse>>) {

        when {
            state.isSuccess -> {
                dismissLoading()
                val taskCompleteResponse = state.data!!
                if (taskCompleteResponse.isSuccess()) {

                    val response: TaskCompleteResponse? = taskCompleteResponse.response
                    val result: TaskCompleteResult? = response?.result
                    val isDone = result?.isDone ?: -1
                    if (isDone == 0 || isDone == 1) {
                        showCoinReward(result?.point ?: 0)
                        RxBus.getInstance().post(EmptyRxEvent())
                    }
                }
            }
        }
    }

    /**
     * 打开车展信息
     */
    private fun openAutoShow(autoShowInfo: AutoShowDataResponse.SimpleAutoShowInfo) {
        // isDynamic is turned into a flag by comparing it to 1; any other value counts as false.
        startActivity(AutoShowBeforeActivity.create(this, autoShowInfo.id, autoShowInfo.titleValue, autoShowInfo.isDynamic == 1, autoShowInfo.beginTime))
    }

    /**
     * The view's tag must hold the model id as an Int or the cast throws. The calculator page gets
     * that id and the screen's current cityId as query parameters.
     */
    private fun openCalculator(view: View) {
        val cmId = view.tag as Int
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("url", "https://m.autodeal.example/calculator/calculatorIndex?carId=${cmId}&cityId=${cityId}")
        startActivity(intent)
    }

    private fun openCompareList() {
        startActivity(Intent(this, CarModelCompareListActivity::class.java))
    }

    /**
     * Flattens the groups in order. The first item of each group takes the group's key as
     * driveType and the rest get null, e.g. groups A:[x, y] and B:[z] give x.driveType = A, y =
     * null, z = B and ids [x, y, z]. This changes the shared item objects in place. With no groups
     * nothing opens.
     */
    private fun openConfiguration() {
        vehicleModelData?.let {
            trackEvent("app-carstyle-detail-param", mutableMapOf<String, Any>("CS_ID" to it.id))
        }
        val carStyleList = ArrayList<VehicleModelDataResponse.VehicleModelEditionData>()
        modelGroups?.forEach {
            for (i in it.value.indices) {
                val itemData = it.value[i]
                if (i == 0) {
                    itemData.driveType = it.key
                } else {
                    itemData.driveType = null
                }
                carStyleList.add(itemData)
            }
        }
        val carStyleIdArr = ArrayList<Int>()
        for (i in carStyleList.indices) {
            carStyleIdArr.add(carStyleList[i].id)
        }
        if (carStyleIdArr.isNotEmpty()) {
            val intent = Intent(this, CarModelCompareActivity::class.java)
            intent.putIntegerArrayListExtra("cmIds", carStyleIdArr)
            startActivity(intent)
        }
    }

    /**
     * Stored as a Serializable extra under the same "cmIds" key that openConfiguration fills with
     * putIntegerArrayListExtra.
     */
    private fun openCompare(cmIds: ArrayList<Int>) {
        val intent = Intent(this, CarModelCompareActivity::class.java)
        intent.putExtra("cmIds", cmIds)
        startActivity(intent)
    }

    /**
     * Passes the current city, so the history matches the city shown in the header.
     */
    private fun openDealHistory() {
        startActivity(CarStyleDealListActivity.createIntent(this, carId, cityId, cityName))
    }

    /**
     * type is 0 from the exterior label or the header picture, 1 from the interior label and 2
     * from the image count. carName is empty until the style data arrives.
     */
    private fun openImageList(type: Int) {
        vehicleModelData?.let {
            trackEvent("app-carstyle-detail-image", mutableMapOf<String, Any>("CS_ID" to it.id))
        }
        // 友盟统计(选择车型-综合页配图点击)
        EventUtil.onEvent(this, "choose_composite_photo")
        val intent = Intent(this, CarModelImageListActivity::class.java)
        intent.putExtra("cId", carId)
        intent.putExtra("type", type)
        intent.putExtra("carName", carName)
        startActivity(intent)
    }

    /**
     * The link is built from groupInfo, the city saved in AppPrefs rather than this screen's
     * cityId, and the login token. It is reached only from the join-group button, which is visible
     * only after groupInfo was set, and only with a token.
     */
    private fun openGroupBuy() {
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("url", "https://m.autodeal.example/pintuan?cbId=${groupInfo?.brandId}&cityId=${AppPrefs.getCityId()}&periodsId=${groupInfo?.periodsId}&token=${AppPrefs.getToken()}")
        startActivity(intent)
    }

    /**
     * carId here is the model chosen, while csId is this screen's style id; both city values
     * travel with it.
     */
    private fun openPriceRequest(cmId: Int) {
        val intent = Intent(this, ObtainPriceActivity::class.java)
        intent.putExtra("carId", cmId)
        intent.putExtra("csId", carId)
        intent.putExtra("cityName", cityName)
        intent.putExtra("cityId", cityId)
        startActivity(intent)
    }

    /**
     * Sends the pair [this style id, tapped id] to fetchSameLevelModels; the outcome is not
     * observed in this method.
     */
    private fun addToCompare(cmId: Int) {
        val list = ArrayList<Int>()
        list.add(carId)
        list.add(cmId)
        vehicleModelCompViewModel.fetchSameLevelModels(list)
    }

    /**
     * Builds a checked record named "brand style model", joined by spaces, and stores it. Only a
     * returned value above 0 counts as success: the item is then flagged as compared and the badge
     * is reloaded, and any other value shows the failure toast.
     */
    private fun addCompareModel(data: VehicleModelDataResponse.VehicleModelEditionData) {
        // 友盟统计(选择车型-车型PK点击)
        EventUtil.onEvent(this, "choose_composite_pk")

        val model = CompareCarModelRecord()
        model.carStyleId = carId
        model.carModelId = data.id.toLong()
        model.carModelName = "${vehicleModelData?.brandName} ${vehicleModelData?.styleName} ${data.modelName}"
        model.checkState = true
        vehicleModelCompViewModel.addCompareRecord(model).observe(this, Observer {
            when {
                it.isSuccess -> {
                    if (it.data != null && it.data!! > 0) {
                        showToast("添加对比成功")
                        data.isCompared = true
                        observeCompareCount()
                    } else {
                        showToast("添加对比失败")
                    }
                }
                it.isError -> {
                }
            }
        })
    }

    /**
     * Flags the item, shows the success toast and reloads the badge at once, without waiting for
     * updateCompareRecord to finish.
     */
    private fun removeFromCompare(data: VehicleModelDataResponse.VehicleModelEditionData) {
        val model = CompareCarModelRecord()
        model.carStyleId = carId
        model.carModelId = data.id.toLong()
        model.carModelName = data.modelName
        vehicleModelCompViewModel.updateCompareRecord(model)
        data.isCompared = false
        showToast("移除对比成功")
        observeCompareCount()
    }

    /**
     * Being logged in means only that a non-empty token is saved.
     */
    private fun isLoggedIn(): Boolean {
        return !TextUtils.isEmpty(AppPrefs.getToken())
    }

    private fun goLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
    }

    /**
     * Without a token it opens login; otherwise the cached collected flag picks the remove or the
     * add request.
     */
    private fun toggleCollect() {
        if (!TextUtils.isEmpty(AppPrefs.getToken())) {
            if (collected) {
                cancelCollect()
            } else {
                collectCar()
            }
        } else {
            goLogin()
        }
    }

    /**
     * Only starts fetchContentList for the given id; the result is not observed in this class.
     */
    private fun loadDealPrice(id: Int) {
        vehicleModelCompViewModel.fetchContentList(id)
    }

    /**
     * All header views share this activity's onClick, which tells them apart by view id; the coin
     * float and its close button get their own lambdas below.
     */
    private fun setupClickListeners() {
        // 返回
        iv_vehicle_model_back.setOnClickListener(this)
        // 微信小程序
        tv_vehicle_model_we_chart.setOnClickListener(this)
        // 车型详情页评分入口
        findViewById<LinearLayout>(R.id.ll_vehicle_model_comp_score).setOnClickListener(this)
        // “外观”文字
        tv_vehicle_model_outlook.setOnClickListener(this)
        // “内饰”文字
        tv_vehicle_model_inner.setOnClickListener(this)
        // 图片数量
        tv_vehicle_model_image_amount.setOnClickListener(this)
        // 成交价
        ll_model_deal_price.setOnClickListener(this)
        // “收藏”心形图标
        ll_vehicle_model_attention.setOnClickListener(this)
        // 对比
        fl_vehicle_model_compare.setOnClickListener(this)
        // 切换地区
        tv_vehicle_model_city.setOnClickListener(this)
        // 车型详情页配置信息入口
        tv_vehicle_model_specs.setOnClickListener(this)
        // 询价
        tv_vehicle_model_ask_price.setOnClickListener(this)
        // 拼团
        tv_vehicle_model_join_group.setOnClickListener(this)
        // 分享
        iv_vehicle_model_share.setOnClickListener(this)
        // 顶部汽车渐变图片
        iv_vehicle_model_pic.setOnClickListener(this)
        findViewById<View>(R.id.v_vehicle_model).setOnClickListener(this)
        fl_car_style_coin.onClick {
            if (isLoggedIn()) {
                startActivity(Intent(this, TaskCenterActivity::class.java))
                EventUtil.onEvent(this, "choose_composite_jinbirukou")
            } else {
                startActivity(Intent(this, LoginActivity::class.java))
            }
        }
        // Hides the float and saves today's date; showCoinFloat compares against this value, so
        // the float stays hidden for the rest of the day.
        iv_car_style_coin_close.onClick {
            fl_car_style_coin.visibility = View.GONE
            SpUtils.putString("CAR_STYLE_FLOAT", DateUtils.formatNow("yyyy-MM-dd"))
        }
    }

    /**
     * Shown whenever the saved date differs from today: closed today means equal and nothing is
     * changed here; the next day the dates differ and it shows again.
     */
    private fun showCoinFloat() {
        if (DateUtils.formatNow("yyyy-MM-dd") != SpUtils.getString("CAR_STYLE_FLOAT")) {
            fl_car_style_coin.visibility = View.VISIBLE
        }
    }

    /**
     * setupWithViewPager builds one tab per page from getPageTitle. Only the current fragment is
     * resumed. setupTabs styles tab 0 at once and every later page change restyles all tabs.
     */
    private fun setupViewPager() {
        val fm = supportFragmentManager
        mVehiclePagerAdapter = VehicleModelPagerAdapter(fm)
        viewpager_vehicle_model.adapter = mVehiclePagerAdapter
        tablayout_vehicle_model.setupWithViewPager(viewpager_vehicle_model)
        if (mVehiclePagerAdapter.count > 0) {
            setupTabs(0)
        }
        viewpager_vehicle_model.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                setupTabs(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * A full-screen popup: tapping the dimmed background or Cancel dismisses it; the WeChat,
     * Moments and copy-link buttons dismiss it before acting.
     */
    private fun setupSharePopup() {
        val popView = LayoutInflater.from(this).inflate(R.layout.popup_find_share_layout, null, false)
        popupWindow = PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT)
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        val tvPopCancel = popView.findViewById<TextView>(R.id.tv_cancel)
        val tvPopWechat = popView.findViewById<TextView>(R.id.tv_wechat)
        val tvPopFriend = popView.findViewById<TextView>(R.id.tv_friend)
        val tvPopLink = popView.findViewById<TextView>(R.id.tv_copy_link)
        tvPopWechat.setOnClickListener { onShareWechatClick(it) }
        tvPopFriend.setOnClickListener { onShareFriendClick(it) }
        tvPopLink.setOnClickListener { onCopyLinkClick(it) }
        popView.setOnClickListener { onPopupDismiss(it) }
        tvPopCancel.setOnClickListener { onPopupCancelClick(it) }
    }

    private fun onShareFriendClick(view: View) {
        popupWindow.dismiss()
        shareTo(SHARE_MEDIA.WEIXIN_CIRCLE)
    }

    /**
     * Copies this style's share link as plain text. The success toast shows whether or not the
     * clipboard ends up holding it.
     */
    private fun onCopyLinkClick(view: View) {
        popupWindow.dismiss()
        val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText(null, "https://m.autodeal.example/buynewcar/carstyledetail?csId=$carId")
        cm.setPrimaryClip(clipData)
        if (cm.hasPrimaryClip()) {
            cm.primaryClip!!.getItemAt(0).text
        }
        SimpleToast.show("地址复制成功")
    }

    private fun onShareWechatClick(view: View) {
        popupWindow.dismiss()
        shareTo(SHARE_MEDIA.WEIXIN)
    }

    /**
     * Shares a web card for this style. Its title joins styleName, factoryPrice and "万", the
     * thumbnail is the app icon, and a toast reports success or error while start and cancel stay
     * silent.
     */
    private fun shareTo(platform: SHARE_MEDIA) {
        EventUtil.onEvent(this, "choose_composite_share")
        val umShareListener = object : UMShareListener {
            override fun onStart(shareMedia: SHARE_MEDIA) {
            }

            override fun onResult(shareMedia: SHARE_MEDIA) {
                showToast("分享成功")
            }

            override fun onError(shareMedia: SHARE_MEDIA, throwable: Throwable) {
                showToast("分享失败")
            }

            override fun onCancel(shareMedia: SHARE_MEDIA) {
            }
        }
        val image = UMImage(this, R.mipmap.ic_launcher)
        val web = UMWeb("https://m.autodeal.example/buynewcar/carstyledetail?csId=$carId")
        web.title = "${vehicleModelData?.styleName}${vehicleModelData?.factoryPrice}万"//标题
        web.setThumb(image)  //缩略图
        web.description = "领先的汽车服务和交易平台"//描述

        ShareAction(this@CarStyleInfoActivity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(umShareListener)
                .share()
    }

    private fun showToast(s: String) {
        SimpleToast.show(s)
    }

    private fun onPopupDismiss(view: View) {
        popupWindow.dismiss()
    }

    private fun onPopupCancelClick(view: View) {
        popupWindow.dismiss()
    }

    /**
     * The title bar starts fully transparent. mutate stops the alpha change from reaching other
     * users of the same drawable.
     */
    private fun setupAppBar() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        ll_vehicle_model_title.background.mutate().alpha = 0
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val topHeight = iv_vehicle_model_pic.height / 2
            // The fade spans half the header picture's height. Example: a 600 px picture gives
            // topHeight 300; an offset of -150 gives percent 0.5 and alpha 127, and -300 or beyond
            // gives 255.
            val percent = Math.abs(verticalOffset).toFloat() / topHeight.toFloat()
            if (Math.abs(verticalOffset) < topHeight) {
                ll_vehicle_model_title.background.mutate().alpha = (percent * 255).toInt()
            } else {
                ll_vehicle_model_title.background.mutate().alpha = 255
            }
            // Past half the fade distance (over 150 px in that example) the icons switch to dark
            // versions and the city turns black, since the bar is then mostly opaque.
            if (percent > 0.5) {
                iv_vehicle_model_back.setImageResource(R.drawable.ic_back_arrow)
                tv_vehicle_model_city.setTextColor(blackColor)
                iv_vehicle_model_share.setImageResource(R.drawable.ic_share_black)
            } else {
                iv_vehicle_model_back.setImageResource(R.drawable.ic_find_back)
                tv_vehicle_model_city.setTextColor(Color.WHITE)
                iv_vehicle_model_share.setImageResource(R.drawable.ic_share_white)
            }
        })
    }

    /**
     * Resets every tab to the plain view, then replaces the selected one with the bold view.
     * Clearing customView first drops the old view before the new one is set. Each call also sends
     * a tab statistic through createSelectedTabView, and trackEvent drops the one from onCreate
     * because no style data exists yet.
     */
    private fun setupTabs(position: Int) {
        for (i in 0 until tablayout_vehicle_model.tabCount) {
            val tab = tablayout_vehicle_model.getTabAt(i)!!
            tab.customView = null
            tab.customView = mVehiclePagerAdapter.createTabView(i, this)
        }
        val selectedTab = tablayout_vehicle_model.getTabAt(position)!!
        selectedTab.customView = null
        selectedTab.customView = mVehiclePagerAdapter.createSelectedTabView(position, this)
    }

    /**
     * Skipped without a token; the style id is sent as a string with the event name and count.
     */
    private fun recordTask(taskEvent: String, count: Int) {
        if (isLoggedIn()) {
            taskCenterViewModel.postTaskCompleted(AppPrefs.getToken(), taskEvent, carId.toString(), count)
        }
    }

    /**
     * Dispatches header taps by view id; ids with no branch do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_vehicle_model_back -> finish()
            R.id.iv_vehicle_model_share -> showSharePopup()
            R.id.tv_vehicle_model_we_chart -> {
                // Launches the released WeChat mini program with the app and original ids from
                // AppPrefs and a fixed page path.
                val wxApi = WXAPIFactory.createWXAPI(this, AppPrefs.wxAppId)
                val wxMiniProgram = WXLaunchMiniProgram.Req()
                wxMiniProgram.userName = AppPrefs.wxOriginalId //原始ID
                wxMiniProgram.path = "pages/H5Browse/H5Browse?h5url=https://m.autodeal.example/micropages/add-qwxm"
                wxMiniProgram.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                wxApi.sendReq(wxMiniProgram)

            }
            R.id.ll_vehicle_model_comp_score -> {
                EventUtil.onEvent(this, "choose_composite_score")
                startActivity(CarStyleScoreActivity.createIntent(this, carId, cityName, carName))
            }

            R.id.tv_vehicle_model_outlook, R.id.iv_vehicle_model_pic -> {
                openImageList(0)
            }
            R.id.tv_vehicle_model_inner -> {
                openImageList(1)
            }
            R.id.tv_vehicle_model_image_amount -> {
                openImageList(2)
            }
            R.id.ll_model_deal_price -> {
                EventUtil.onEvent(this, "choose_composite_history")
                openDealHistory()
            }
            R.id.ll_vehicle_model_attention -> toggleCollect()
            R.id.fl_vehicle_model_compare -> {
                EventUtil.onEvent(this, "choose_composite_pkresults")
                openCompareList()
            }
            R.id.tv_vehicle_model_city -> openCitySelect()
            R.id.tv_vehicle_model_specs -> {
                EventUtil.onEvent(this, "choose_composite_configuration")
                openConfiguration()
            }
            // Does nothing until a style response supplied lastYearModel; then its id is the model
            // asked about.
            R.id.tv_vehicle_model_ask_price -> {
                lastYearModel?.let {
                    openPriceRequest(it.id)
                }
            }
            // 拼团
            R.id.tv_vehicle_model_join_group -> {
                EventUtil.onEvent(this, "choose_composite_deals")
                if (TextUtils.isEmpty(AppPrefs.getToken())) {
                    startActivity(Intent(this, LoginActivity::class.java))
                } else {
                    openGroupBuy()
                }
            }
        }
    }

    /**
     * The chosen city comes back to onActivityResult under REQUEST_SELECT_CITY.
     */
    private fun openCitySelect() {
        // 友盟统计(选择车型-综合页切换地区)
        EventUtil.onEvent(this, "choose_composite_city")
        startActivityForResult(SelectCityActivity.newIntent(this), REQUEST_SELECT_CITY)
    }

    /**
     * The carId parameter hides the field of the same name. If both prices are "0" the row is
     * hidden. Otherwise the city price is preferred and the national price comes next, e.g.
     * dealPrice "12.5" gives cityName + "12.5万起", and dealPrice "0" with dealAllPrice "11" gives
     * "全国11万起".
     */
    private fun loadCarDetail(carId: Int) {
        vehicleModelCompViewModel.fetchDealPrice(cityId, carId).observe(this, Observer {
            when {
                it.isSuccess -> {
                    val dealPrice = it.data?.response?.result
                    dealPrice?.let {
                        if (it.dealPrice == "0" && it.dealAllPrice == "0") {

                            findViewById<TextView>(R.id.tv_vehicle_model_min_deal_price).text = "暂无"

                            findViewById<LinearLayout>(R.id.ll_model_deal_price).visibility = View.GONE

                        } else {
                            findViewById<LinearLayout>(R.id.ll_model_deal_price).visibility = View.VISIBLE
                            val stringBuilder = StringBuilder()
                            if ("0" != it.dealPrice) {
                                stringBuilder.append(cityName).append(it.dealPrice)
                            } else if ("0" != it.dealAllPrice) {
                                stringBuilder.append("全国").append(it.dealAllPrice)
                            }
                            stringBuilder.append("万起")
                            findViewById<TextView>(R.id.tv_vehicle_model_min_deal_price).text = stringBuilder
                            findViewById<TextView>(R.id.tv_vehicle_model_min_deal_price).visibility = View.VISIBLE
                        }
                    }
                }
                it.isError -> {
                    SimpleToast.show(getString(R.string.msg_server_error))
                    ALog.d(it.message)
                }
            }
        })
    }

    /**
     * Shows the reward amount from the task result as "金币奖励 +point".
     */
    private fun showCoinReward(point: Int) {
        CoinRewardDialog.showCoinRewardWithText(this, "金币奖励 +$point")
    }

    /**
     * 车型收藏
     */
    private fun collectCar() {
        vehicleModelData?.let {
            trackEvent("app-carstyle-collect", mutableMapOf<String, Any>("CS_ID" to it.id))
        }
        // 友盟统计(选择车型-综合页收藏)
        EventUtil.onEvent(this, "choose_composite_attention")
        val params = mutableMapOf<String, Any>()
        params["carTypeIds"] = carId
        params["token"] = AppPrefs.getToken()
        params["takeMode"] = 1
        params["takeType"] = 1
        vehicleModelCompViewModel.addCollect(params).observe(this, Observer {
            when {
                it.isSuccess -> {
                    val isSuccess = it.data != null && it.data?.responseHeader != null && it.data?.responseHeader?.status == 200
                    if (isSuccess) {
                        showToast("收藏成功")
                        collected = true
                        ivVehicleModelCollect.setImageResource(R.drawable.ic_collect)
                        RxBus.getInstance().post(CollectUpdateEvent(carId, false, 0))
                    }
                }
                it.isError -> {
                }
            }
        })
    }


    /**
     * 检查车型收藏状态
     */
    private fun checkCollectStatus() {
        val params = mutableMapOf<String, Any>()
        params["carTypeId"] = carId
        params["token"] = AppPrefs.getToken()
        params["takeMode"] = 1
        params["takeType"] = 1
        vehicleModelCompViewModel.fetchCollectState(params).observe(this, Observer {
            when {
                it.isSuccess -> {
                    val count = it.data?.response?.result?.count ?: -1
                    if (count > 0) {
                        collected = true
                        ivVehicleModelCollect.setImageResource(R.drawable.ic_collect)
                    } else {
                        collected = false
                        ivVehicleModelCollect.setImageResource(R.drawable.ic_uncollect)
                    }
                }
                it.isError -> {

                }
            }
        })
    }

    /**
     * Same parameters as checkCollectStatus. On a header status of 200 it clears the flag, resets
     * the icon and posts a CollectUpdateEvent with true.
     */
    private fun cancelCollect() {
        val params = mutableMapOf<String, Any>()
        params["carTypeId"] = carId
        params["token"] = AppPrefs.getToken()
        params["takeMode"] = 1
        params["takeType"] = 1
        vehicleModelCompViewModel.removeCollect(params).observe(this, Observer {
            when {
                it.isSuccess -> {
                    val isSuccess = it.data != null && it.data?.responseHeader != null && it.data?.responseHeader?.status == 200
                    if (isSuccess) {
                        showToast("取消收藏成功")
                        collected = false
                        ivVehicleModelCollect.setImageResource(R.drawable.ic_uncollect)
                        RxBus.getInstance().post(CollectUpdateEvent(carId, true, 0))
                    }
                }
                it.isError -> {
                }
            }
        })
    }

    /**
     * Called from onResume and after each compare add or remove. The badge shows the stored count
     * when it is above 0 and is hidden at 0; a null count leaves it unchanged.
     */
    private fun observeCompareCount() {
        vehicleModelCompViewModel.loadCompareCount().observe(this, Observer {
            when {
                it.isSuccess -> {
                    it.data?.let { count ->
                        if (count.toInt() > 0) {
                            tvVehicleModelCompareCount.visibility = View.VISIBLE
                            tvVehicleModelCompareCount.text = count.toString()
                        } else {
                            tvVehicleModelCompareCount.visibility = View.GONE
                        }
                    }
                }
                it.isError -> {
                }
            }
        })
    }

    /**
     * Several branches match raw numeric ids rather than R.id names. Every branch casts view.tag
     * to the type it expects, so the sender must put that type in the tag or the cast throws.
     */
    override fun onItemClicked(view: View?) {
        if (view == null) return
        when (view.id) {
            2131362977 -> {
                trackEvent("app-car-detail-view", mutableMapOf<String, Any>("CS_ID" to carId, "CAR_ID" to view.tag as Int))
                val intent = Intent(this, CarModelDetailActivity::class.java)
                intent.putExtra("cmId", view.tag as Int)
                intent.putExtra("cityName", cityName)
                intent.putExtra("cityId", cityId)
                startActivity(intent)
            }
            2131362490 -> {
                // 友盟统计(选择车型-综合页车展点击)
                EventUtil.onEvent(this, "choose_composite_show")
                openAutoShow(view.tag as AutoShowDataResponse.SimpleAutoShowInfo)
            }
            2131363972 ->
                run {
                    // 友盟统计(选择车型-综合页分期点击)
                    EventUtil.onEvent(this, "choose_composite_count")
                    openCalculator(view)
                }
            // Selects pager index 2, which getItem maps to CarModelReviewsFragment.
            2131364381 -> viewpager_vehicle_model.setCurrentItem(2)
            2131364033 -> openPriceRequest(view.tag as Int)
            R.id.iv_item_same_level_car_pk -> addToCompare(view.tag as Int)
            R.id.cl_item_same_level_root, 2131362923 -> {
                // 友盟统计(选择车型-综合页同级车点击)
                EventUtil.onEvent(this, "choose_composite_recommended")
                startActivity(createCarIntent(this, view.tag as Int))
            }
            R.id.ll_item_dealer_root -> {
                val intent = Intent(this, AgencyActivity::class.java)
                intent.putExtra("dealerId", view.tag as Int).putExtra("csId", carId)
                startActivity(intent)
            }
            2131364002 -> onCompareClicked(view)
        }
    }

    /**
     * The tag holds the model's edition data, and its isCompared flag picks removal or adding. The
     * icon is swapped before the request; only adding sends the pk statistic.
     */
    private fun onCompareClicked(view: View) {
        val tvCompare = view as TextView
        val cm = view.tag as VehicleModelDataResponse.VehicleModelEditionData
        if (cm.isCompared) {
            val dr = ResourcesCompat.getDrawable(resources, R.drawable.ic_pk_red, null)
            tvCompare.setCompoundDrawablesWithIntrinsicBounds(dr, null, null, null)
            removeFromCompare(cm)
        } else {
            val dr = ResourcesCompat.getDrawable(resources, R.drawable.ic_pk, null)
            tvCompare.setCompoundDrawablesWithIntrinsicBounds(dr, null, null, null)
            addCompareModel(cm)
            trackEvent("app-carstyle-detail-pk", mutableMapOf<String, Any>("CS_ID" to carId, "CAR_ID" to cm.id))
        }
    }

    /**
     * Builds one StatisticItem from device model, event key, params, current time, platform, user
     * id ("" when not above 0), session id, device id and app version. Wrapped in a list, turned
     * into JSON by Gson, Base64-encoded and framed as "data=...&ext" for saveKeyword.
     */
    fun trackEvent(eventKey: String, map: MutableMap<String, Any>) {
        if (vehicleModelData != null) {
            val userId = if (AppPrefs.getUserId() > 0) AppPrefs.getUserId().toString() else ""
            val item = StatisticItem(Build.MODEL, eventKey, map, System.currentTimeMillis(), "Android",
                    userId, AppPrefs.getSessionId().toString(), "", AppPrefs.getDeviceId(),
                    AppInfoUtils.getVersionName(this))
            val list = ArrayList<StatisticItem>()
            list.add(item)
            vehicleModelCompViewModel.saveKeyword("data=" + Base64Utils.encode(Gson().toJson(list)) + "&ext")
        }
    }

    /**
     * Removes the old loop's pending step before creating a new handler, so a second carousel
     * setup does not leave two loops running. Handler() binds to the calling thread's looper.
     */
    private fun startAutoPlay() {
        handler?.let { h ->
            autoPlayRunnable?.let { runnable -> h.removeCallbacks(runnable) }
        }
        handler = Handler()
        autoPlayRunnable = Runnable { autoPlayStep() }
        // The first step comes after 1 s and each later step after 3 s. The loop only ends when
        // its callbacks are removed, in onDestroy or when autoplay starts again.
        handler?.postDelayed(autoPlayRunnable!!, 1000)
    }

    /**
     * Moves one page forward and wraps at the end, e.g. with 3 items 0 → 1 → 2 → 0, then reposts
     * itself for 3 s later.
     */
    private fun autoPlayStep() {
        val currentItem = viewPage2AutoShow.currentItem
        val nextItem = (currentItem + 1) % viewPage2AutoShow.adapter!!.itemCount
        viewPage2AutoShow.setCurrentItem(nextItem, true)
        if (autoPlayRunnable != null && handler != null) {
            handler?.postDelayed(autoPlayRunnable!!, 3000)
        }
    }

    /**
     * One shared dialog: true shows it over this activity, false dismisses it.
     */
    fun setLoadingIndicator(active: Boolean) {
        if (active) {
            LoadingDialog.show(this)
        } else {
            LoadingDialog.dismissDialog()
        }
    }

    /**
     * newEnergyFlag 1 shows the battery panel and hides the fuel panel; any other value does the
     * reverse. The header picture prefers liveStanadarPicUrl and falls back to the logo. carName
     * is set here for later intents.
     */
    private fun bindVehicleData(data: VehicleModelDataResponse.VehicleModelData) {
        if (data.newEnergyFlag == 1) {
            findViewById<LinearLayout>(R.id.ll_vehicle_model_comp_traditional).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.cl_vehicle_model_comp_new_energy).visibility = View.VISIBLE

            // Battery, range and charge times come from lastYearModel, not from the style data;
            // with no such model the panel keeps its previous text.
            lastYearModel?.let {
                // 电池容量
                tv_vehicle_model_comp_battery_capacity.text = String.format("%skWh", it.batteryCapacity)
                // 续航里程
                tv_vehicle_mode_comp_distance.text = String.format("%skm", it.manufacturerDrivingRange)
                // 快充时间
                tv_vehicle_model_comp_fast_charge.text = String.format("%s小时", it.fastChargeTime)
                // 慢充时间
                tv_vehicle_model_comp_slow_charge.text = String.format("%s小时", it.slowChargeTime)
            }
        } else {
            findViewById<LinearLayout>(R.id.ll_vehicle_model_comp_traditional).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.cl_vehicle_model_comp_new_energy).visibility = View.GONE
            // 油耗
            if (TextUtils.isEmpty(data.fuelStr)) {
                tv_vehicle_model_fuel_des.visibility = View.GONE
                tv_vehicle_model_fuel.visibility = View.GONE
            } else {
                tv_vehicle_model_fuel_des.visibility = View.VISIBLE
                tv_vehicle_model_fuel.visibility = View.VISIBLE
                tv_vehicle_model_fuel.text = data.fuelStr
            }
            // 排量
            tv_vehicle_model_displacement.text = data.displacement
        }
        // 汽车大图
        if (TextUtils.isEmpty(data.liveStanadarPicUrl)) {
            ImageLoader.getInstance().displayImage(this, data.logo, iv_vehicle_model_pic)
        } else {
            ImageLoader.getInstance().displayImage(this, data.liveStanadarPicUrl, iv_vehicle_model_pic)
        }
        // 车名
        carName = data.styleName
        tv_vehicle_model_name.text = data.styleName
        // 城市
        tv_vehicle_model_city.text = cityName
        // 图片数量
        tv_vehicle_model_image_amount.text = String.format(getString(R.string.text_image_amount), data.imageNum)
        // 级别
        tv_vehicle_model_level.text = data.levelStr
        // 指导价
        tv_vehicle_model_price.text = data.factoryPrice
        // 车型亮点
        bindCharacteristics(data)
    }

    /**
     * An empty list leaves the row's visibility untouched; this method only ever shows it.
     */
    private fun bindCharacteristics(data: VehicleModelDataResponse.VehicleModelData) {
        if (data.brightConfigList.isNotEmpty()) {
            findViewById<RecyclerView>(R.id.rv_vehicle_model_charac_label).visibility = View.VISIBLE
            rv_vehicle_model_charac_label.adapter = CharacteristicAdapter(data.brightConfigList)
        }
    }

    /**
     * Reloads the badge each time the screen returns, so changes made on the compare screens are
     * shown.
     */
    override fun onResume() {
        super.onResume()
        observeCompareCount()
    }

    /**
     * Anchored to the decor view at the bottom; the popup is full screen, so it covers the whole
     * window.
     */
    private fun showSharePopup() {
        popupWindow.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Inner so getItem can read carId and cityId. getItem runs only when no fragment exists for
     * that position yet, so those ids are taken when each fragment is first created.
     */
    inner class VehicleModelPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> CarModelListFragment.newInstance()
                1 -> NewsFragment.newInstance(carId)
                2 -> CarModelReviewsFragment.newInstance(carId)
                3 -> SameLevelCarModelFragment.newInstance()
                else -> DealerListFragment.newInstance(carId, cityId)
            }
        }

        /**
         * The selected style is 20 sp, bold and black. Every call also sends a tab-click statistic
         * with the tab title, which trackEvent drops until style data exists.
         */
        fun createSelectedTabView(position: Int, context: Context): View {
            val tab = LayoutInflater.from(context).inflate(R.layout.custom_tab, null)
            val tv = tab.findViewById<TextView>(R.id.tv_custom_tab)
            tv.text = getPageTitle(position)
            tv.textSize = 20F
            tv.setTextColor(ResourcesCompat.getColor(context.resources, R.color.black_29, null))
            tv.setTypeface(null, Typeface.BOLD)
            trackEvent("app-car-detail-tab-click", mutableMapOf<String, Any>("CS_ID" to carId, "TAB_NAME" to tv.text))
            return tab
        }

        fun createTabView(position: Int, context: Context): View {
            val tab = LayoutInflater.from(context).inflate(R.layout.custom_tab, null)
            val tv = tab.findViewById<TextView>(R.id.tv_custom_tab)
            tv.text = getPageTitle(position)
            return tab
        }

        /**
         * Fixed at 5; getItem and getPageTitle both map positions 0 to 4, and any other position
         * falls through to the dealer list and the default title.
         */
        override fun getCount(): Int {
            return 5
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> "车型"
                1 -> "资讯"
                2 -> "口碑"
                3 -> "同级车"
                4 -> "经销商"
                else -> super.getPageTitle(position)
            }
        }
    }

    /**
     * Request code that onActivityResult matches for the city picker.
     */
    companion object {
        const val REQUEST_SELECT_CITY = 10001

        @JvmStatic
        fun createCarIntent(context: Context, carModelId: Int): Intent {
            return Intent(context, CarStyleInfoActivity::class.java).apply {
                putExtra("cId", carModelId)
            }
        }

        @JvmStatic
        fun createCarIntentWithCity(context: Context, carModelId: Int, cityId: Int): Intent {
            return Intent(context, CarStyleInfoActivity::class.java).apply {
                putExtra("cId", carModelId)
                putExtra("cityId", cityId)
            }
        }
    }

    /**
     * Moves the app bar up by the back button's current y offset in pixels; without an
     * AppBarLayout.Behavior nothing changes.
     */
    fun setupAppBarOffset() {
        val layoutParams = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior as? AppBarLayout.Behavior
        if (behavior != null) {
            val startY = iv_vehicle_model_back.y
            behavior.setTopAndBottomOffset(-startY.toInt())
        }
    }
}
