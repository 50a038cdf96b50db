/*
 * Shows a profile page in a WebView and keeps a native top bar in step with it. onCreate loads the
 * url extra with the bar heights appended, wires the buttons, subscribes to RxBus login events
 * and, on API 23 and up, listens to WebView scrolling to fade the top bar in. A follow click goes
 * through FindViewModel's LiveData; on success it flips isFollowed, restyles the button and tells
 * the page through a javascript: URL. Login tokens reach the page the same way, and reportEvent
 * turns page-supplied event data into a Base64-encoded statistics request.
 */
package com.misaza.app.ui.content

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.misaza.app.R
import com.misaza.app.config.AppPrefs
import com.misaza.app.databinding.ActivitySelfMediaWebBinding
import com.misaza.app.login.LoginActivity
import com.misaza.app.rxbus.FollowEvent
import com.misaza.app.rxbus.LoginEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.ui.viewmodels.FindViewModel
import com.misaza.app.ui.web.BaseWebActivity
import com.misaza.app.ui.web.SelfMediaWebActivityJsBridge
import com.misaza.app.util.AppInfoUtils
import com.misaza.app.util.DensityUtil
import com.misaza.datalibrary.data.entity.StatisticItem
import com.misaza.datalibrary.http.RequestState
import com.misaza.app.util.Base64Utils
import io.reactivex.disposables.CompositeDisposable
import kotlin.math.abs
import kotlin.properties.Delegates
import java.util.ArrayList
import java.util.HashMap

/**
 * 个人主页
 */
class SelfMediaWebActivity : BaseWebActivity(), View.OnClickListener {

    /**
     * Public and mutable; authorId is sent with every follow request, and isFollowed picks whether
     * the next click follows (1) or unfollows (0).
     */
    var authorId        = 0
    var isFollowed      = false
    private val findViewModel: FindViewModel by viewModels()

    // 埋点上报使用的独立 ViewModel
    private var statisticViewModel: FindViewModel =
        ViewModelProvider.NewInstanceFactory().create(FindViewModel::class.java)

    var pageMode = -1 // 为 2 时不显示顶部关注按钮

    lateinit var mBinding: ActivitySelfMediaWebBinding

    /**
     * Scroll distance in pixels over which the top bar fades in; the notNull delegate throws if it
     * is read before setupTopBarScroll assigns it, which is why the scroll listener is registered
     * only after the assignment.
     */
    var mContentTopHeight by Delegates.notNull<Int>()

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        mBinding = ActivitySelfMediaWebBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initWebView(mBinding.webSelfContentMedia, mBinding.progressSelfMediaContent, null)

        // Exposes the bridge to page scripts under the name android; it is added before loadUrl,
        // so the first page load can already see it.
        mBinding.webSelfContentMedia.addJavascriptInterface(SelfMediaWebActivityJsBridge(this), "android")

        val statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(this)
        val titleBarHeight = DensityUtil.dp2px(this, 44f)

        val url = intent.getStringExtra("url")
        if (!TextUtils.isEmpty(url)){
            // Parameters are joined with & when the url already has a query and with ? otherwise;
            // for example, with a 24px status bar and a 132px title bar, page?a=1 becomes
            // page?a=1&source=24&versionCode=2&statusBarHeight=24&titleBarHeight=132. A null or
            // empty url loads nothing.
            val loadUrl = if (url?.contains("?") == true){
                "$url&source=24&versionCode=2&statusBarHeight=$statusBarHeight&titleBarHeight=$titleBarHeight"
            }
            else {
                "$url?source=24&versionCode=2&statusBarHeight=$statusBarHeight&titleBarHeight=$titleBarHeight"
            }
            mBinding.webSelfContentMedia.loadUrl(loadUrl)
        }
        bindClickListeners()
        subscribeLoginEvent()
        setupTopBarScroll()
    }

    private fun setupTopBarScroll() {
        mContentTopHeight = DensityUtil.dp2px(this, 135f)
        // mutate() gives this background its own state, so the alpha change does not reach other
        // views sharing the drawable; the bar starts fully transparent.
        mBinding.clSelfMediaTopBar.background.mutate().alpha = 0
        // The View scroll listener needs API 23, so on older devices the bar never fades in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBinding.webSelfContentMedia.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onContentScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        }
    }

    private fun bindClickListeners() {
        mBinding.ivSelfMediaBack.setOnClickListener(this)
        mBinding.ivSelfMediaShare.setOnClickListener(this)
        mBinding.tvSelfMediaTopFollow.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_self_media_back -> finish()
            R.id.tv_self_media_top_follow -> {
                // Without a stored token, the click opens LoginActivity instead; the login later
                // comes back through LoginEvent.
                if (TextUtils.isEmpty(AppPrefs.getToken())) {
                    startActivity(Intent(this, LoginActivity::class.java))
                } else {
                    requestFollow()
                }
            }
        }
    }

    private fun onContentScrollChanged(
        v: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // diff is scroll progress across the header; with mContentTopHeight 405 and scrollY 200,
        // diff is about 0.49, so the status bar stays dark, the arrow stays white and the bar
        // alpha is 123. From scrollY 203 the light variants apply.
        val diff = abs(scrollY).toFloat() / mContentTopHeight
        if (diff < 0.5f) {
            QMUIStatusBarHelper.setStatusBarDarkMode(this)
            mBinding.ivSelfMediaBack.setImageResource(R.drawable.ic_arrow_left_white)
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this)
            mBinding.ivSelfMediaBack.setImageResource(R.drawable.ic_arrow_left_black)
        }

        // Once scrollY reaches mContentTopHeight, the bar is opaque and shows avatar and name, and
        // shows the follow button unless pageMode is 2.
        if (scrollY < mContentTopHeight) {
            mBinding.clSelfMediaTopBar.background.mutate().alpha = (255 * diff).toInt()
            mBinding.ivSelfMediaTopAvatar.visibility = View.GONE
            mBinding.tvSelfMediaTopName.visibility = View.GONE
            mBinding.tvSelfMediaTopFollow.visibility = View.GONE
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this)
            mBinding.clSelfMediaTopBar.background.mutate().alpha = 255
            mBinding.ivSelfMediaTopAvatar.visibility = View.VISIBLE
            mBinding.tvSelfMediaTopName.visibility = View.VISIBLE
            if (pageMode != 2){
                mBinding.tvSelfMediaTopFollow.visibility = View.VISIBLE
            }
            mBinding.ivSelfMediaBack.setImageResource(R.drawable.ic_arrow_left_black)
        }
    }

    private fun subscribeLoginEvent() {
        // Kept in compositeDisposable so onDestroy can end the subscription.
        compositeDisposable.add(
            RxBus.getInstance().observeType(LoginEvent::class.java).subscribe(
                { onLoginEvent(it) },
                { onLoginError(it) }
            )
        )
    }

    private fun onLoginEvent(event: LoginEvent) {
        loadLoginToken(event.token)
    }

    private fun onLoginError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun loadLoginToken(token: String?) {
        // A null or empty token is sent as -1; for example, token abc gives
        // javascript:apptowapsendinfo("abc") and null gives apptowapsendinfo("-1").
        val loginToken = if (TextUtils.isEmpty(token)) -1 else token
        val script = "javascript:apptowapsendinfo(\"$loginToken\")"
        mBinding.webSelfContentMedia.loadUrl(script)
    }

    private fun requestFollow() {
        val followStatus = if (isFollowed) 0 else 1

        // Each click observes a new LiveData from followAuthor, and the callback uses the
        // followStatus captured at click time, not the current isFollowed.
        findViewModel.followAuthor(AppPrefs.getToken(), authorId, followStatus)
            .observe(this) { handleFollowResult(followStatus, it) }
    }

    private fun handleFollowResult(followStatus: Int, state: RequestState<*>) {
        // States are checked in the order loading, success, error; any other state is ignored.
        when {
            state.isLoading() -> showLoading()

            state.isSuccess() -> {
                dismissLoading()
                if (followStatus == 1) {
                    isFollowed = true
                    showToast("关注成功")
                    // FollowEvent is posted only after following, never after unfollowing.
                    RxBus.getInstance().post(FollowEvent())
                } else {
                    isFollowed = false
                    showToast("已取消关注")
                }
                updateFollowButton(followStatus)
                // Tells the page the new status as 1 or 0 so its own follow display matches the
                // native button.
                mBinding.webSelfContentMedia.loadUrl("javascript:authorFollowStatusForWeb($followStatus)")
            }

            state.isError() -> {
                state.message?.let { showToast(it) }
                dismissLoading()
            }
        }
    }

    /**
     * Sets isFollowed itself, so callers outside handleFollowResult keep the flag and the button
     * in step; 0 means not followed, and any other value means followed.
     */
    fun updateFollowButton(followStatus: Int) {
        if (followStatus == 0) {
            isFollowed = false
            mBinding.tvSelfMediaTopFollow.text = "关注"
            mBinding.tvSelfMediaTopFollow.setTextColor(Color.WHITE)
            mBinding.tvSelfMediaTopFollow.setBackgroundResource(R.drawable.shape_red_18dp_conner_bg)
        } else {
            isFollowed = true
            mBinding.tvSelfMediaTopFollow.text = "已关注"
            mBinding.tvSelfMediaTopFollow.setTextColor(
                ResourcesCompat.getColor(resources, R.color.gray_a4, null)
            )
            mBinding.tvSelfMediaTopFollow.setBackgroundResource(R.drawable.shape_gray_border_18_corner)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the login subscription so later LoginEvents no longer reach this activity's
        // WebView.
        compositeDisposable.dispose()
    }

    /**
     * 埋点
     */
    fun reportEvent(eventKey: String, eventKeyValueJson: String) {
        // eventKeyValueJson must be a JSON object with string values; malformed JSON makes Gson
        // throw JsonSyntaxException out of this method.
        val paramsMap = Gson().fromJson<HashMap<String, String>>(eventKeyValueJson, object : TypeToken<HashMap<String, String>>() {}.type)
        val deviceType = Build.MODEL
        val startTime = System.currentTimeMillis()
        // A stored user id of -1 is reported as an empty string.
        val userId = if (AppPrefs.getUserId() == -1) "" else AppPrefs.getUserId().toString()
        val openId = AppPrefs.getOpenId().toString()
        val deviceId = AppPrefs.getDeviceId()
        val channel = "Android"
        val version = AppInfoUtils.getVersionName(this)
        val statisticItem = StatisticItem(
            deviceType, eventKey, paramsMap, startTime, channel, userId, openId, "",
            deviceId, version
        )
        val list = ArrayList<StatisticItem>()
        list.add(statisticItem)
        // The request body is data= followed by the Base64 of a one-element JSON array, then &ext;
        // the report goes through statisticViewModel, not findViewModel.
        statisticViewModel.reportData("data=" + Base64Utils.encode(Gson().toJson(list)) + "&ext")
    }
}
