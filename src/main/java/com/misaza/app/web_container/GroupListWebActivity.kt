/*
 * Hosts a remote group-buying page in a WebView and links it to the app's login state, sharing and
 * native screens. onCreate builds the start URL from the stored token and a city and period id,
 * and loads it. Each finished page is asked for share info that toggles the share button, and is
 * sent the stored phone number. Page scripts reach the app through the methods this activity
 * exposes under the name "android", and those methods run off the UI thread. Share data is set by
 * those calls or by script results, and the share sheet reads it.
 */
package com.misaza.app.web_container

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.misaza.app.R
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.misaza.app.login.LoginActivity
import com.misaza.app.my.TicketDetailActivity
import com.misaza.app.ui.my.WalletActivity
import com.misaza.app.ui.web.BaseWebActivity
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.misaza.app.config.AppPrefs
import kotlinx.android.synthetic.main.activity_group_list_web.*
import kotlin.jvm.JvmStatic

class GroupListWebActivity : BaseWebActivity() {

    /**
     * Start URL with query parameters. Also the reference that isAppPage compares the current page
     * against before the token is read or written.
     */
    private var currentUrl: String = ""
    /**
     * Written by script-result callbacks and bridge methods, and read by showShareSheet. Null
     * hides the share button.
     */
    private var shareData: ShareData? = null
    /**
     * -1 means the intent carried no value for this extra.
     */
    private var cityId: Int = -1
    private var periodsId: Int = -1

    /**
     * Written on the UI thread in onPageStarted and read by bridge methods on the WebView's
     * background thread, so writes must be visible across threads.
     */
    @Volatile
    private var pageUrl: String? = null


    companion object {
        /**
         * @param cityId 城市信息
         */
        @JvmStatic
        fun newIntent(context: Context, periodsId: Int, cityId: Int): Intent {
            // onCreate reads these extras. If periodsId is -1, cityId is ignored and the stored
            // city is used.
            return Intent(context, GroupListWebActivity::class.java).apply {
                putExtra("periodsId", periodsId)
                putExtra("cityId", cityId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_list_web)
        QMUIStatusBarHelper.setStatusBarLightMode(this)

        initWebView()
        periodsId = intent.getIntExtra("periodsId", -1)
        cityId = intent.getIntExtra("cityId", -1)

        // Example: periodsId 5 and cityId 2 give "...&cityId=2&periodsId=5". With periodsId -1 the
        // URL has no periodsId and takes its city from preferences.
        if (periodsId == -1) {
            currentUrl = "https://m.misaza.com/pintuan/mine?token=${AppPrefs.getToken()}&cityId=${AppPrefs.getCityId()}"
        } else {
            currentUrl = "https://m.misaza.com/pintuan/mine?token=${AppPrefs.getToken()}&cityId=$cityId&periodsId=$periodsId"
        }

        if (!TextUtils.isEmpty(currentUrl)) {
            // The built URL already contains "?", so the first branch applies and "&source=24" is
            // appended.
            currentUrl = if (currentUrl.contains("?")) "$currentUrl&source=24"
            else currentUrl + "?source=" + 24
            wv_container.loadUrl(currentUrl)
        }
        bindClickListeners()
    }

    private fun bindClickListeners() {
        iv_web_back.setOnClickListener { finish() }

        iv_web_share.setOnClickListener { requestShareInfoAndShare() }

        tv_web_right.setOnClickListener { openStrategyPage() }
    }

    private fun requestShareInfoAndShare() {
        // The callback receives the script's return value as JSON text. A function that returns
        // nothing yields "null", which Gson maps to null, so the button is hidden and no sheet
        // opens.
        wv_container.evaluateJavascript("misazaAppGetShareInfo()") { value ->
            shareData = try {
                Gson().fromJson<ShareData>(value, ShareData::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
            setShareButtonHidden(shareData == null)
            if (shareData != null) runOnUiThread { showShareSheet() }
        }
    }


    private fun setShareButtonHidden(hidden: Boolean) {
        if (hidden) {
            iv_web_share.visibility = View.GONE
        } else {
            iv_web_share.visibility = View.VISIBLE
        }
    }

    /**
     * Runs on every finished page and only updates shareData and the button. Unlike
     * requestShareInfoAndShare, it never opens the share sheet.
     */
    private fun fetchShareInfo() {
        wv_container.evaluateJavascript("misazaAppGetShareInfo()") { value ->
            handleShareInfoResult(value)
        }
    }

    private fun handleShareInfoResult(value: String?) {
        com.blankj.ALog.d(value)
        // An empty result leaves shareData and the button as they were.
        TextUtils.isEmpty(value).not().let { useful ->
            if (useful) {
                parseShareData(value)
            }
        }
    }

    private fun openStrategyPage() {
        val intent = Intent(this@GroupListWebActivity, WebActivity::class.java)
        intent.putExtra("url", "https://m.misaza.com/pintuan/strategy")
        startActivity(intent)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        wv_container.getSettings().apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(false)
            setLoadsImagesAutomatically(true)
            domStorageEnabled = true
            databaseEnabled = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }

            // Every load goes to the network instead of the HTTP cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            domStorageEnabled = true
            databaseEnabled = true
        }

        wv_container.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                // Recorded so that getToken and setToken check the page now loading, not the start
                // URL.
                pageUrl = url
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // The page's scripts exist only after it finishes loading, so both script calls
                // are made here.
                fetchShareInfo()

                //把手机号传给页面
                sendPhoneToWeb()

                val pageTitle = view.title
                // The title is shown only when the URL does not contain it. A page with no title
                // often reports its URL as the title, and that case is skipped.
                if (!TextUtils.isEmpty(pageTitle)) {
                    val viewUrl = view.url
                    if (viewUrl != null && !viewUrl.contains(pageTitle!!)) {
                        tv_web_title.text = pageTitle
                    }
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                if (url == null) return false
                try {
                    // These app schemes cannot load in a WebView, so they are handed to whichever
                    // installed app handles them, and the WebView does not navigate.
                    if (url.startsWith("weixin://") //微信
                            || url.startsWith("alipays://") //支付宝
                            || url.startsWith("bytedance://") //字节跳动
                            || url.startsWith("tbopen://")//淘宝
                            || url.startsWith("taobao://")//淘宝
                            || url.startsWith("tmall://")//天猫
                    ) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                        return true
                    }

                    if (url.startsWith("tel:")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                        return true
                    }
                } catch (e: Exception) {
                    return false
                }

                //其余url在当前WebView中加载
                view.loadUrl(url)
                return true
            }
        }

        wv_container.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (web_progress != null) {
                    // The bar is hidden at 100 and otherwise shown with the current value.
                    if (newProgress == 100) {
                        if (web_progress.visibility == View.VISIBLE) {
                            web_progress.visibility = View.INVISIBLE
                        }
                    } else {
                        web_progress.visibility = View.VISIBLE
                        web_progress.progress = newProgress
                    }
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                if (!TextUtils.isEmpty(title)) {
                    val viewUrl = view.url
                    if (viewUrl != null && !viewUrl.contains(title)) {
                        tv_web_title.text = title
                    }
                }
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote inspection of the page is allowed only in builds marked debuggable.
            WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        }
        // Exposes every @JavascriptInterface method of this activity to page scripts as
        // window.android.
        wv_container.addJavascriptInterface(this, "android")
    }

    private fun parseShareData(value: String?) {
        val gson = Gson()
        try {
            // On a syntax error shareData keeps its earlier value, so the button reflects that
            // older state.
            shareData = gson.fromJson<ShareData>(value, ShareData::class.java)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
        setShareButtonHidden(shareData == null)
    }

    override fun onBackPressed() {
        // Back steps through the page history first and closes the activity only when there is
        // none.
        if (wv_container.canGoBack()) {
            wv_container.goBack()
        } else {
            super.onBackPressed()
        }
    }

    private fun sendPhoneToWeb() {
        val phoneNo = AppPrefs.getPhoneNo()
        if (TextUtils.isEmpty(phoneNo).not()) {
            // Calls the page's function with the number as a quoted string argument. This only
            // works once the page has loaded.
            val webPhone = "javascript:misazaAppGetTelPhone(\"$phoneNo\")"
            wv_container.loadUrl(webPhone)
        }
    }

    /**
     * Fields missing from shareData are passed on as null. The sheet offers two WeChat targets,
     * and a toast reports success or failure.
     */
    private fun showShareSheet() {
        val listener = object : UMShareListener {
            override fun onStart(share_media: SHARE_MEDIA) {}

            override fun onResult(share_media: SHARE_MEDIA) {
                showToast("分享成功")
            }

            override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                showToast("分享失败")
            }

            override fun onCancel(share_media: SHARE_MEDIA) {}
        }
        val umImage = UMImage(this@GroupListWebActivity, shareData?.pic)
        val web = UMWeb(shareData?.link)
        web.title = shareData?.title
        web.setThumb(umImage)
        web.description = shareData?.content
        ShareAction(this@GroupListWebActivity).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(listener).open()
    }

    /**
     * 内嵌网页调用app的分享
     */
    @JavascriptInterface
    fun toShare(activityName: String, title: String, imgUrl: String, url: String) {
        com.blankj.ALog.d(" web js 调用 toShare 了")
        shareData = ShareData()
        shareData!!.pic = imgUrl
        shareData!!.content = activityName
        shareData!!.link = url
        shareData!!.title = title
        runOnUiThread { showShareSheet() }
    }

    //上面分享按钮初始化分享
    @JavascriptInterface
    fun initShare(activityName: String, title: String, imgUrl: String, url: String) {
        com.blankj.ALog.d(" web js 调用 initshare 了")
        shareData = ShareData()
        shareData!!.pic = imgUrl
        shareData!!.content = activityName
        shareData!!.link = url
        shareData!!.title = title
        runOnUiThread { iv_web_share.visibility = View.VISIBLE }
    }


    /**
     * h5请求判断是否登录
     */
    @JavascriptInterface
    fun getToken(): String {
        com.blankj.ALog.d(" web js 调用 getToken 了")
        if (!isAppPage(pageUrl)) {
            return ""
        }
        return AppPrefs.getToken()
    }

    /**
     * H5登录后将登录TOKEN传给app
     *
     * @param token token
     */
    @JavascriptInterface
    fun setToken(token: String) {
        // Ignored unless the page now loading passes isAppPage. Otherwise the page's token
        // overwrites the stored one.
        if (!isAppPage(pageUrl)) {
            return
        }
        AppPrefs.setToken(token)
    }

    /**
     * Delegates to isSameSite from the base class, using the last started URL and the start URL.
     */
    private fun isAppPage(current: String?): Boolean = isSameSite(current, currentUrl)

    /**
     * 设置标题
     */
    @JavascriptInterface
    fun sendtoMoblieTitle(title: String) {
        // Empty titles are ignored. The text view is updated on the UI thread because this runs on
        // the bridge thread.
        if (!TextUtils.isEmpty(title)) {
            runOnUiThread { tv_web_title.text = title }
        }
    }

    /**
     * H5 调整到提现页面
     */
    @JavascriptInterface
    fun toWithdrawal() {
        // With no stored token, the login screen opens instead of the wallet.
        if (TextUtils.isEmpty(AppPrefs.getToken())) {
            startActivity(Intent(this, LoginActivity::class.java))
        } else {
            startActivity(Intent(this, WalletActivity::class.java))
        }
    }

    /**
     * H5 跳转正式券详情页面
     */
    @JavascriptInterface
    fun toCouponDetails(id: String) {
        if (TextUtils.isEmpty(AppPrefs.getToken())) {
            startActivity(Intent(this, LoginActivity::class.java))
        } else {
            val intent = Intent(this, TicketDetailActivity::class.java)
            // The id comes from the page as a string and is passed on as the Int extra "ticketId".
            intent.putExtra("ticketId", Integer.parseInt(id))
            startActivity(intent)
        }
    }

    /**
     * H5 开启小程序
     */
    @JavascriptInterface
    fun openMiniProgramLead(cbId: String, periodsId: String) {
        // Builds a mini-program launch request whose path carries cbId as brandId, along with
        // periodsId, and targets the preview build of the mini program.
        val api: IWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"
        req.path = "pages/inviteFriends/index?brandId=$cbId&periodsId=$periodsId"
        // 体验版
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW
        api.sendReq(req)
    }

}
