/*
 * Builds the profile tab. On view creation it restores the stored unread badge, wires up clicks
 * and RxBus subscriptions, loads user, wallet and banner data, and starts a one-shot location fix
 * whose result, or the -1.0 fallback, drives both menu lists. Data moves from MyViewModel,
 * AdConfigViewModel and HomeContentViewModel LiveData into observers bound to viewLifecycleOwner,
 * which write straight into the views. Login, user-update and message-count events re-run those
 * loads or clear the screen. Each resume re-requests SVIP and wallet data and replays the card
 * drop, whose end starts a repeating five-second lottie timer.
 */
package com.misaza.app.ui.my

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.jakewharton.rxbinding3.view.clicks
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.tbruyelle.rxpermissions2.RxPermissions
import com.misaza.app.R
import com.misaza.app.base.BaseFragment
import com.misaza.app.config.AppPrefs
import com.misaza.app.home.HomeContentViewModel
import com.misaza.app.home.data.PromoItem
import com.misaza.app.login.LoginActivity
import com.misaza.app.my.MyCarActivity
import com.misaza.app.my.OneKeyLoginActivity
import com.misaza.app.my.PersonalInfoActivity
import com.misaza.app.rxbus.LoginEvent
import com.misaza.app.rxbus.MessageCountEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.rxbus.UpdateUserInfoEvent
import com.misaza.app.ui.creditscore.CreditScoreActivity
import com.misaza.app.ui.my.adapter.MyBottomMenuAdapter
import com.misaza.app.ui.my.adapter.MyMenuAdapter
import com.misaza.app.ui.order.OrderListActivity
import com.misaza.app.ui.task.TaskCenterActivity
import com.misaza.app.ui.viewmodels.AdConfigViewModel
import com.misaza.app.ui.viewmodels.HomeViewModel
import com.misaza.app.ui.viewmodels.MyViewModel
import com.misaza.app.ui.web.CommonWebActivity
import com.misaza.app.ui.web.SVIPDetailsActivity
import com.misaza.app.ui.web.WebOrderActivity
import com.misaza.app.util.DensityUtil
import com.misaza.app.util.ElasticInterpolator
import com.misaza.app.util.EventUtil
import com.misaza.app.util.ImageLoader
import com.misaza.app.util.ToastUtils
import com.misaza.app.verified.VerifiedActivity
import com.misaza.app.verified.VerifiedInfoActivity
import com.misaza.app.web_container.GroupListWebActivity
import com.misaza.app.zxing.CaptureActivity
import com.misaza.datalibrary.data.entity.MyMenuResponse
import com.misaza.datalibrary.data.entity.UserInfoEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_my.*

class MyFragment : BaseFragment(), View.OnClickListener {

    // Latest profile from observeUserInfo. The tv_auth branch of onClick reads its isVerification
    // flag, and stays null until the first successful user-info response.
    private var userInfo: UserInfoEntity.ResponseBean.ResultBean? = null
    // Kept so the location listener can stop the client after the first callback.
    private var locationClient: AMapLocationClient? = null
    // Created lazily by startCountDown and reused across resumes. onDestroyView only cancels it;
    // onDestroy also drops the instance.
    private var countDownTimer: CountDownTimer? = null
    // Must exist before setupScanButton builds its click stream, which is why onViewCreated
    // creates it before calling that method.
    private var rxPermissions: RxPermissions? = null

    // Built directly by NewInstanceFactory, so this instance belongs to this fragment object
    // rather than to a ViewModelStore. The next two are built the same way.
    private var adConfigViewModel: AdConfigViewModel = ViewModelProvider.NewInstanceFactory().create(AdConfigViewModel::class.java)

    private var myViewModel: MyViewModel = ViewModelProvider.NewInstanceFactory().create(MyViewModel::class.java)
    private var homeViewModel: HomeViewModel = ViewModelProvider.NewInstanceFactory().create(HomeViewModel::class.java)
    // Unlike the three above, this one is fragment-scoped through the viewModels() delegate and is
    // only used to report ad views and clicks.
    private val homeContentViewModel: HomeContentViewModel by viewModels()

    // Stays empty until the SVIP response arrives. Until then, tapping the lottie view or the card
    // arrow shows a retry toast instead of opening the details page.
    private var svipUrl = ""
    // -1.0 marks "no fix". Both fields change only on a successful fix, and login events reload
    // the menus with whatever values they hold.
    private var latitude = -1.0
    private var longitude = -1.0

    // Login state is nothing more than a non-empty stored token. It is re-read on every access, so
    // resetLoginState takes effect immediately.
    private val isLoggedIn: Boolean get() = !TextUtils.isEmpty(AppPrefs.token)

    override fun getLayoutId(): Int = R.layout.fragment_my

    // The call order matters: rxPermissions must be set before setupScanButton, and startLocation
    // comes last because the menus only load from its callback.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The badge comes from the count persisted by observeMessageCount. When logged out, the
        // badge is left as the layout defines it.
        if (isLoggedIn) {
            if (AppPrefs.msgCount > 0) {
                tv_message_count.visibility = View.VISIBLE
                tv_message_count.text = AppPrefs.msgCount.toString()
            } else {
                tv_message_count.visibility = View.GONE
            }
        }
        rxPermissions = RxPermissions(requireActivity())
        observeWalletAndSvip()
        refreshData()
        bindClickListeners()
        subscribeRxEvents()
        setupScanButton()

        startLocation()
    }

    // Each resume refreshes the SVIP card data, replays the card animation and refreshes the
    // wallet figures.
    override fun onResume() {
        super.onResume()
        requestMessageCount()
        // The card drops 60 px with an elastic ease. fillAfter keeps it at the lowered position
        // once the animation ends.
        val translateAnimation = TranslateAnimation(0f, 0f, 0f, 60f).apply {
            fillAfter = true
            duration = 1000
            interpolator = ElasticInterpolator(0.4f)
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    lottie_mine.playAnimation()
                    // Calling onFinish directly runs the timer's finish body right away (play plus
                    // restart). On the first resume the timer is still null, so only the next line
                    // creates and starts it.
                    countDownTimer?.onFinish()
                    startCountDown(5)
                }
                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
        // The running cycle is stopped first, so it cannot replay the lottie view while the card
        // is still dropping.
        countDownTimer?.cancel()
        cl_card.startAnimation(translateAnimation)
        requestUserSummary()
    }

    // Fetches the SVIP data, passing 2 through as given. The result is handled by the
    // getSVipLiveData observer in observeWalletAndSvip.
    private fun requestMessageCount() {
        myViewModel.fetchSVipData(AppPrefs.token, 2)
    }

    // Fetches wallet data, passing 1 through as given. The result lands in the getWalletLiveData
    // observer.
    private fun requestUserSummary() {
        myViewModel.fetchWalletData(AppPrefs.token, 1)
    }

    // RxPermissions.ensure turns each click into a camera-permission request that emits whether it
    // was granted.
    private fun setupScanButton() {
        val scanButton: View = iv_my_scan
        addDisposable(
            scanButton.clicks()
                .compose(rxPermissions?.ensure(Manifest.permission.CAMERA))
                .subscribe { granted -> handleScanPermission(granted) }
        )
    }

    // The event is logged on every tap, whether or not permission was granted.
    private fun handleScanPermission(granted: Boolean) {
        EventUtil.onEvent(activity, "wode_saoyisao")
        if (granted) {
            startCapture()
        } else {
            ToastUtils.showShortFormatted("扫码功能需要相机权限")
        }
    }

    // Opens the scanner with request code 0x01. A missing activity is caught and only printed, so
    // the tap then does nothing.
    private fun startCapture() {
        try {
            val intent = Intent(context, CaptureActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            startActivityForResult(intent, 0x01)
            EventUtil.onEvent(requireActivity(), "shouye_TOP_saoma_click")
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    // Both observers ignore any response unless it is marked successful and its header status is
    // 200. Other responses leave the views unchanged.
    private fun observeWalletAndSvip() {
        myViewModel.getWalletLiveData().observe(viewLifecycleOwner) { state ->
            if (state.isSuccess && state.data?.responseHeader?.status == 200) {
                state.data?.response?.result?.let { wallet ->
                    wallet.point?.let {
                        tv_my_gold_count.text = it.toString()
                        // The exchange tip shows once the points, scaled by 100, reach the change
                        // rate. For example, 3 points against a rate of 250 gives 300 ≥ 250, so
                        // the tip is visible; 2 points gives 200, so it is hidden.
                        if (wallet.point!! * 100 >= wallet.changeRate) {
                            tip_gold_exchange.visibility = View.VISIBLE
                        } else {
                            tip_gold_exchange.visibility = View.GONE
                        }
                    }
                    // An empty amount keeps whatever money text was shown before.
                    if (!TextUtils.isEmpty(wallet.amount)) {
                        tv_my_money_num.text = wallet.amount
                    }
                }
            }
        }
        myViewModel.getSVipLiveData().observe(viewLifecycleOwner) { state ->
            if (state.isSuccess && state.data?.responseHeader?.status == 200) {
                state.data?.response?.let { svip ->
                    svip.result?.let {
                        // Only an isSVIP value of exactly 1 counts as a member. Any other value
                        // gets the non-member look, and the server's descText replaces both
                        // default texts.
                        if (it.isSVIP == 1) {
                            showSvip(it.descText)
                        } else {
                            showNonSvip(it.descText)
                        }
                        // The URL is saved for both members and non-members. Both the lottie view
                        // and the card arrow open it.
                        svipUrl = it.url
                    }
                }
            }
        }
    }

    // Member look: lottie hidden, arrow and header badge shown. The default text is only used when
    // no argument is passed.
    private fun showSvip(descText: String = "【会员尊享五大权益】") {
        tv_fragment_my_vip_content.text = descText
        lottie_mine.visibility = View.GONE
        iv_card_right.visibility = View.VISIBLE
        iv_header_vip.visibility = View.VISIBLE
    }

    // Non-member look, the inverse of showSvip. resetLoginState calls it without an argument, so
    // the default text appears after logout.
    private fun showNonSvip(descText: String = "【1元开通会员，尊享五大权益】") {
        tv_fragment_my_vip_content.text = descText
        lottie_mine.visibility = View.VISIBLE
        iv_card_right.visibility = View.GONE
        iv_header_vip.visibility = View.GONE
    }

    // A positive value (re)starts the repeating cycle. Zero or a negative value pauses the lottie
    // view instead.
    private fun startCountDown(seconds: Long) {
        if (seconds > 0) {
            // The timer is built only once, so its length is fixed by the first positive value.
            // Later calls only restart that same timer.
            if (countDownTimer == null) {
                countDownTimer = object : CountDownTimer(1000 * seconds, 1000) {
                    override fun onTick(millisUntilFinished: Long) {}
                    override fun onFinish() {
                        lottie_mine.playAnimation()
                        startCountDown(5)
                    }
                }
            }
            // start() on an existing CountDownTimer runs it again from its full length. Its
            // onFinish therefore repeats the play-and-restart cycle every five seconds.
            countDownTimer?.start()
        } else {
            lottie_mine.pauseAnimation()
        }
    }

    // The user info and wallet requests only go out with a token. Banners load either way.
    private fun refreshData() {
        if (isLoggedIn) {
            observeUserInfo()
            requestUserSummary()
        } else {
            dismissLoading()
        }
        observeBannerAds()
    }

    private fun observeBannerAds() {
        // Each banner entry is converted into a PromoItem, and a view is recorded for every ad
        // each time a successful state arrives.
        myViewModel.getHomeBanners(AppPrefs.cityId).observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                val banners = mutableListOf<PromoItem>()
                state.data?.forEach {
                    val item = PromoItem()
                    // PromoItem fields are reused as storage: title holds the image URL, desc the
                    // link and width the ad id. The loader and click listener below read them back
                    // that way.
                    item.title = it.coverUrl
                    item.desc = it.linkUrl
                    item.width = it.adId
                    banners.add(item)
                    // Report the ad as viewed
                    recordAdView(it.adId, true)
                }
                if (banners.isNotEmpty()) {
                    banner_my_ad.visibility = View.VISIBLE
                    // Posted so the banner has been measured. The height is then set to 0.319 of
                    // the width; a width of 1080 px gives 344 px (344.52 truncated).
                    banner_my_ad.post {
                        val measuredWidth = banner_my_ad.measuredWidth
                        val measuredHeight = (measuredWidth * 0.319).toInt()
                        banner_my_ad.layoutParams.height = measuredHeight
                        banner_my_ad.setBannerData(R.layout.item_ad_image, banners)
                    }
                    // Images load with corners rounded by 8 dp, converted to pixels for the
                    // current screen.
                    banner_my_ad.loadImage { banner, model, view, position ->
                        ImageLoader.getInstance()
                            .loadRoundUrl(activity, banners[position].title, view as ImageView, DensityUtil.dp2px(context, 8f))
                    }
                    // An empty link opens nothing (see openWebPage), but the click is still
                    // reported for that ad id.
                    banner_my_ad.setOnItemClickListener { banner, model, view, position ->
                        openWebPage(banners[position].desc)
                        // Report the ad as clicked
                        recordAdView(banners[position].width, false)
                    }
                }
            } else if (state.isError) {
                // Only an explicit error hides the banner. Other non-success states leave its
                // visibility as it was.
                banner_my_ad.visibility = View.GONE
            }
        }
    }

    /**
     * Upload a single ad view/click event to the server.
     */
    fun recordAdView(adId: Int, isView: Boolean) {
        // An ad id of 0 is never reported. Otherwise isView is true for a view and false for a
        // click.
        if (adId == 0) return
        homeContentViewModel.getAdInfo(adId, isView)
    }

    // Requests a single position fix. Success passes the real coordinates on; an error code or
    // null location falls back to -1.0, -1.0, so the menus load in every case.
    private fun startLocation() {
        locationClient = AMapLocationClient(requireActivity().applicationContext).apply {
            setLocationListener { location ->
                if (location != null) {
                    if (location.errorCode == 0) {
                        latitude = location.latitude
                        longitude = location.longitude
                        loadLocationData(latitude, longitude)
                    } else {
                        com.blankj.ALog.d("AmapError", "location Error, ErrCode:${location.errorCode}, errInfo:${location.errorInfo}")
                        loadLocationData(-1.0, -1.0)
                    }
                } else {
                    loadLocationData(-1.0, -1.0)
                }
                // Stopped after the first callback whatever the outcome, so later menu loads reuse
                // the stored coordinates.
                locationClient?.stopLocation()
            }
        }

        // Battery-saving mode, a single fix preferring the latest one, with no address lookup and
        // no Wi-Fi scan.
        AMapLocationClientOption().apply {
            setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving)
            setOnceLocation(true)
            setOnceLocationLatest(true)
            setNeedAddress(false)
            setWifiScan(false)
        }.let {
            locationClient?.setLocationOption(it)
            locationClient?.startLocation()
        }
    }

    // Loads both menus for the current token, city and coordinates. It is called from the location
    // callback and again on every login or logout event.
    fun loadLocationData(latitude: Double, longitude: Double) {
        myViewModel.getMyMenuSecondary(AppPrefs.token, AppPrefs.cityId, latitude, longitude).observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                state.data?.response?.result?.let { menu ->
                    val adapter = MyMenuAdapter(menu, requireContext(), this)
                    // The secondary menu is a five-column grid; the primary menu below is a
                    // vertical list.
                    val gridLayoutManager = GridLayoutManager(requireContext(), 5)
                    rv_my_menu_list.layoutManager = gridLayoutManager
                    rv_my_menu_list.adapter = adapter
                    // Nested scrolling is turned off so the list scrolls together with the page
                    // around it.
                    rv_my_menu_list.isNestedScrollingEnabled = false
                } ?: run {
                    // A successful response without a result hides the grid.
                    rv_my_menu_list.visibility = View.GONE
                }
            } else {
                state.isError
            }
        }

        myViewModel.getMyMenuPrimary(AppPrefs.token, AppPrefs.cityId, latitude, longitude).observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                state.data?.response?.result?.let { menu ->
                    val adapter = MyBottomMenuAdapter(menu, requireContext(), this)
                    val layoutManager = LinearLayoutManager(requireContext())
                    rv_my_bottom_menu_list.layoutManager = layoutManager
                    rv_my_bottom_menu_list.adapter = adapter
                    rv_my_bottom_menu_list.isNestedScrollingEnabled = false
                } ?: run {
                    rv_my_bottom_menu_list.visibility = View.GONE
                }
            } else {
                state.isError
            }
        }
    }

    private fun bindClickListeners() {
        // The refresh listener is attached, but the layout is disabled on the next line, so users
        // cannot pull to refresh.
        srl_my.setOnRefreshListener { refreshData() }
        srl_my.isEnabled = false
        // Every view listed here is handled by the single onClick below.
        iv_setting.setOnClickListener(this)
        iv_header.setOnClickListener(this)
        tv_my_login.setOnClickListener(this)
        tv_describe.setOnClickListener(this)
        tv_wallet.setOnClickListener(this)
        tv_special_car.setOnClickListener(this)
        tv_coupons.setOnClickListener(this)
        tv_my_car.setOnClickListener(this)
        tv_auth.setOnClickListener(this)
        lottie_mine.setOnClickListener(this)
        iv_card_right.setOnClickListener(this)
        tv_opinion.setOnClickListener(this)
        iv_my_ticket.setOnClickListener(this)
        tv_my_ticket.setOnClickListener(this)
        iv_my_group.setOnClickListener(this)
        tv_my_group.setOnClickListener(this)
        iv_my_focus.setOnClickListener(this)
        tv_my_focus.setOnClickListener(this)
        iv_my_info.setOnClickListener(this)
        tv_my_info.setOnClickListener(this)
        tv_my_order.setOnClickListener(this)
        iv_my_order.setOnClickListener(this)
        cl_my_gold.setOnClickListener(this)
        cl_my_money.setOnClickListener(this)
        cl_my_coin.setOnClickListener(this)
        cl_card.setOnClickListener(this)
    }

    private fun subscribeRxEvents() {
        // Login events
        addDisposable(
            RxBus.getInstance().observeType(LoginEvent::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ event ->
                    com.blankj.ALog.d("login event type: ${event.type}")
                    // Type 0 is treated as a login: data reloads, the unread count is fetched and
                    // menus reload. Any other type clears the login state and reloads the menus
                    // with no token.
                    if (event.type == 0) {
                        refreshData()
                        observeMessageCount()
                        loadLocationData(latitude, longitude)
                    } else {
                        resetLoginState()
                        loadLocationData(latitude, longitude)
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                })
        )

        // User info update events
        addDisposable(
            RxBus.getInstance().observeType(UpdateUserInfoEvent::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ event ->
                    observeUserInfo()
                }, { throwable ->
                    throwable.printStackTrace()
                })
        )

        // Receives counts posted from anywhere, including observeMessageCount in this class, so
        // the badge may be set twice with the same value.
        addDisposable(
            RxBus.getInstance().observeType(MessageCountEvent::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ event ->
                    if (event.count > 0) {
                        tv_message_count.visibility = View.VISIBLE
                        tv_message_count.text = event.count.toString()
                    } else {
                        tv_message_count.visibility = View.GONE
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                })
        )
    }

    private fun observeMessageCount() {
        // A positive unread count updates the badge, persists the count for the next onViewCreated
        // and broadcasts it on RxBus. A count of zero only hides the badge.
        adConfigViewModel.fetchMessageCount().observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                state.data?.result?.let {
                    if (it.unreadCount > 0) {
                        tv_message_count.visibility = View.VISIBLE
                        tv_message_count.text = it.unreadCount.toString()
                        AppPrefs.msgCount = it.unreadCount
                        RxBus.getInstance().post(MessageCountEvent(it.unreadCount))
                    } else {
                        tv_message_count.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun observeUserInfo() {
        // A successful response must carry both response and result. Otherwise a server-error
        // toast is shown.
        myViewModel.getUserInfo(AppPrefs.token).observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                if (state.data?.response != null && state.data?.response?.result != null) {
                    userInfo = state.data?.response?.result
                    userInfo?.id?.let {
                        // The id is copied only when present, so an earlier userId stays in place
                        // when the response lacks one.
                        AppPrefs.userId = it
                    }
                    // The profile fields are mirrored into AppPrefs, where the rest of the app can
                    // read them.
                    AppPrefs.setPhoneNo(userInfo?.phone)
                    AppPrefs.setOpenId(userInfo?.appOpenid)
                    AppPrefs.setNick(userInfo?.nick)
                    AppPrefs.setUserAvatar(userInfo?.head)
                    AppPrefs.setWxNick(userInfo?.appWxNick)
                    tv_my_login.text = userInfo?.nick
                    ImageLoader.getInstance().loadUrlWithPlaceholder(activity, userInfo?.head, iv_header, R.drawable.head_default)
                    // The token is checked again at this point, since a logout event may have
                    // cleared it while the request was in flight.
                    if (isLoggedIn) {
                        tv_describe.text = "个人资料"
                        iv_user_center_right.setVisibility(View.VISIBLE)
                    } else {
                        tv_describe.text = "登录获得更多优质服务"
                        iv_user_center_right.setVisibility(View.GONE)
                    }

                    // Once a user id is known, the device is registered again with the token and
                    // phone number.
                    if (userInfo?.id != null) {
                        postAdConfigAgain(AppPrefs.token, userInfo?.phone.toString())
                    }
                } else {
                    ToastUtils.showShortFormatted(getString(R.string.msg_server_error))
                }
            } else {
                state.isError
            }
        }
    }

    // Registers the device with the stored city and push token plus the given token and phone.
    // postAdConfig below makes the identical call.
    private fun postAdConfigAgain(token: String, phone: String) {
        adConfigViewModel.registerDevice(AppPrefs.cityId, AppPrefs.umengDeviceToken, token, phone)
    }

    private fun postAdConfig(token: String, phone: String) {
        adConfigViewModel.registerDevice(AppPrefs.cityId, AppPrefs.umengDeviceToken, token, phone)
    }

    // Clears the stored token, phone and user id, then returns every profile view to its
    // logged-out look, including zeroed wallet figures and the non-member card. It also registers
    // the device with an empty token and phone.
    private fun resetLoginState() {
        AppPrefs.token = ""
        AppPrefs.phoneNo = ""
        AppPrefs.userId = -1
        tv_my_login.text = "立即登录"
        tv_describe.text = "登录获得更多优质服务"
        tv_vip.visibility = View.GONE
        tv_verified.visibility = View.GONE
        tv_describe.visibility = View.VISIBLE
        iv_user_center_right.visibility = View.GONE
        iv_header.setImageResource(R.drawable.head_default)
        postAdConfig("", "")
        tv_my_gold_count.text = "0"
        tv_my_money_num.text = "0"
        tip_gold_exchange.visibility = View.GONE
        showNonSvip()
    }

    // Most branches follow the same pattern: when logged in, log an event and open a screen;
    // otherwise go to login. The coupons, SVIP, settings, card and focus branches skip the login
    // check.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_wallet, R.id.cl_my_money -> {
                if (isLoggedIn) {
                    EventUtil.onEvent(activity, "wode_qianbao");
                    val intent = Intent(activity, WalletActivity::class.java)
                    startActivity(intent)
                } else {
                    goLogin()
                }
            }

            R.id.iv_header, R.id.tv_my_login, R.id.tv_describe -> {
                if (isLoggedIn) {
                    EventUtil.onEvent(activity, "wode_chakanziliao");
                    openPersonalInfo()
                } else {
                    goLogin()
                }
            }

            R.id.tv_special_car -> {
                if (isLoggedIn) {
                    EventUtil.onEvent(activity, "wode_xinchebanjiapai");
                    val intent = Intent(requireActivity(), CommonWebActivity::class.java)
                    intent.putExtra("url", "https://m.autodeal.example/biddingcar/my")
                    startActivity(intent)
                } else {
                    goLogin()
                }
            }
            R.id.tv_coupons -> {
                ToastUtils.showShortFormatted("优惠券")
            }

            R.id.iv_my_group, R.id.tv_my_group -> {
                if (isLoggedIn) {
                    EventUtil.onEvent(activity, "4.0wode_pintuan");
                    val intent = Intent(requireActivity(), GroupListWebActivity::class.java)
                    startActivity(intent)
                } else {
                    goLogin()
                }
            }

            R.id.tv_auth -> {
                if (isLoggedIn) {
                    EventUtil.onEvent(activity, "wode_shimingrenzheng");
                    // A verified user sees their verification details. A user who is unverified,
                    // or whose info has not loaded yet, gets the verification flow.
                    if (userInfo != null && userInfo!!.isVerification) {
                        startActivity(Intent(activity, VerifiedInfoActivity::class.java))
                    } else {
                        startActivity(Intent(activity, VerifiedActivity::class.java))
                    }
                } else {
                    goLogin()
                }
            }

            R.id.lottie_mine,
            R.id.iv_card_right -> {
                if (TextUtils.isEmpty(svipUrl)) {
                    ToastUtils.showLongFormatted("网络有点慢，请稍后重试~")
                } else {
                    activity?.let { SVIPDetailsActivity.start(it, svipUrl) }
                }
            }

            R.id.iv_setting -> {
                EventUtil.onEvent(activity, "4.0wode_shezhi");
                openSettings()
            }

            R.id.tv_opinion -> {
                if (isLoggedIn) {
                    EventUtil.onEvent(activity, "4.0wode_yijianfankui");
                    startActivity(Intent(activity, FeedBackActivity::class.java))
                } else {
                    goLogin()
                }
            }


            R.id.tv_my_car -> {
                if (isLoggedIn) {
                    EventUtil.onEvent(activity, "4.0wode_wodeche");
                    startActivity(Intent(activity, MyCarActivity::class.java))
                } else {
                    goLogin()
                }
            }

            // The card opens the task centre without any login check.
            R.id.cl_card -> {
                EventUtil.onEvent(requireContext(), "wode_qiandao_click");
                startActivity(Intent(activity, TaskCenterActivity::class.java))
            }

            R.id.ll_menu_root -> {
                // Menu items carry their data in the view tag. When need_login is 1 and there is
                // no token, the method returns after sending the user to login.
                val infoItem: MyMenuResponse.ResultBean = v!!.tag as MyMenuResponse.ResultBean
                if (infoItem.need_login == 1) {
                    if (!isLoggedIn) {
                        goLogin()
                        return
                    }
                }
                // target_type is compared as a string. Types 0 and 5 open the item's outer_link in
                // the web screen, and unknown types do nothing.
                when (infoItem.target_type) {
                    "0" -> {
                        val intent = Intent(requireActivity(), CommonWebActivity::class.java)
                        intent.putExtra("url", infoItem.outer_link)
                        startActivity(intent)
                    }

                    "1" -> {
                        EventUtil.onEvent(activity, "wode_menpiao");
                        startActivity(Intent(activity, TicketsListActivity::class.java))
                    }

                    "2" -> {
                        EventUtil.onEvent(activity, "4.0wode_pintuan");
                        val intent = Intent(activity, MyFollowActivity::class.java)
                        startActivity(intent)
                    }

                    "3" -> {
                        // The order web screen is given the current token as an extra.
                        startActivity(
                            Intent(activity, WebOrderActivity::class.java)
                                .putExtra("token", AppPrefs.token)
                        )
                    }

                    "4" -> {
                        EventUtil.onEvent(activity, "4.0wode_xiaoxi");
                        startActivity(Intent(activity, MessageActivity::class.java))
                    }

                    "5" -> {
                        EventUtil.onEvent(activity, "wode_jiayouyouhui_click");
                        val intent = Intent(requireActivity(), CommonWebActivity::class.java)
                        intent.putExtra("url", infoItem.outer_link)
                        startActivity(intent)
                    }

                    else -> {
                    }
                }
            }

            R.id.iv_my_ticket, R.id.tv_my_ticket -> {
                if (isLoggedIn) {
                    startActivity(Intent(activity, TicketsListActivity::class.java))
                } else {
                    goLogin()
                }
            }

            // The follow list opens whether or not the user is logged in.
            R.id.iv_my_focus, R.id.tv_my_focus -> {
                startActivity(Intent(activity, MyFollowActivity::class.java))
            }

            R.id.iv_my_info, R.id.tv_my_info -> {
                if (isLoggedIn) {
                    startActivity(Intent(activity, MessageActivity::class.java))
                } else {
                    goLogin()
                }
            }

            R.id.iv_my_order, R.id.tv_my_order -> {
                if (isLoggedIn) {
                    startActivity(Intent(activity, OrderListActivity::class.java))
                } else {
                    goLogin()
                }
            }

            R.id.cl_my_gold -> {
                if (isLoggedIn) {
                    val intent = Intent(activity, CreditScoreActivity::class.java)
                    startActivity(intent)
                } else {
                    goLogin()
                }
            }

            else -> {

            }
        }
    }

    private fun openSettings() {
        val intent = Intent(activity, SettingActivity::class.java)
        startActivity(intent)
    }

    private fun goLogin() {
        // One-key login first; it hands over to LoginActivity when the carrier cannot sign in.
        val intent = Intent(activity, OneKeyLoginActivity::class.java)
        // Request code 100.
        startActivityForResult(intent, 100)
    }

    // Every result is ignored, including request codes 0x01 and 100. Login changes reach this
    // screen through the LoginEvent subscription.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    private fun openPersonalInfo() {
        val intent = Intent(activity, PersonalInfoActivity::class.java)
        startActivity(intent)
    }

    // Empty URLs are ignored, so a banner without a link does nothing when tapped.
    private fun openWebPage(url: String) {
        if (!TextUtils.isEmpty(url)) {
            val intent = Intent(activity, CommonWebActivity::class.java)
            intent.putExtra("url", url)
            startActivity(intent)
        }
    }

    companion object {
        /**
         * Plain constructor with no arguments set.
         */
        fun newInstance(): MyFragment = MyFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Switches the status bar to light mode when the fragment is created; onHiddenChanged does
        // the same each time it is shown again.
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cycle is restarted when the card animation ends on the next resume.
        countDownTimer?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled and cleared, so a new instance would build a fresh timer.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the transition to visible re-applies light mode, since another screen may have
        // changed the status bar while this one was hidden.
        if (!hidden) {
            QMUIStatusBarHelper.setStatusBarLightMode(activity)
        }
    }
}
