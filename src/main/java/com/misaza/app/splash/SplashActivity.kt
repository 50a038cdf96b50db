/*
 * Runs the launch screen. On first launch it shows a privacy dialog, and agreeing records consent,
 * fetches key values and opens MainActivity. On later launches it fetches key values, then
 * requests splash ad data. It then shows either a cached or a freshly downloaded ad image with a
 * countdown skip button, or goes straight to MainActivity. Control runs observeParamsKey(true),
 * then observeSplashData, then showCachedAd or downloadAndShowAd, then
 * showBottomBarAndStartCountdown, and ends in goToMain. adDescription and countdownDisposable are
 * shared between the data observer, the click handlers and onDestroy.
 */
package com.misaza.app.splash

import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.misaza.app.MainActivity
import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.config.AppPrefs
import com.misaza.app.home.HomeContentViewModel
import com.misaza.app.ui.viewmodels.HomeViewModel
import com.misaza.app.util.AppManager
import com.misaza.app.util.SpUtils
import com.misaza.app.util.SimpleToast
import com.misaza.app.util.PushHelper
import com.misaza.app.util.linkBothAgreements
import com.misaza.app.web_container.SplashWebActivity
import com.misaza.datalibrary.data.reponse.SplashResponse
import com.misaza.datalibrary.http.RequestState
import com.umeng.analytics.MobclickAgent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

class SplashActivity : BaseActivity() {
    /**
     * Each view model is built directly by NewInstanceFactory when the field is initialized, so
     * every activity instance gets new ones.
     */
    private val splashViewModel: SplashViewModel = ViewModelProvider.NewInstanceFactory().create(SplashViewModel::class.java)
    private val homeViewModel: HomeViewModel = ViewModelProvider.NewInstanceFactory().create(HomeViewModel::class.java)
    private val homeContentViewModel: HomeContentViewModel = ViewModelProvider.NewInstanceFactory().create(HomeContentViewModel::class.java)

    /**
     * Holds the running countdown subscription. Skip, ad click, countdown expiry and onDestroy all
     * dispose it, so the timer cannot call goToMain after the user has left.
     */
    private var countdownDisposable: Disposable? = null
    /**
     * Filled from the ad extension with dataType 7. While empty, an ad click sends no tracking
     * call.
     */
    private var adDescription: String = ""
    /**
     * Starting value shown on the skip button. It is read each time a countdown starts.
     */
    var countdownSeconds: Int = 3
    /**
     * Posted with a one second delay by showCachedAd when no cached image path is stored.
     */
    private val navigateToMainRunnable = Runnable {
        goToMain()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Launched from the launcher while an existing task sits below it: finishing here returns
        // the user to that task instead of restarting the splash.
        if (!isTaskRoot && intent != null) {
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                finish()
                return
            }
        }

        // On API 28 and later the window draws into the display cutout and hides the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
        }

        setContentView(R.layout.activity_splash)

        // Must run after setContentView, because the flow looks up views in this layout.
        startSplashFlow()
    }

    /**
     * 扩大跳过按钮触摸区域
     */
    private fun enlargeSkipTouchArea() {
        val skipView = findViewById<TextView>(R.id.tv_skip)
        val parent = skipView.parent as View
        // post defers the work until after layout, so getHitRect returns the laid-out bounds of
        // the skip view.
        parent.post {
            val rect = Rect()
            skipView.getHitRect(rect)
            rect.top += 40
            rect.bottom += 40
            rect.left += 40
            rect.right += 40
            parent.touchDelegate = TouchDelegate(rect, skipView)
        }
    }

    private fun observeSplashData() {
        // Called only from observeParamsKey(true), after the key values have been stored.
        splashViewModel.loadSplashData().observe(this, splashObserver)
    }

    /**
     * A null response or a missing coverUrl goes straight to MainActivity. Otherwise the link URL
     * is saved, but startSplashFlow already read splashAdLinkUrl before this request, so the click
     * handler uses the value stored by an earlier run.
     */
    private val splashObserver = Observer<RequestState<SplashResponse>> { requestState ->
        if (requestState.isSuccess) {
            val response = requestState.data
            if (response == null) {
                goToMain()
                return@Observer
            }
            if (response.result == null || TextUtils.isEmpty(response.result?.coverUrl)) {
                // 无广告，直接跳转
                goToMain()
                return@Observer
            }
            // 保存广告链接
            SpUtils.putString("splashAdLinkUrl", response.result?.linkUrl)

            // adUrl is written by downloadAndShowAd, so a match means this image was already
            // requested and its downloaded file may exist.
            if (response.result?.coverUrl == SpUtils.getString("adUrl")) {
                showCachedAd(response.result?.coverUrl)
            } else {
                downloadAndShowAd(response.result?.coverUrl)
            }

            // 处理广告配置
            for (extend in response.result.advertExtendList) {
                // Type 7 keeps the description for a later click. Type 8 sends its dataDesc for
                // tracking at once. Other types are ignored.
                when (extend.dataType) {
                    7 -> adDescription = extend.dataDesc
                    8 -> homeContentViewModel.trackAdClick(extend.dataDesc)
                }
            }
        } else if (requestState.isError) {
            // 获取广告失败，直接跳转
            goToMain()
        }
    }

    private fun showCachedAd(adUrl: String?) {
        // Glide skips both memory and disk caches, so it reads the file's current contents. A
        // missing file falls back to downloading again. An empty path shows no ad and moves on to
        // MainActivity after one second.
        val cachedPath = AppPrefs.splashAdImagePath
        if (!TextUtils.isEmpty(cachedPath)) {
            val file = File(cachedPath)
            if (file.exists()) {
                Glide.with(this)
                    .load(cachedPath)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(findViewById<ImageView>(R.id.iv_splash))
                findViewById<ImageView>(R.id.iv_splash).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_splash_ad_label).visibility = View.VISIBLE
                showBottomBarAndStartCountdown()
            } else {
                // 本地文件丢失，重新下载
                downloadAndShowAd(adUrl)
            }
        } else {
            // 无缓存，等待1秒后跳转
            Handler().postDelayed(navigateToMainRunnable, 1000)
        }
    }

    /**
     * Starts SplashImageDownloadService with the image URL and records adUrl so the next launch's
     * comparison matches. Meanwhile it shows the image straight from the network.
     */
    private fun downloadAndShowAd(adUrl: String?) {
        // 启动下载服务
        val intent = Intent(applicationContext, SplashImageDownloadService::class.java)
        intent.putExtra("imageUrl", adUrl)
        startService(intent)
        // 保存广告图地址
        SpUtils.putString("adUrl", adUrl)
        // 显示广告图
        findViewById<ImageView>(R.id.iv_splash).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_splash_ad_label).visibility = View.VISIBLE
        Glide.with(this).load(adUrl).into(findViewById<ImageView>(R.id.iv_splash))
        showBottomBarAndStartCountdown()
    }

    /**
     * key and kv are stored only when both are non-empty. splash=true continues to the ad request,
     * while false goes straight to MainActivity after the privacy agreement. A null result or an
     * error shows a toast and still opens MainActivity, so the flow never stops on this screen.
     */
    private fun observeParamsKey(splash: Boolean = false) {
        homeViewModel.loadParamsKey().observe(this, Observer { requestState ->
            if (requestState.isSuccess) {
                val response = requestState.data?.response?.result
                if (response != null) {
                    if (!TextUtils.isEmpty(response.key) && !TextUtils.isEmpty(response.kv)) {
                        AppPrefs.key = response.key!!
                        AppPrefs.kv = response.kv!!
                    }
                    if (splash) {
                        observeSplashData()
                    } else {
                        goToMain()
                    }
                } else {
                    SimpleToast.show("网络异常，请检查网络连接后重试")
                    goToMain()
                }
            } else if (requestState.isError) {
                SimpleToast.show("网络异常，请检查网络连接后重试")
                goToMain()
            }
        })
    }

    /**
     * Finishing removes the splash from the back stack. Several paths can reach here.
     */
    private fun goToMain() {
        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
        finish()
    }

    private fun showPrivacyDialog() {
        // The dialog is shown before its window is sized. Width and height are 90% and 80% of the
        // display, so 1080x2340 gives 972x1872. Touching outside does not cancel it.
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_home_page_privacy_agreement, null)
        val dialog = Dialog(this)
        dialog.show()
        val window = dialog.window ?: return
        val layoutParams = window.attributes
        val wm = window.windowManager
        val display = wm.defaultDisplay
        layoutParams?.width = (display.width * 0.9).toInt()
        layoutParams?.height = (display.height * 0.8).toInt()
        layoutParams?.gravity = Gravity.CENTER
        window.attributes = layoutParams
        window.setContentView(dialogView)
        dialog.setCanceledOnTouchOutside(false)
        window.setBackgroundDrawableResource(R.color.translucent)
        val agreement = dialogView.findViewById<TextView>(R.id.tv_protocol)
        val agreementText = "感谢您信任并使用示例软件及相关服务。\n" +
                "我们根据相关法律法规、政策要求及业务实际情况相应更新了《用户协议》与《隐私政策》。\n" +
                "1.在浏览使用时，我们会收集、使用设备标识信息用于推荐。\n" +
                "2.我们会申请位置权限，用于帮助您在使用时推荐所在城市即将开展的车展信息以及车型信息界面中所在城市经销商信息,\n" +
                "3.我们会申请电话权限，读取设备通话状态和识别码，识别收集设备ID，用于完成视频、信息展示、账号登录、安全保障等主要功能，以及用于您在应用内响相关汽车服务提供商直接拨打电话。\n" +
                "我们非常重视您的个人信息和隐私保护，您可以通过《用户协议与隐私政策》详细了解我们如何收集、使用、保护您的个人信息。\n" +
                "在您使用示例软件和相关服务之前，请仔细阅读各项条款。\n" +
                "点击“同意 ”即代表您已阅读并同意更新后的《用户协议与隐私政策》，我们将严格按照经您同意的各项条款使用您的个人信息，以便为您提供更好的服务。"
        linkBothAgreements(this, agreement, agreementText, 46, 52, 53, 58)
        // The close icon and the exit text both finish all activities and end the process. Only
        // agree continues.
        dialogView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismissAndExit(dialog, it)
        }
        dialogView.findViewById<TextView>(R.id.tv_exit).setOnClickListener {
            exitApp(it)
        }
        dialogView.findViewById<TextView>(R.id.tv_agree).setOnClickListener {
            onPrivacyAgreed(dialog, this@SplashActivity, it)
        }
    }


    private fun exitApp(it: View) {
        AppManager.getInstance().finishAllActivities()
        exitProcess(0)
    }

    /**
     * Consent is saved first, so the next launch skips the dialog. The push SDK and the analytics
     * page mode are set up only after consent, and this path opens MainActivity without an ad.
     */
    private fun onPrivacyAgreed(dialog: Dialog, splashActivity: SplashActivity, it: View) {
        AppPrefs.setPrivacyAgreed(true)
        dialog.dismiss()
        observeParamsKey(false)
        PushHelper.initPushSdk(splashActivity)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO)
    }

    private fun dismissAndExit(dialog: Dialog, it: View) {
        AppManager.getInstance().finishAllActivities()
        dialog.dismiss()
        exitProcess(0)
    }

    private fun startSplashFlow() {
        if (!AppPrefs.isPrivacyAgreement) {
            showPrivacyDialog()
        } else {
            // Key values are requested first, and the ad request follows only after they succeed.
            observeParamsKey(true)
            // Read once here. An empty value makes image clicks do nothing.
            val adLinkUrl: String? = SpUtils.getString("splashAdLinkUrl")
            // A click stops the countdown, sends tracking when a description exists, opens
            // SplashWebActivity with the link and finishes.
            findViewById<ImageView>(R.id.iv_splash).setOnClickListener {
                if (TextUtils.isEmpty(adLinkUrl)) return@setOnClickListener
                disposeCountdown()
                if (adDescription.length > 0) {
                    homeContentViewModel.trackAdClick(adDescription)
                }
                startActivity(Intent(this@SplashActivity, SplashWebActivity::class.java).putExtra("url", adLinkUrl))
                finish()
            }
            enlargeSkipTouchArea()
            findViewById<TextView>(R.id.tv_skip).setOnClickListener {
                // Disposing before goToMain stops the interval from opening MainActivity a second
                // time.
                disposeCountdown()
                goToMain()
            }
        }
    }

    /**
     * interval emits 0, 1, 2 and so on, one per second, with the first value after one second.
     * With countdownSeconds 3 the button shows 3, then 3, 2 and 1 on ticks 0 to 2, and tick 3
     * reaches 0 and opens MainActivity, about four seconds in all.
     */
    fun showBottomBarAndStartCountdown() {
        findViewById<ConstraintLayout>(R.id.cl_bottom_logo).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_skip).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_skip).text = "$countdownSeconds" + "跳过"
        countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { seconds ->
                val remaining = countdownSeconds - seconds
                if (remaining <= 0) {
                    disposeCountdown()
                    goToMain()
                } else {
                    findViewById<TextView>(R.id.tv_skip).text = "$remaining" + "跳过"
                }
            }
    }

    fun disposeCountdown() {
        // Does nothing when no countdown has started.
        countdownDisposable?.dispose()
    }

    override fun onDestroy() {
        // Stops the interval so it no longer touches views or starts activities once the activity
        // is destroyed.
        disposeCountdown()
        super.onDestroy()
    }
}
