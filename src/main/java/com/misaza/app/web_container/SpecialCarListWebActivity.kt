/*
 * Shows a car list page for one periodsId inside a WebView and connects that page to native
 * features. onCreate builds the page address from the periodsId extra, appends a source=24
 * parameter and loads it. After each page finishes loading, the activity asks the page's
 * misazaAppGetShareInfo() for share data and pushes the stored phone number into
 * misazaAppGetTelPhone. Page scripts call the methods exposed under the name "android" to read or
 * store the token, set the title, share, open a mini program, or open the coupon, wallet or login
 * screens. shareData is written by those script calls and by JSON returned from the page, and
 * shareContent reads it when the share sheet opens.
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
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.misaza.app.R
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.misaza.app.config.AppPrefs
import com.misaza.app.login.LoginActivity
import com.misaza.app.my.TicketDetailActivity
import com.misaza.app.ui.base.BaseActivityKt
import com.misaza.app.ui.my.WalletActivity
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class SpecialCarListWebActivity : BaseActivityKt() {

    /**
     * Empty until onCreate builds it. isAppPage compares the current page URL against this start
     * address.
     */
    private var url: String = ""
    /**
     * Null until a script call or page JSON fills it. shareContent reads it with safe calls, so a
     * null value gives a share with null title, link and image.
     */
    private var shareData: ShareData? = null
    private var periodsId = 0

    @Volatile
    private var pageUrl: String? = null

    companion object {
        /**
         * The extra key set here must match the key onCreate reads back.
         */
        @JvmStatic
        fun createIntent(context: Context, periodsId: Int): Intent {
            val intent = Intent(context, SpecialCarListWebActivity::class.java)
            intent.putExtra("periodsId", periodsId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_special_car_list_web)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // Settings, clients and the script bridge are set up before the first loadUrl, so they
        // apply to the first page.
        initWebView()
        // A missing extra gives 0, and the URL is still built with periodsId=0.
        periodsId = intent.getIntExtra("periodsId", 0)
        url = "https://m.carlist.example/biddingcar/list?periodsId=$periodsId"
        // url is never empty here and already contains "?", so the & branch runs. For example,
        // periodsId 7 gives .../biddingcar/list?periodsId=7&source=24.
        if (!TextUtils.isEmpty(url)) {
            url = if (url.contains("?")) {
                "$url&source=24"
            } else {
                "$url?source=24"
            }
            findViewById<WebView>(R.id.wv_container).loadUrl(url)
        }
        bindClickListeners()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val webView = findViewById<WebView>(R.id.wv_container)
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(false)
        settings.loadsImagesAutomatically = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load some http subresources, such as images, instead of blocking
            // them all.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // Every load comes from the network and skips the HTTP cache.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                // Records the page that is loading so that the token bridge methods can check it
                // later.
                pageUrl = url
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Runs after every finished load, including links followed inside the WebView, so
                // share info is queried and the phone number is sent again each time.
                onPageLoaded()
                onPageLoadedPhone()

                // Only show the page title when it is not just part of the url
                val title = view.title
                if (!TextUtils.isEmpty(title)) {
                    // The !! throws if the WebView reports no URL at this point.
                    if (!view.url!!.contains(title!!)) {
                        setTitleText(title)
                    }
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                if (url == null) return false
                try {
                    // App schemes and tel: links go to the system through ACTION_VIEW. If no
                    // installed app handles them, startActivity throws, the catch returns false,
                    // and the WebView handles the URL itself.
                    if (url.startsWith("weixin://") || url.startsWith("alipays://")
                        || url.startsWith("bytedance://") || url.startsWith("tbopen://") || url.startsWith(
                            "taobao://"
                        ) || url.startsWith("tmall://")
                        || url.startsWith("tel:")
                    ) {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url)
                        )
                        startActivity(intent)
                        return true
                    }
                } catch (e: Exception) {
                    return false
                }
                // Any other URL loads in this same WebView, which keeps navigation inside the
                // activity and its back history.
                view.loadUrl(url)
                return true
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (findViewById<ProgressBar>(R.id.web_progress) != null) {
                    // At 100 the bar is hidden. Any other value shows the bar and sets its
                    // progress.
                    if (newProgress == 100) {
                        if (findViewById<ProgressBar>(R.id.web_progress).visibility == View.VISIBLE) {
                            findViewById<ProgressBar>(R.id.web_progress).visibility =
                                View.INVISIBLE
                        }
                    } else {
                        findViewById<ProgressBar>(R.id.web_progress).visibility = View.VISIBLE
                        findViewById<ProgressBar>(R.id.web_progress).progress = newProgress
                    }
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                if (!TextUtils.isEmpty(title)) {
                    // This follows the same rule as onPageFinished. A title that is a substring of
                    // the current URL, such as the bare host, is not shown.
                    if (!view.url!!.contains(title)) {
                        setTitleText(title)
                    }
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Chrome remote debugging is turned on only when the app is built as debuggable.
            WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        }
        // Every @JavascriptInterface method of this activity becomes window.android for each page
        // loaded in this WebView, whatever its origin.
        webView.addJavascriptInterface(this, "android")
    }

    @JavascriptInterface
    fun toShare(
        activityName: String,
        title: String,
        imgUrl: String,
        url: String
    ) {
        com.blankj.ALog.d(" web js 调用 toShare 了")
        // The arguments map to the share fields, with activityName as the description. The share
        // sheet must open on the UI thread because bridge calls arrive on a background thread.
        shareData = ShareData()
        shareData?.pic = imgUrl
        shareData?.content = activityName
        shareData?.link = url
        shareData?.title = title
        runOnUiThread {
            shareContent()
        }
    }

    @JavascriptInterface
    fun initShare(
        activityName: String,
        title: String,
        imgUrl: String,
        url: String
    ) {
        com.blankj.ALog.d(" web js 调用 initshare 了")
        // Stores the same fields as toShare but only shows the share icon. Tapping the icon later
        // queries the page again and replaces this data.
        shareData = ShareData()
        shareData?.pic = imgUrl
        shareData?.content = activityName
        shareData?.link = url
        shareData?.title = title
        runOnUiThread {
            updateShareVisibility(false)
        }
    }

    @JavascriptInterface
    fun getToken(): String {
        com.blankj.ALog.d(" web js 调用 getToken 了")
        // Returns an empty string instead of the stored token when the page recorded at start
        // fails the isAppPage check.
        if (!isAppPage(pageUrl)) {
            return ""
        }
        return AppPrefs.getToken()
    }

    @JavascriptInterface
    fun setToken(token: String) {
        // Pages that fail the same check cannot overwrite the stored token.
        if (!isAppPage(pageUrl)) {
            return
        }
        AppPrefs.setToken(token)
    }

    /**
     * Compares a page URL with the start URL built in onCreate, using isSameSite.
     */
    private fun isAppPage(current: String?): Boolean = isSameSite(current, url)

    @JavascriptInterface
    fun sendtoMoblieTitle(title: String) {
        if (!TextUtils.isEmpty(title)) {
            runOnUiThread {
                setTitleText(title)
            }
        }
    }

    @JavascriptInterface
    fun openMiniProgramLead(cbId: String, periodsId: String) {
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID" // 填小程序原始id
        // Opens the inviteFriends page, passing both arguments into its query string.
        req.path = "pages/inviteFriends/index?brandId=$cbId&periodsId=$periodsId" //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW // 0-正式版，1-开发版，2-预览版
        api.sendReq(req)
    }

    @JavascriptInterface
    fun toCouponDetails(id: String) {
        // An empty token sends the user to login instead of the coupon screen.
        if (TextUtils.isEmpty(AppPrefs.getToken())) {
            startActivity(Intent(this, LoginActivity::class.java))
            return
        }
        val intent = Intent(this, TicketDetailActivity::class.java)
        // toInt() throws NumberFormatException if the page passes a non-numeric id.
        intent.putExtra("ticketId", id.toInt())
        startActivity(intent)
    }

    @JavascriptInterface
    fun toWithdrawal() {
        if (TextUtils.isEmpty(AppPrefs.getToken())) {
            startActivity(Intent(this, LoginActivity::class.java))
        } else {
            startActivity(Intent(this, WalletActivity::class.java))
        }
    }

    override fun onBackPressed() {
        // The hardware back key first steps back through web history. The on-screen back icon
        // calls finish directly.
        if (findViewById<WebView>(R.id.wv_container).canGoBack()) {
            findViewById<WebView>(R.id.wv_container).goBack()
        } else
            super.onBackPressed()
    }

    private fun onShareInfoReceived(shareInfo: String?) {
        com.blankj.ALog.d(shareInfo)
        // An empty result from the page is ignored, and shareData keeps its previous value.
        if (!TextUtils.isEmpty(shareInfo)) {
            parseShareData(shareInfo!!)
        }
    }

    private fun triggerShareInfo() {
        // evaluateJavascript passes the function's return value as JSON text. If the function
        // returns nothing, the callback receives the string "null".
        findViewById<WebView>(R.id.wv_container).evaluateJavascript("misazaAppGetShareInfo()") {
            handleShareInfo(it)
        }
    }

    private fun updateShareVisibility(hidden: Boolean) {
        if (hidden) {
            findViewById<ImageView>(R.id.iv_web_share).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.iv_web_share).visibility = View.VISIBLE
        }
    }

    private fun handleShareInfo(params: String?) {
        try {
            // Gson parses "null" to a null object, so a page with no share info hides the icon.
            // runShare still opens the share sheet with empty fields.
            shareData = Gson().fromJson(params, ShareData::class.java)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            return
        }
        updateShareVisibility(shareData == null)
        runOnUiThread {
            runShare()
        }
    }

    private fun runShare() {
        shareContent()
    }

    private fun setTitleText(text: String) {
        findViewById<TextView>(R.id.tv_web_title).text = text
    }

    private fun parseShareData(json: String) {
        val gson = Gson()
        try {
            shareData = gson.fromJson(json, ShareData::class.java)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
        updateShareVisibility(shareData == null)
    }

    private fun bindClickListeners() {
        findViewById<ImageView>(R.id.iv_web_back).setOnClickListener { onBackClick(it) }
        findViewById<ImageView>(R.id.iv_web_share).setOnClickListener { onShareClick(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onShareClick(view: View) {
        // Each tap queries the page again instead of sharing the stored shareData directly.
        triggerShareInfo()
    }

    private fun sendPhoneNumber() {
        val phoneNo = AppPrefs.getPhoneNo()
        // The phone number is sent only while the current page passes the isAppPage check.
        if (!isAppPage(findViewById<WebView>(R.id.wv_container).url)) {
            return
        }
        if (!TextUtils.isEmpty(phoneNo)) {
            // The number is embedded as a quoted string. For example, 12345 runs
            // misazaAppGetTelPhone("12345") in the page.
            val url = "javascript:misazaAppGetTelPhone(\"$phoneNo\")"
            findViewById<WebView>(R.id.wv_container).loadUrl(url)
        }
    }

    private fun onPageLoaded() {
        loadShareInfo()
    }

    private fun onPageLoadedPhone() {
        sendPhoneNumber()
    }

    private fun shareContent() {
        // Shows a toast on success or failure. Start and cancel events are ignored.
        val umShareListener: UMShareListener = object : UMShareListener {
            override fun onStart(share_media: SHARE_MEDIA) {}
            override fun onResult(share_media: SHARE_MEDIA) {
                showToast("分享成功")
            }

            override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                showToast("分享失败")
            }

            override fun onCancel(share_media: SHARE_MEDIA) {
            }
        }
        val image = UMImage(this, shareData?.pic)
        val web = UMWeb(shareData?.link)
        web.setTitle(shareData?.title) //标题
        web.setThumb(image) //缩略图
        web.setDescription(shareData?.content) //描述
        // The share sheet offers only the WeChat chat and WeChat Moments targets.
        ShareAction(this).withMedia(web)
            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
            .setCallback(umShareListener).open()
    }

    private fun loadShareInfo() {
        // Unlike the share-button path, this only updates shareData and the icon and does not open
        // the share sheet.
        findViewById<WebView>(R.id.wv_container).evaluateJavascript("misazaAppGetShareInfo()") {
            onShareInfoReceived(it)
        }
    }
}
