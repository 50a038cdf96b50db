/*
 * Builds the home screen: it settles the city, fills the channel tabs and pager, shows an optional
 * live-float entry, checks for an app upgrade and may show one promotional popup. onViewCreated
 * wires click listeners, creates mCompositeDisposable and subscribes to RxBus events, then calls
 * onStartLoad. That leads to initData, which either loads the home data for the stored city or
 * first runs a one-shot location lookup whose result reaches loadHomeData through
 * handleCityLocation. loadHomeData requests channels and the live float. setChannels rebuilds the
 * adapter, TabLayoutMediator and page callback from the shared channels list. Every Rx
 * subscription goes into mCompositeDisposable, so the composite must exist before any
 * addDisposable call and is disposed in onDestroy.
 */
package com.misaza.app.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.misaza.app.util.Base64Utils as Base64Util
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.blankj.ALog
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding3.view.clicks
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.misaza.app.MainActivity
import com.misaza.app.R
import com.misaza.app.city.SelectCityActivity
import com.misaza.app.config.AppConfig
import com.misaza.app.data.entity.VersionInfoEntity
import com.misaza.app.db.RecordDbRepository
import com.misaza.app.db.model.HomeActivityPlatFormRecord
import com.misaza.app.db.model.HomeActivityRecord
import com.misaza.app.home.adapter.HomeChannelAdapter
import com.misaza.app.home.adapter.HomeContentPager2Adapter
import com.misaza.app.login.LoginActivity
import com.misaza.app.rxbus.ChangeCityEvent
import com.misaza.app.rxbus.ChangeTabEvent
import com.misaza.app.rxbus.FirstLoginEvent
import com.misaza.app.rxbus.HomeUpdateChannelEvent
import com.misaza.app.rxbus.LoginEvent
import com.misaza.app.rxbus.MessageCountEvent
import com.misaza.app.rxbus.PushTrackingEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.rxbus.SetTopEvent
import com.misaza.app.search.SearchActivity
import com.misaza.app.ui.autoshow.AutoShowBeforeActivity
import com.misaza.app.ui.autoshow.AutoShowFromCityListActivity
import com.misaza.app.ui.base.BaseFragmentKt
import com.misaza.app.ui.car.CarStyleInfoActivity
import com.misaza.app.ui.content.FindPictureActivity
import com.misaza.app.ui.content.VideoContentViewModel
import com.misaza.app.ui.content.video.VideoActivity
import com.misaza.app.ui.my.TicketsListActivity
import com.misaza.app.ui.my.WalletActivity
import com.misaza.app.ui.task.TaskCenterActivity
import com.misaza.app.ui.task.TaskCenterViewModel
import com.misaza.app.ui.viewmodels.HomeViewModel
import com.misaza.app.ui.web.CommonWebActivity
import com.misaza.app.ui.web.LiveWebActivity
import com.misaza.app.util.AppInfoUtils
import com.misaza.app.util.AppManager
import com.misaza.app.util.CacheUtils
import com.misaza.app.util.DateUtils
import com.misaza.app.util.EventUtil
import com.misaza.app.util.ImageLoader
import com.misaza.app.util.PhoneUtils
import com.misaza.app.util.SimpleToast
import com.misaza.app.util.SpUtils
import com.misaza.app.util.StringUtils
import com.misaza.app.util.ToastUtils
import com.misaza.app.util.VersionUtils
import com.misaza.app.web_container.GroupListWebActivity
import com.misaza.app.web_container.SpecialCaDetailsWebActivity
import com.misaza.app.web_container.SpecialCarListWebActivity
import com.misaza.app.widget.NewUserCoinDialog
import com.misaza.app.widget.NewUserFirstLoginMoreCoinDialog
import com.misaza.app.zxing.CaptureActivity
import com.misaza.datalibrary.data.entity.CityLocation
import com.misaza.datalibrary.data.entity.HomeActivityEntity
import com.misaza.datalibrary.data.entity.HomeChannelListResponse
import com.misaza.datalibrary.data.entity.StatisticItem
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.AutoShowListResponse
import com.misaza.datalibrary.data.reponse.LiveFloatWinResponse
import com.misaza.datalibrary.data.reponse.ValidateTokenResponse
import com.misaza.datalibrary.data.repository.autoshow.AutoShowRepository
import com.misaza.datalibrary.http.RequestState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.dialog_home_page_activity.view.*
import kotlinx.android.synthetic.main.fragment_home.*

class HomeFragment : BaseFragmentKt(), View.OnClickListener {
    // Built directly by NewInstanceFactory when the fragment object is constructed, so each
    // HomeFragment instance gets its own HomeViewModel. The two view models below are instead
    // resolved lazily through the fragment's own ViewModelStore on first access.
    private var homeViewModel: HomeViewModel =
        ViewModelProvider.NewInstanceFactory().create(HomeViewModel::class.java)
    // Lazy delegate: it is first touched in reportStatistic, so it must not be read before the
    // fragment is attached.
    private val videoContentViewModel: VideoContentViewModel by viewModels()
    // Read through getTaskCenterViewModel by observeTaskComplete and onFirstLogin; both run only
    // after onViewCreated.
    private val taskCenterViewModel : TaskCenterViewModel by viewModels()
    // Index i in this list is page i of vp_home_content, because setChannels builds both from the
    // same result. scrollToChannel, the channels button and onPageSelected all depend on that
    // match.
    private var channels: MutableList<HomeChannelListResponse.ChannelEntity> = ArrayList()
    // Holds the channels whose h5 is empty and whose id is not 1. It is refilled by setChannels
    // and listed in the bottom sheet from showChannelSheet.
    private val secondaryChannels = arrayListOf<HomeChannelListResponse.ChannelEntity>()
    // Starts at 10 and is replaced from AppConfig in onViewCreated, from a location result, or
    // from a ChangeCityEvent. observeChannels sends this field, whereas observeLiveFloat reads
    // AppConfig.getCityId() instead.
    private var cityId = 10
    // Filled by observeLiveFloat and read when the float image is tapped. Because it stays empty
    // when no cover URL arrives, the tap then does nothing.
    private var mLiveActivityUrl: String = ""
    private var cityName: String? = null
    private var cityPy: String? = null
    // Stores an id record for each activity or platform popup that is displayed.
    private val database = RecordDbRepository()

    // These three are kept across calls so setChannels can detach the old mediator and unregister
    // the old page callback before it builds new ones. Without that, tabs would be bound twice and
    // a callback would fire for each rebuild.
    private var pagerAdapter: HomeContentPager2Adapter? = null
    private var tabMediator: TabLayoutMediator? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var hasLoadedChannels = false
    private var rxPermissions: RxPermissions? = null
    // Created at the start of onViewCreated and disposed in onDestroy. addDisposable and
    // loadAutoShow both write to it.
    private lateinit var mCompositeDisposable: CompositeDisposable
    // Created by startLocation and released in onDestroy. It stays null when the city comes from
    // AppConfig.
    private var locationClient: AMapLocationClient? = null
    // Created on first use in handleChannels and reused afterwards for writing and reading the
    // channel cache.
    private var gson: Gson? = null

    // Passed as the second argument of loadActivities when the popup activity request is made.
    private var currentPosition: Int = 0

    // Stores the position and, only once privacy has been agreed, fetches the popup activity for
    // the stored city. initData calls it with MainActivity.getPopupId(), and onChangeCity calls it
    // again with the current value so the popup is fetched for the new city.
    fun setCurrentPosition(currentPosition :Int){
        this.currentPosition = currentPosition
        if(AppConfig.isPrivacyAgreement()){
            observeActivity()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The status bar is set to light mode before the layout is inflated; onHiddenChanged
        // applies the same mode again whenever the fragment is shown.
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    // Releases the location client and disposes every Rx subscription in one step: the RxBus
    // events, permission requests, lucky-bag clicks and auto-show requests.
    override fun onDestroy() {
        super.onDestroy()
        locationClient?.onDestroy()
        mCompositeDisposable.dispose()
        ALog.d("home destroy")
    }


    // The companion flag isHidden mirrors this fragment's visibility for code that has no
    // reference to the instance. Light mode is reapplied each time the fragment becomes visible
    // again.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        HomeFragment.isHidden = hidden
        if (!hidden) {
            QMUIStatusBarHelper.setStatusBarLightMode(activity)
        }
    }

    override fun onPause() {
        super.onPause()
        ALog.d("home onPause")
    }

    // The order here matters. The composite must exist before subscribeEvents and bindLuckyBag add
    // to it, and rxPermissions must exist before any permission request. onStartLoad comes last,
    // so views, listeners and subscriptions are ready before any response arrives.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adjustTopBarPadding()
        mCompositeDisposable = CompositeDisposable()
        rxPermissions = RxPermissions(requireActivity())
        cityId = AppConfig.getCityId()
        tv_home_city.text = AppConfig.getCityName()
        tv_home_city.setOnClickListener(this)
        tv_home_search_hint.setOnClickListener(this)
        iv_home_scan.setOnClickListener(this)
        iv_home_live_float_close.setOnClickListener(this)
        iv_home_live_float.setOnClickListener(this)
        fl_home_channels.setOnClickListener(this)
        subscribeEvents()
        bindLuckyBag()
        ImageLoader.getInstance().loadResource(context, R.drawable.gif_task, iv_home_lucky_bag)
        initTaskCenter()
        observeTaskComplete()

        onStartLoad()
    }

    // Grows the top bar by the status bar height and pads its top by the same amount, so its
    // content sits below the status bar. Example: a 150 px bar with a 72 px status bar becomes 222
    // px tall with 72 px of top padding. It runs once for each freshly inflated view, so the
    // height is not added twice.
    private fun adjustTopBarPadding() {
        val statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(requireContext())
        val topBar = cl_home_top_bar
        val params = topBar.layoutParams as ConstraintLayout.LayoutParams
        params.height += statusBarHeight
        topBar.layoutParams = params
        topBar.setPadding(0, statusBarHeight, 0, 0)
    }

    private fun onStartLoad() {
        loadInitialData()
    }

    // initData runs in every case. Token validation runs only when a token is stored.
    private fun loadInitialData() {
        initData()
        if (isLoggedIn()) {
            validateToken()
            onLoginSuccess()
        }
    }

    // Being logged in here means only that AppConfig holds a non-empty token; the token is not
    // checked locally.
    private fun isLoggedIn(): Boolean {
        return !TextUtils.isEmpty(AppConfig.getToken())
    }

    private fun onLoginSuccess() {

    }

    // The observer is tied to viewLifecycleOwner, so a response that arrives after the view is
    // destroyed is dropped.
    private fun validateToken() {
        homeViewModel.validateToken(AppConfig.getToken())
            .observe(viewLifecycleOwner) { handleValidateToken(it) }
    }

    // Only a successful response with result == false clears the stored identity. Loading and
    // error states leave the login untouched.
    private fun handleValidateToken(resource: RequestState<ValidateTokenResponse>) {
        when {
            resource.isSuccess -> {
                resource.data?.let {
                    if (!it.result) {
                        //若用户 token 已经过期，则清除之前登录信息
                        AppConfig.setToken("")
                        // Setting -1 here is the value reportStatistic turns into an empty user
                        // id.
                        AppConfig.setUserId(-1)
                        AppConfig.setNick("")
                        AppConfig.setUserAvatar("")
                        AppConfig.setOpenId("")
                        AppConfig.setPhoneNo("")
                    }
                }
            }
        }
    }

    // A stored city id above 0 loads the home data at once; 0 or a negative id triggers a location
    // lookup first. The version check and popup request run in both cases, without waiting for the
    // city to resolve.
    private fun initData() {
        cityPy = AppConfig.getCurrentCityPy()
        cityName = AppConfig.getCurrentCityName()
        if (AppConfig.getCityId()>0){
            loadHomeData()
        }else{
            startLocation()
        }

        checkVersion()
        setCurrentPosition(MainActivity.getPopupId())

           }


    // Requests a single battery-saving fix with no address and no Wi-Fi scan. The listener makes
    // exactly one loadCityByLocation call per callback and then stops the client, so the home page
    // loads even if no position is found.
    private fun startLocation() {
        cityPy = AppConfig.getCurrentCityPy()
        cityName = AppConfig.getCurrentCityName()
        locationClient =
            AMapLocationClient(requireActivity().applicationContext)
        locationClient?.setLocationListener { location ->
            if (null != location) {
                // When location.errorCode is 0 the fix is used. Any other value, or a null location, is
                // logged and the city lookup is sent with -1.0, -1.0 so that the home page still
                // loads.
                if (location.errorCode == 0) {
                    loadCityByLocation( location.getLongitude(), location.getLatitude())
                } else {

                    ALog.d(
                        "AmapError", "location Error, ErrCode:"
                                + location.errorCode + ", errInfo:"
                                + location.errorInfo
                    )

                    loadCityByLocation( -1.0, -1.0)
                }
            }else{
                loadCityByLocation(-1.0, -1.0)
            }
            // Stops the client after the one callback, so no further updates reach this listener.
            locationClient?.stopLocation()
        }
        val locationOption = AMapLocationClientOption()
        locationOption.setLocationMode(
            AMapLocationClientOption.AMapLocationMode.Battery_Saving)
        locationOption.setOnceLocation(true)
        locationOption.setOnceLocationLatest(true)
        locationOption.setNeedAddress(false)
        locationOption.setWifiScan(false)
        locationClient?.setLocationOption(locationOption)
        // The fix arrives asynchronously in the listener above, not as a return value here.
        locationClient?.startLocation()
    }

    // 位置权限说明弹框，同意后申请定位权限
    private fun showLocationPermissionDialog() {
        // The shown flag is saved before the dialog appears, so this explanation dialog is shown
        // at most once, however it is dismissed.
        if (!AppConfig.isLocationDialogShown()) {
            AppConfig.setLocationDialogShown(true)
            val inflater = LayoutInflater.from(activity)
            val layout = inflater.inflate(R.layout.dialog_home_page_privacy_agreement, null)
            // Returns without showing anything when the fragment has no activity or the dialog has
            // no window. The dialog is shown before its size and content are set.
            val dialog = activity?.let { Dialog(it).apply { show() } } ?: return
            val window: Window = dialog.window ?: return
            val attributes = window.attributes
            val defaultDisplay = window.windowManager.defaultDisplay
            if (attributes != null) {
                // Width is 90% and height 80% of the display; for example, a 1080 × 2400 display
                // gives 972 × 1920.
                attributes.width = (defaultDisplay.width * 0.9).toInt()
            }
            if (attributes != null) {
                attributes.height = (defaultDisplay.height * 0.8).toInt()
            }
            if (attributes != null) {
                attributes.gravity = Gravity.CENTER
            }
            window.attributes = attributes
            window.setContentView(layout)
            dialog.setCanceledOnTouchOutside(false)
            window.setBackgroundDrawableResource(R.color.translucent)
            // Sets the explanation text from a literal, replacing whatever text the layout holds.
            layout.findViewById<TextView>(R.id.tv_protocol).text =
                "\u6211\u4eec\u9700\u8981\u7533\u8bf7\u4f4d\u7f6e\u6743\u9650\uff0c\u7528\u4e8e\u5e2e\u52a9\u60a8\u5728\u4f7f\u7528\u65f6\u63a8\u8350\u66f4\u4e30\u5bcc\u7684\u4fe1\u606f\u4ee5\u53ca\u60a8\u6240\u5728\u57ce\u5e02\u5373\u5c06\u5f00\u5c55\u7684\u8f66\u5c55\u4fe1\u606f\u548c\u8f66\u578b\u4fe1\u606f\u754c\u9762\u4e2d\u6240\u5728\u57ce\u5e02\u7ecf\u9500\u5546\u4fe1\u606f"
            // The close icon exits the whole app through AppManager, not only this dialog.
            layout.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                AppManager.getInstance().exitApp()
                dialog.dismiss()
            }
            layout.findViewById<TextView>(2131363761).setOnClickListener {
                dialog.dismiss()
            }
            // Consent is stored before the system permission request starts; the result then
            // arrives in onLocationPermissionResult.
            layout.findViewById<TextView>(R.id.tv_agree).setOnClickListener {
                AppConfig.setLocationAgreed(true)
                dialog.dismiss()
                requestLocationPermission()
            }
        }
    }

    // requestEach emits one Permission per requested permission. When rxPermissions is null the
    // chain yields null, which addDisposable ignores.
    private fun requestLocationPermission() {
        addDisposable(
            rxPermissions?.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                ?.subscribe { permission -> onLocationPermissionResult(permission) }
        )
    }

    // The requested flag is stored whether or not the permission is granted. A denial only shows a
    // toast and starts no city lookup from this path.
    private fun onLocationPermissionResult(permission: Permission) {
        AppConfig.setLocationPermissionRequested(true)
        if (permission.granted) {
            AppConfig.setLocationDialogShown(true)
            startLocation()
        } else {
            ToastUtils.showShort("\u9700\u8981\u4f4d\u7f6e\u6743\u9650\u83b7\u5f97\u5f53\u524d\u6240\u5728\u57ce\u5e02")
        }
    }

    // Observed with the activity as lifecycle owner, so the observer stays active while the
    // activity lives. Only the LOGIN task code is handled: isDone 0 shows the bonus dialog with
    // result.point, any other isDone shows a toast, and other task codes are ignored.
    private fun observeTaskComplete() {
        getTaskCenterViewModel().taskCompleteResult.observe(requireActivity()) {
            when {
                it.isLoading -> showLoading()
                it.isSuccess -> {
                    dismissLoading()
                    val baseRes = it.data
                    when {
                        baseRes!!.isSuccess() -> {
                            val response = baseRes.response
                            if (null != response) {
                                val result = response.result
                                if (null != result) {
                                    if (result.taskCode == "LOGIN" && result.isDone == 0) {
                                        NewUserFirstLoginMoreCoinDialog.showWithMessage(requireContext(), result.point.toString())
                                    } else if(result.taskCode == "LOGIN" && result.isDone != 0){
                                        SimpleToast.show("非常抱歉，您不能享受此福利！")
                                    }
                                }
                            }
                        }
                    }
                }
                it.isError -> {
                    dismissLoading()
                }
            }
        }
    }

    // Only triggers homeViewModel.loadContentList; this fragment does not observe its result.
    private fun initTaskCenter(){
        homeViewModel.loadContentList()
    }

    @JvmName("taskCenterViewModelOf")
    private fun getTaskCenterViewModel(): TaskCenterViewModel {
        return taskCenterViewModel
    }

    @JvmName("videoContentViewModelOf")
    private fun getVideoContentViewModel(): VideoContentViewModel {
        return videoContentViewModel
    }

    // Accepts null because the permission chains return null when rxPermissions is null.
    private fun addDisposable(disposable: Disposable?) {
        if (disposable != null) {
            mCompositeDisposable.add(disposable)
        }
    }

    // Six bus subscriptions, all held by mCompositeDisposable. The ChangeCity, PushTracking and
    // Login ones have no observeOn and run on whatever thread RxBus emits on, while onChangeCity
    // updates a view. An error only prints its stack trace, and under Rx rules it also ends that
    // subscription.
    private fun subscribeEvents() {
        addDisposable(RxBus.getInstance().observeType(ChangeCityEvent::class.java)
            .subscribe(
                { onChangeCity(it) },
                { it.printStackTrace() })
        )
        addDisposable(RxBus.getInstance().observeType(FirstLoginEvent::class.java).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { onFirstLogin(it) }, { it.printStackTrace() })
        )
        addDisposable(RxBus.getInstance().observeType(PushTrackingEvent::class.java)
            .subscribe({ onPushTracking(it) }, {
                it.printStackTrace()
            })
        )
        addDisposable(RxBus.getInstance().observeType(LoginEvent::class.java)
            .subscribe(
                { onLogin(it) },
                { it.printStackTrace() })
        )
        addDisposable(RxBus.getInstance().observeType(MessageCountEvent::class.java)
            .subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe({ onMessageCount(it) },
                { it.printStackTrace() })
        )

        addDisposable(RxBus.getInstance().observeType(HomeUpdateChannelEvent::class.java)
            .subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe({ onUpdateChannel(it) },
                { it.printStackTrace() })
        )
    }


    /**
     * 用户首次登陆获得奖励的回调监听
     */
    private fun onFirstLogin(firstLoginEvent: FirstLoginEvent) {
        // Posts the LOGIN task completion only when the event flag is set; the server answer is
        // handled by observeTaskComplete.
        if (firstLoginEvent.isShowFirstLoginCoinOfMore) {
            getTaskCenterViewModel().postTaskCompleted(AppConfig.getToken(), "LOGIN")
        }
    }

    /**
     * 推送统计
     */
    private fun onPushTracking(pushTrackingEvent: PushTrackingEvent){
        // Forwards the push's key, data type and data id to the common statistics upload.
        reportStatistic(pushTrackingEvent.eventKey, pushTrackingEvent.dataType, pushTrackingEvent.dataId)
    }

    /**
     * 用户登录或状态发生改变
     */
    private fun onLogin(loginEvent: LoginEvent) {
        onLoginSuccess()
    }

    // An event with an empty city name is ignored. Otherwise only the cityId field and the label
    // change, not AppConfig, before the channels reload and the popup is fetched again.
    private fun onChangeCity(changeCityEvent: ChangeCityEvent) {
        if (!TextUtils.isEmpty(changeCityEvent.cityName)) {
            cityId = changeCityEvent.cityId
            tv_home_city.text = changeCityEvent.cityName
            loadHomeData()
            setCurrentPosition(currentPosition)
        }
    }

    // Selects the page of the channel id carried by the event; an unknown id leaves the page
    // unchanged.
    private fun onUpdateChannel(event: HomeUpdateChannelEvent) {
        scrollToChannel(event.channelId)
    }

    // Opens any URL in CommonWebActivity under the "url" extra; openUrl chooses between this
    // screen and a live screen.
    private fun openWebPage(url: String) {
        val intent = Intent(
            activity,
            CommonWebActivity::class.java
        )
        intent.putExtra("url",url)
        startActivity(intent)
    }

    private fun openAutoShowList (){
        val intent = Intent(activity,AutoShowFromCityListActivity::class.java)
        startActivity(intent)


    }


    // The result comes back in onActivityResult under REQUEST_LOGIN, where RESULT_OK reloads the
    // home data.
    private fun openLogin( ){
        val intent = Intent(activity, LoginActivity::class.java)
        startActivityForResult(intent, REQUEST_LOGIN)
    }


    // The version info goes to UpgradeActivity as the "versionInfo" extra.
    private fun openUpgrade(versionInfo: VersionInfoEntity) {
        startActivity(
            Intent(
                activity,
                UpgradeActivity::class.java
            ).putExtra("versionInfo", versionInfo)
        )
    }

    // The scan result returns under REQUEST_SCAN. The analytics event is logged only after the
    // activity starts, since a thrown ActivityNotFoundException skips it.
    private fun startScan() {
        try {
            val intent = Intent(context, CaptureActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivityForResult(intent, REQUEST_SCAN)
            EventUtil.onEvent(requireActivity(),"shouye_TOP_saoma_click")
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    // The click event is logged whether or not the camera is granted; a denial only shows a toast.
    private fun onScanPermissionResult(granted: Boolean) {
        EventUtil.onEvent(activity,"wode_saoyisao")
        if (granted) {
            startScan()
        } else {
            ToastUtils.showShort("扫码功能需要相机权限")
        }
    }

    // Builds one StatisticItem, with DATA_TYPE and DATA_ID in its ext map. The list is serialized
    // to JSON, Base64-encoded and sent as the body "data=<encoded>&ext" through saveUserData. A
    // stored user id of -1 becomes an empty user id, and the union id is always empty.
    private fun reportStatistic(refer : String  ,dataType: Long,dataId :Long){
        val statisticItems = ArrayList<StatisticItem>()
        val extMap: MutableMap<String, Any> = LinkedHashMap<String, Any>()
        extMap["DATA_TYPE"]=dataType
        extMap["DATA_ID"]=dataId
        val deviceModel: String = Build.MODEL
        val timeStamp: Long = System.currentTimeMillis()
        val userId = if (AppConfig.getUserId() == -1) {
            ""
        } else {
            AppConfig.getUserId().toString()
        }
        val userOpenId: String  = AppConfig.getKey().toString()
        val userUnionId = ""
        val userUuid: String =   AppConfig.getDeviceId()
        val platform = "Android"
        val appVersionNumber: String = AppInfoUtils.getVersionName(requireContext())
        statisticItems.add(StatisticItem(deviceModel, refer, extMap, timeStamp, platform, userId, userOpenId, userUnionId, userUuid, appVersionNumber))
        Gson().toJson(statisticItems)
        getVideoContentViewModel().saveUserData("data="+ Base64Util.base64(Gson().toJson(statisticItems))+"&ext")
    }

    // Longitude is passed first, then latitude, both as Double.toString text; the fallback -1.0 is
    // sent as "-1.0".
    private fun loadCityByLocation(lon : Double , lat: Double){
        homeViewModel.loadCityLocation(lon.toString(), lat.toString()).observe(requireActivity())
        { handleCityLocation(it) }

    }
    // Handling happens once a result is present. Then the returned city is stored in AppConfig
    // before the home data loads. On error the stored city id is used instead.
    private fun handleCityLocation(resource: RequestState<CityLocation>) {
        // A success that carries no response or no result does nothing further, so loadHomeData is
        // not called in that case. Loading states are ignored.
        when {
            resource.isSuccess -> {
                if (resource.data?.response!=null){
                    val response = resource.data?.response
                    val result = response?.result
                    if (result!=null){
                        tv_home_city.text=result?.name
                        cityId = result?.id!!
                        // The resolved city is saved, so on the next start initData sees a
                        // positive id and skips location.
                        AppConfig.setCityId(cityId)
                        AppConfig.setCityPy(result.py)
                        AppConfig.setCityName(result.name)
                        loadHomeData()

                    }
                }
            }
            resource.isError -> {
                cityId = AppConfig.getCityId()
                loadHomeData()
            }
        }
    }


    // Shows the loading indicator. The device token is uploaded only when one is stored, and then
    // the channel and live-float requests start. Whichever of the two responses comes back first
    // hides the indicator.
    private fun loadHomeData(){
        setLoadingIndicator(true)
        if (!TextUtils.isEmpty(AppConfig.getUmengDeviceToken())){
            uploadDeviceToken()
        }
            observeChannels()
        observeLiveFloat()
    }

    private fun observeChannels(){
        homeViewModel.loadHomeChannels(cityId.toString()).observe(viewLifecycleOwner) { handleChannels(it) }
    }

    // On success the channels are shown and their JSON is cached under "home-channel". On error
    // the cached JSON is parsed back instead; if that parses to null, setChannels leaves the
    // current tabs unchanged.
    private fun handleChannels(resource: RequestState<HomeChannelListResponse>) {
        setLoadingIndicator(false)
        when {
            resource.isSuccess -> {
                resource.data?.let { data ->
                    hasLoadedChannels = true
                    setChannels(data.result)
                    if (null == gson)
                        gson = Gson()
                    gson?.let {
                        CacheUtils.save("home-channel", it.toJson(data.result))
                    }
                }
            }
            resource.isError -> {
                if (null == gson)
                    gson = Gson()
                gson?.let {
                    setChannels(
                        it.fromJson <List<HomeChannelListResponse.ChannelEntity>>(
                            CacheUtils.read(
                                "home-channel"
                            ),
                            object : TypeToken<List<HomeChannelListResponse.ChannelEntity>>() {
                            }.type
                        )
                    )

                }
            }
        }
    }

    // Sends the stored device token, city id, login token and Base64-encoded phone number. The
    // call's result is not observed here.
    private fun uploadDeviceToken() {
        val apiParam: MutableMap<String, Any> = LinkedHashMap<String, Any>()
        apiParam["diviceToken"] = AppConfig.getUmengDeviceToken()
        apiParam["cityId"] = AppConfig.getCityId()
        apiParam["token"] = AppConfig.getToken()
        apiParam["userPhone"] = Base64Util.base64(AppConfig.getPhoneNo())
        homeViewModel.loadByParams(apiParam)
    }

    // Acts only on status 200. A null or empty float list hides the entry, and otherwise only the
    // first item is used. Any other status leaves the entry's visibility as it was.
    private fun observeLiveFloat() {
        homeViewModel.getAutoShowLiveData(AppConfig.getCityId()).observe(viewLifecycleOwner) {
            setLoadingIndicator(false)
            if (it.responseHeader.status == 200) {
                var list = it.response.result?.floatWin
                if (null == list || list.isEmpty()) {
                    cl_home_live_float.visibility = View.GONE
                } else {
                    cl_home_live_float.visibility = View.VISIBLE
                    val item: LiveFloatWinResponse.FloatWin = list[0]
                    if (!TextUtils.isEmpty(item.coverUrl)) {
                        ImageLoader.getInstance()
                            .loadImage(activity, item.coverUrl, iv_home_live_float)
                        mLiveActivityUrl = item.linkUrl
                    }
                }
            }
        }
    }

    // Fetches auto-show periods on the io scheduler and handles them on the main thread. The
    // loading indicator shown here is dismissed on either completion or error.
    private fun loadAutoShow(params: HashMap<String, Any>) {
        showLoading()
        val autoShowRepository = AutoShowRepository()
        mCompositeDisposable.add(
            autoShowRepository.getAutoShowListRx(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object :
                    DisposableObserver<AbsResponse<AutoShowListResponse>>() {
                    override fun onNext(autoShowListAbsResponse: AbsResponse<AutoShowListResponse>) {
                        // A status other than 200 opens the auto-show city list. A 200 with an
                        // empty or null result opens nothing.
                        if (autoShowListAbsResponse.responseHeader.status == 200) {
                            val result=autoShowListAbsResponse.response.result
                            if (null!=result &&result.isNotEmpty()){
                                val beforeStatus=result[0]

                                // Status 1, 2 and 3 all open AutoShowBeforeActivity, and any other
                                // status opens nothing. The last argument is true only for status
                                // 3, and isDynamic == 1 becomes true. Example: status 2 with
                                // isDynamic 0 passes false and false.
                                if (beforeStatus.status ==1){
                                    startActivity(AutoShowBeforeActivity.create(activity!!,beforeStatus.id,beforeStatus.title,beforeStatus.isDynamic==1,beforeStatus.beginTimeStamp, beforeStatus.status ==3))

                                }else if(beforeStatus.status ==2 || beforeStatus.status ==3){
                                    startActivity(AutoShowBeforeActivity.create(activity!!,beforeStatus.id,beforeStatus.title,beforeStatus.isDynamic==1,beforeStatus.beginTimeStamp, beforeStatus.status ==3))

                                }



                            }

                        }else{
                            openAutoShowList()
                        }
                    }

                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                        dismissLoading()
                    }

                    override fun onComplete() {
                        dismissLoading()
                    }
                })
        )

    }

    // Request codes are 1 for scanning and 100 for login. Other codes, and results other than
    // RESULT_OK, are ignored.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_SCAN -> if (resultCode == Activity.RESULT_OK) {
                val bundle = data!!.extras
                if (bundle != null) {
                    val result = bundle.getString("result")
                    // A scanned result that starts with the fixed site prefix opens in the web
                    // page. Any other text, or a missing result, is shown as a toast.
                    if (result != null && result.startsWith("https://m.carmarket.example/")) {
                        bundle.getString("result")?.let { openWebPage(it) }
                    } else {
                        ToastUtils.showShortFormatted(bundle.getString("result"))
                    }
                }
            }
            REQUEST_LOGIN -> if (resultCode == Activity.RESULT_OK) {
                loadHomeData()
            }
        }
    }

    // Lists secondaryChannels and passes the current channel id to the adapter. A tapped item's
    // view tag must be an Int channel id; it selects that page and closes the sheet.
    private fun showChannelSheet(channelId: Int) {
        val bottomSheetDialog =
            BottomSheetDialog(requireActivity(), R.style.ThemeOverlay_App_BottomSheetDialog)
        bottomSheetDialog.setContentView(R.layout.layout_home_bottom_sheet)
        bottomSheetDialog.findViewById<ImageView>(R.id.iv_home_bottom_sheet_batu)
            ?.setOnClickListener { bottomSheetDialog.dismiss() }
        val recyclerView =
            bottomSheetDialog.findViewById<RecyclerView>(R.id.rv_home_bottom_sheet_content)
        recyclerView?.let {
            it.setHasFixedSize(true)
            it.adapter = HomeChannelAdapter(secondaryChannels, channelId) { view ->
                scrollToChannel(view.tag as Int)
                bottomSheetDialog.dismiss()
            }
        }
        bottomSheetDialog.show()
    }

    // Selection is a linear search by id, and the first matching channel wins. An id that is not
    // in the list changes nothing.
    private fun scrollToChannel(channelId: Int) {
        for (channel in channels) {
            if (channel.id == channelId) {
                vp_home_content.currentItem = channels.indexOf(channel)
                break
            }
        }
    }

    fun showServerError() {
        SimpleToast.show(getString(R.string.msg_server_error))
    }

    // Dispatches by view id; a null view or an unlisted id does nothing.
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_home_city -> {
                EventUtil.onEvent(activity,"shouye_TOP_chengshi_click")
                val intent = SelectCityActivity.newIntent(activity)
                // The current city id and label are passed to the city picker. A newly chosen city
                // comes back through ChangeCityEvent, not through an activity result.
                intent.putExtra("cityId", cityId)
                intent.putExtra("cityName", tv_home_city.text)
                startActivity(intent)
            }
            R.id.tv_home_search_hint -> {
                EventUtil.onEvent(activity,"shouye_TOP_sousuo_cllick")
                startActivity(SearchActivity.createIntent(activity))
            }
            R.id.iv_home_scan -> {
                // This tap asks for the camera at once (a clicks() stream made here would only see
                // the taps after it).
                addDisposable(
                    Observable.just(Unit)
                        .compose(rxPermissions?.ensure<Unit>(Manifest.permission.CAMERA))
                        .subscribe { granted -> onScanPermissionResult(granted) }
                )
            }
            R.id.iv_home_live_float_close -> cl_home_live_float.visibility = View.GONE
            R.id.iv_home_live_float -> {
                EventUtil.onEvent(requireActivity(),"shouye_ZM_rukou_click")
                // This value is set only when a live float with a cover URL has arrived. It is
                // empty until then.
                val activityUrl = mLiveActivityUrl
                if (!TextUtils.isEmpty(activityUrl)) {
                    var url = ""
                    // citypy is appended with & when the URL already has a query and with ?
                    // otherwise. Example: "a/live?x=1" becomes "a/live?x=1&citypy=P", and "a/live"
                    // becomes "a/live?citypy=P".
                    if (activityUrl.contains("?")) {
                        url = activityUrl + "&citypy=" + AppConfig.getCityPy()
                    } else {
                        url = activityUrl + "?citypy=" + AppConfig.getCityPy()
                    }
                    openUrl(url)
                }
            }
            R.id.fl_home_channels -> {
                // Uses the channel of the currently visible page; with no channels loaded the tap
                // is ignored.
                if (channels.isNotEmpty()) {
                    showChannelSheet(channels[vp_home_content.currentItem].id)
                }
            }
        }
    }

    // Maps a boolean onto the base class's showLoading and dismissLoading.
    fun setLoadingIndicator(active: Boolean) {
        if (!active) {
            dismissLoading()
        } else {
            showLoading()
        }
    }

    // Empty URLs are ignored. Any URL containing "livePlay" opens LiveWebActivity, and every other
    // URL opens CommonWebActivity.
    private fun openUrl(url: String) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        val intent: Intent
        if (url.contains("livePlay")) {
            intent = Intent(activity, LiveWebActivity::class.java)
        } else {
            intent = Intent(activity, CommonWebActivity::class.java)
        }
        intent.putExtra("url", url)
        startActivity(intent)
    }

    // A null result leaves everything unchanged. Otherwise both lists are refilled, the pager,
    // mediator and callback are rebuilt, and page 1 is selected.
    private fun setChannels(result: List<HomeChannelListResponse.ChannelEntity>?) {
        result?.let {
            channels.clear()
            secondaryChannels.clear()
            channels.addAll(result)
            for (channel in it) {
                if (TextUtils.isEmpty(channel.h5) && channel.id != 1) {
                    secondaryChannels.add(channel)
                }
            }
            val length = channels.size
            for (i in 0 until length) {
               //推荐在switch关闭显示前热门
                if(!AppConfig.isRecommendStatus() && channels[i].title  == "推荐"){
                    channels[i].title  = "热门"
                }

            }
            // The old mediator and callback are removed before the new adapter is set; otherwise
            // the old ones would stay attached to the pager.
            tabMediator?.detach()
            pageChangeCallback?.let { cb -> vp_home_content.unregisterOnPageChangeCallback(cb) }
            pagerAdapter = HomeContentPager2Adapter(this, it.toMutableList())
            vp_home_content.adapter = pagerAdapter
            // Each tab view is built with the pager's current item at the moment it is created;
            // updateTabs rebuilds all tabs when the page changes.
            tabMediator = TabLayoutMediator(tab_home_content_title, vp_home_content)
            { tab: TabLayout.Tab, position: Int ->
                tab.customView =
                    pagerAdapter?.createTabItemView(position, requireContext(), vp_home_content.currentItem)
            }
            tabMediator?.attach()

            pageChangeCallback = object :
                ViewPager2.OnPageChangeCallback() {
                // On each page change the tabs are redrawn, the channel's statistic key is logged
                // when present, and SetTopEvent(false, position) is posted for other listeners.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateTabs(position)
                    val channel = channels[position]
                    if (!TextUtils.isEmpty(channel.statistic)) {
                        EventUtil.onEvent(context, channel.statistic)
                    }
                    RxBus.getInstance().post( SetTopEvent(false,position))
                }
            }
            // The callback is registered before setCurrentItem(1), so selecting the second channel
            // goes through onPageSelected.
            pageChangeCallback?.let { cb -> vp_home_content.registerOnPageChangeCallback(cb) }
            vp_home_content.setCurrentItem(1)
        }
    }


    // Device id and IMEI are read and stored only inside the granted branch; a denial stores
    // nothing.
    @SuppressLint("MissingPermission")
    private fun requestPhonePermission() {
        val permissions = arrayOf(Manifest.permission.READ_PHONE_STATE)
        addDisposable(
            rxPermissions?.request(*permissions)?.subscribe {
                if (it) {
                    val deviceId = PhoneUtils.getDeviceId(activity)
                    val imei = PhoneUtils.getImei(activity)
                    AppConfig.setDeviceId(deviceId)
                    AppConfig.setImei(imei)
                }
            }
        )
    }

    private fun checkVersion() {

        // The request is made with 1, and any error is ignored, so startup continues without an
        // upgrade prompt.
        homeViewModel.loadVersion(1).observe(viewLifecycleOwner) {
            when {
                // An upgrade screen opens only when the server version is non-empty and newer than
                // the installed version name.
                it.isSuccess -> if (it.data!!.isSuccess) {
                    if (it?.data?.response?.result != null) {
                        it.data?.response?.result?.let { result ->
                            if (!TextUtils.isEmpty(result.version) && VersionUtils.isNewVersion(
                                    StringUtils.nonNull(result.version),
                                    AppInfoUtils.getVersionName(activity)
                                )
                            ) {
                                // VersionInfoEntity is created from an empty obtained Parcel, and
                                // its fields are then copied one by one from the server result.
                                val versionInfo = VersionInfoEntity(Parcel.obtain())
                                versionInfo.version = result.version
                                versionInfo.update = result.update
                                versionInfo.downLoad = result.downLoad
                                versionInfo.title = result.title
                                versionInfo.desc = result.desc
                                openUpgrade(versionInfo)
                            }
                        }
                    }


                }
                it.isError -> {
                }
            }
        }

    }

    // A count above 0 shows the badge with that number; 0 or a negative count hides it.
    private fun onMessageCount(event: MessageCountEvent) {
        if (event.count > 0) {
            tv_home_message_count.visibility = View.VISIBLE
            tv_home_message_count.text = event.count.toString()
        } else {
            tv_home_message_count.visibility = View.GONE
        }
    }



    // Observed with the activity as owner. One dialog is built per response: it is 80% of the
    // display width (1080 px gives 864 px), wraps its content in height, and has a 0.8 dim and a
    // transparent background.
    private fun observeActivity() {

        homeViewModel.loadActivities(
            AppConfig.getCityId(), currentPosition
        ).observe(requireActivity(), Observer {
            // A response is handled here only when a HomeActivityEntity is present. All other
            // states produce no popup.
            if (it.isSuccess) {
                if (it?.data?.response != null) {
                    val view = LayoutInflater.from(activity).inflate(R.layout.dialog_home_page_activity, null)
                    val dialog = activity?.let { host -> Dialog(host) }
                    val window: Window? = dialog?.window
                    if (window != null) {
                        //用于设置弹出框布局的宽高
                        val attributes = window.attributes
                        val defaultDisplay = window.windowManager.defaultDisplay
                        if (attributes != null) {
                            attributes.width = (defaultDisplay.width * 0.8).toInt()
                        } //宽度为屏幕宽度的80%

                        if (attributes != null) {
                            attributes.height =
                                WindowManager.LayoutParams.WRAP_CONTENT
                        } //高度自适应
                        if (attributes != null) {
                            attributes.gravity =
                                Gravity.CENTER
                        }
                        window.attributes = attributes
                    }
                    window?.setDimAmount(0.8f)
                    window?.setBackgroundDrawableResource(android.R.color.transparent)
                    dialog?.setContentView(view)

                    // 点击时读取最后一次赋值的活动数据
                    var content: HomeActivityEntity.Activity? = null
                    var contentPlatForm: HomeActivityEntity.ActivityPlatForm? = null

                    // The popup sources are checked in a fixed priority: activityForDownload, then
                    // activity, then activityPlatForm, then a nonzero point value for
                    // NewUserCoinDialog. Only the first non-empty source is used.
                    if ( it.data?.response?.result?.activityForDownload!=null  && !it.data?.response?.result?.activityForDownload.isNullOrEmpty()){
                        // In this branch there is no once-per-day check. Each item rebinds the
                        // same image view and click target, so the last item in the list is the
                        // one shown and clicked.
                        for (form in it.data?.response?.result?.activityForDownload!!) {
                            contentPlatForm = form
                            Glide.with(requireActivity()).load(form.picUrl).into(
                                view.iv_activity
                            )
                            view.iv_activity.setOnClickListener {
                                contentPlatForm?.let { platForm ->
                                    onPlatformActivityClick(
                                        dialog,
                                        platForm,
                                        this@HomeFragment
                                    )
                                }
                            }
                            if (dialog?.isShowing == true) {

                            } else {
                                dialog?.show()
                            }
                            view.iv_close.setOnClickListener {
                                dismissPlatformDialog(dialog)
                            }
                        }
                    }else
                    if (it.data?.response?.result?.activity!=null  && !it.data?.response?.result?.activity.isNullOrEmpty()){
                        for (activityItem in it.data?.response?.result?.activity!!) {
                            // Each activity id has its own preference key holding the date it was
                            // last shown. The first id not shown today is displayed, recorded in
                            // the database and stamped with today's date, and then the observer
                            // returns. Example: if id 12 was shown today, it is skipped and the
                            // next id is tried.
                            if (DateUtils.formatNow("yyyy-MM-dd") != SpUtils.getString("home_activity_dialog_id=" + activityItem.id)) {
                                content = activityItem
                                Glide.with(requireActivity()).load(activityItem.picUrl).into(
                                    view.iv_activity
                                )
                                val activityRecord =
                                    HomeActivityRecord(activityItem.id.toLong())
                                database.insertHomeActivity(activityRecord)
                                view.iv_activity.setOnClickListener {
                                    onActivityClick(
                                        dialog,
                                        content!!,
                                        this@HomeFragment
                                    )
                                }
                                if (dialog?.isShowing == true) {

                                } else {
                                    dialog?.show()
                                }
                                view.iv_close.setOnClickListener {
                                    dismissActivityDialog(dialog)
                                }
                                SpUtils.putString(
                                    "home_activity_dialog_id=" +
                                            activityItem.id,
                                    DateUtils.formatNow("yyyy-MM-dd")
                                )
                                return@Observer
                            }
                        }
                    }else if (it.data?.response?.result?.activityPlatForm != null && !it.data?.response?.result?.activityPlatForm.isNullOrEmpty()) {
                        for (form in it.data?.response?.result?.activityPlatForm!!) {
                            // All platform items share one date key, and it is written after each
                            // item. So only the first item can pass the check on a given day, and
                            // later calls that day show nothing from this branch.
                            if (DateUtils.formatNow("yyyy-MM-dd") != SpUtils.getString("home_activity_platform_dialog")) {
                                contentPlatForm = form
                                Glide.with(requireActivity()).load(form.picUrl)
                                    .into(
                                        view.iv_activity
                                    )
                                val activityPlatFormRecord =
                                    HomeActivityPlatFormRecord(form.id.toLong())
                                database.insertHomeActivityPlatForm(activityPlatFormRecord)
                                view.iv_activity.setOnClickListener {
                                    onPlatformActivityClick(
                                        dialog,
                                        contentPlatForm!!,
                                        this@HomeFragment
                                    )
                                }
                                if (dialog?.isShowing == true) {

                                } else {
                                    dialog?.show()
                                }
                                view.iv_close.setOnClickListener {
                                    dismissPlatformDialog(dialog)
                                }
                            }
                            SpUtils.putString(
                                "home_activity_platform_dialog",
                                DateUtils.formatNow("yyyy-MM-dd")
                            )
                        }
                    }else if(it.data?.response?.result?.point!=0){
                        // Used only when none of the three popup lists has items and point is not
                        // 0.
                        NewUserCoinDialog.show(requireContext(),it.data?.response?.result?.point.toString())
                    }
                }
            }

        })
    }




    // A null autoshowPeriodsId becomes 0; any other value goes through Integer.parseInt, which
    // throws NumberFormatException on non-numeric text. Nothing happens without a dialog.
    private fun onActivityClick(
        dialog: Dialog?,
        content: HomeActivityEntity.Activity,
        fragment: HomeFragment
    ){
        if (dialog != null) {
            fragment.handleActivityAction(
                content.linkType, content.targetPage,
                content.linkUrl, if (content.autoshowPeriodsId==null) 0 else  Integer.parseInt(content.autoshowPeriodsId ), content.cityId,
                content.id,dialog
            )
        }
    }

    private fun dismissActivityDialog(dialog: Dialog?){
        dialog?.dismiss()
    }

    // Same mapping as onActivityClick, but for platform items, which the download and platform
    // branches both use.
    private fun onPlatformActivityClick(
        dialog: Dialog?,
        contentPlatForm: HomeActivityEntity.ActivityPlatForm,
        fragment: HomeFragment
    ) {
        if (dialog != null) {
                fragment.handleActivityAction(
                    contentPlatForm.linkType, contentPlatForm.targetPage,
                    contentPlatForm.linkUrl, if (contentPlatForm.autoshowPeriodsId==null) 0 else  Integer.parseInt(contentPlatForm.autoshowPeriodsId ), contentPlatForm.cityId,
                    contentPlatForm.id,dialog
                )
        }

    }

    private fun dismissPlatformDialog(dialog: Dialog?) {
        dialog?.dismiss()
    }

    // Logs the click with the activity id, then routes by linkType. Type "1" handles in-app
    // targets by targetPage and then closes the dialog, even for targetPage values with no branch.
    // Type "2" opens linkUrl, or an empty string when it is null, in a web page and closes the
    // dialog. Any other linkType leaves the dialog open.
    private fun handleActivityAction(
        linkType: String,
        targetPage: String,
        linkUrl: String,
        autoshowPeriodsId: Int,
        cityId: Int,
        activityId: Int,
        dialog: Dialog
    ){
        EventUtil.onEventWithParams(
            requireContext(),
            "shouye_tanchuang_click",
            mapOf("content_fenlei" to activityId.toString())
        )
        when(linkType){
            "1"->{
                when(targetPage){
                    //关闭弹框
                    "1"->{
                        dialog.dismiss()
                    }
                    "2"->{
                        if (targetPage == "2"){
                            RxBus.getInstance().post( ChangeTabEvent(2))
                        }
                    }
                    "4"->{
                        RxBus.getInstance().post( ChangeTabEvent(3))
                    }
                    "5"->{
                        RxBus.getInstance().post( ChangeTabEvent(4))
                    }
                    //我的  卡券
                    "6"->{
                        startActivity(
                            Intent(
                                activity,
                                TicketsListActivity::class.java
                            )
                        )
                    }
                    "7"->{
                        // Here linkUrl itself is sent as the period id for loadAutoShow.
                        val params = HashMap<String, Any>()
                        params["periodsId"] = linkUrl
                        loadAutoShow(params)
                    }
                    //限时特卖列表h5的界面
                    "8"->{
                        startActivity(
                            SpecialCarListWebActivity.createIntent(
                                requireActivity(),
                                autoshowPeriodsId
                            )
                        )
                    }

                    //限时特卖商品详情
                    "9"->{
                        // linkUrl must be an integer here, or Integer.parseInt throws.
                        startActivity(
                            SpecialCaDetailsWebActivity.createIntent(
                                requireActivity(),
                                Integer.parseInt(linkUrl)
                                )
                        )
                    }

                    //我的竞价h5的界面
                    "10"->{
                        openWebPage("https://m.carmarket.example/biddingcar/my")

                    }
                    //参团h5的界面
                    "11"->{
                        startActivity(
                            GroupListWebActivity.newIntent(
                                requireActivity(),
                                autoshowPeriodsId,
                                cityId
                            )
                        )
                    }
                    //拼团h5的界面
                    "12"->{
                        startActivity(
                            GroupListWebActivity.newIntent(
                                requireActivity(),
                                autoshowPeriodsId,
                                cityId
                            )
                        )
                    }
                    //钱包
                    "13"->{
                        startActivity(
                                Intent(requireActivity(), WalletActivity::class.java)
                        )
                    }

                     "14"->{
                        openWebPage("https://m.carmarket.example/redpacketActivity/home/" + autoshowPeriodsId)
                    }

                    //内容详情
                    "16"->{
                        // linkUrl holds an id and a type joined by "|". Example: "301|2" opens
                        // FindPictureActivity with contentId 301, and "301|3" opens VideoActivity
                        // with id 301. Any other type opens nothing, and a value without "|"
                        // throws IndexOutOfBoundsException.
                        val contentIdAndType = linkUrl.split("|")
                        contentIdAndType.let {
                            var type = it[1]
                            if (type == "2"){
                                val intent = Intent(activity, FindPictureActivity::class.java)
                                intent.putExtra("contentId", it[0].toInt() )
                                startActivity(intent)
                            }else if (type == "3"){
                                val intent = Intent(activity, VideoActivity::class.java)
                                intent.putExtra("id", it[0].toInt() )
                                startActivity(intent)
                            }
                        }
                    }
                    //车型详情
                    "17"->{
                        // linkUrl must be two integers joined by "|", for example "55|7". Both
                        // parts are passed to CarStyleInfoActivity.createCarIntentWithCity in that order, and
                        // either part failing toInt() throws NumberFormatException.
                        var contentIdAndType = linkUrl.split("|")
                        contentIdAndType.let {
                            startActivity(CarStyleInfoActivity.createCarIntentWithCity(requireActivity(),
                                it[0].toInt(),
                                it[1].toInt()
                                ))
                        }
                    }
                    //任务中心
                    "18"->{
                        startActivity(
                            Intent(requireActivity(), TaskCenterActivity::class.java)
                        )

                    }
                }
                dialog.dismiss()
            }
            "2"->{
                openWebPage(StringUtils.nonNull(linkUrl))
                dialog.dismiss()
            }
        }



    }




    private fun openTaskCenter() {
        EventUtil.onEvent(requireContext(),"shouye_jinbihongbao_click")
        // The analytics event is logged before TaskCenterActivity starts.
        startActivity(Intent(context, TaskCenterActivity::class.java))
        }

    private fun bindLuckyBag() {
        // The click stream's subscription is held by mCompositeDisposable, so it ends when the
        // fragment is destroyed.
        addDisposable(iv_home_lucky_bag.clicks().subscribe {
            openTaskCenter()

        })

    }

    // Every tab's custom view is cleared and built again for the new selected position, so the
    // tabs' selected look follows the page.
    private fun updateTabs(position : Int) {
        pagerAdapter?.let {adapter->
            for (i in 0 until  tab_home_content_title.tabCount) {
                val tabView = tab_home_content_title.getTabAt(i)
                tabView?.setCustomView(null)
                tabView?.customView = adapter.createTabItemView(i, activity as Context, position)
          }

        }
    }


    // The two request codes must stay distinct because onActivityResult dispatches on them.
    // isHidden is a single static flag that onHiddenChanged writes.
    companion object {
        const val REQUEST_SCAN = 0x01
        const val REQUEST_LOGIN = 0x64
        var isHidden = false

        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }
}
