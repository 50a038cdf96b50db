/*
 * Shows an auction detail web page, chosen by an auctionId extra, inside a WebView and bridges
 * that page to native screens. onCreate builds and loads the page address; the WebViewClient
 * records each starting URL in pageUrl, and on each finished page asks the page's script for share
 * info and pushes the stored phone number. Page script calls back through the methods exposed as
 * "android" to set the title, read or write the stored token, supply share data, or open coupon,
 * wallet, login or mini program screens. shareData is shared by those script calls, the
 * evaluateJavascript callbacks and shareWeb, which reads it when opening the share panel.
 */
package com.misaza.app.web_container

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.misaza.app.R
import com.misaza.app.config.AppPrefs
import com.misaza.app.login.LoginActivity
import com.misaza.app.my.TicketDetailActivity
import com.misaza.app.ui.my.WalletActivity
import com.misaza.app.ui.web.BaseWebActivity
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import kotlinx.android.synthetic.main.activity_special_car_details_web.*

class SpecialCaDetailsWebActivity : BaseWebActivity() {

    // Read from the "auctionId" extra in onCreate, falling back to 0 when the extra is absent.
    private var auctionId = 0
    // Null keeps the share button hidden; filled by parseShareData, fetchAndShare, initShare or
    // toShare and read by shareWeb.
    private var shareData: ShareData? = null
    // Full address loaded in onCreate, also used by isAppPage as the reference the current page is
    // compared against.
    private var url = ""

    // Written on the main thread in onPageStarted but read by bridge methods on the WebView's
    // script thread, so @Volatile makes the latest write visible there.
    @Volatile
    private var pageUrl: String? = null

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        wv_container.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(false)
            loadsImagesAutomatically = true
            domStorageEnabled = true
            databaseEnabled = true
            // 允许HTTPS页面加载HTTP资源
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Compatibility mode lets an HTTPS page load some HTTP sub-resources instead of
                // blocking them all.
                setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
            }
            //缓存模式如下：
            //LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
            //LOAD_DEFAULT: 根据cache-control决定是否从网络上取数据。
            //LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
            //LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
            cacheMode = WebSettings.LOAD_NO_CACHE
            domStorageEnabled = true
            databaseEnabled = true
        }
        wv_container.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                // Set before super so token checks already judge the page now loading, including
                // each redirect target.
                pageUrl = url
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Runs on every finished load, so share info and the phone number are resent after
                // each navigation, once the page's functions exist.
                refreshShareInfo()
                sendPhoneToWeb()
                //获取标题
                val title = view.title
                if (!TextUtils.isEmpty(title)) {
                    if (!view.url!!.contains(title!!)) {
                        tv_web_title.text = title
                    }
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                // A null URL returns false so the WebView handles it by itself.
                url ?: return false
                try {
                    // These schemes go to whatever installed app handles them; returning true
                    // stops the WebView from loading them.
                    if (url.startsWith("weixin://") //微信
                        || url.startsWith("alipays://") //支付宝
                        || url.startsWith("bytedance://") //抖音
                        || url.startsWith("tbopen://") // 淘宝
                        || url.startsWith("taobao://")
                        || url.startsWith("tmall://")
                        || url.startsWith("tel:") // 拨号
                    ) {
                        //以下固定写法
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url)
                        )
                        startActivity(intent)
                        return true
                    }
                } catch (e: Exception) { //防止crash (如果手机上没有支付宝或微信等)
                    // startActivity throws when no app handles the scheme; returning false then
                    // leaves the URL to the WebView.
                    return false
                }
                // Every other URL is loaded in this same WebView rather than an external browser.
                view.loadUrl(url)
                return true
            }
        }
        wv_container.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                if (web_progress != null) {
                    // At 100 the bar is hidden; any lower value shows it at that level, e.g. 40
                    // draws the bar at 40.
                    if (progress == 100) {
                        if (web_progress.visibility == View.VISIBLE) {
                            web_progress.visibility = View.INVISIBLE
                        }
                    } else {
                        web_progress.visibility = View.VISIBLE
                        web_progress.progress = progress
                    }
                }
                super.onProgressChanged(view, progress)
            }

            // Same title rule as onPageFinished, but a null URL leaves the header unchanged.
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                if (!TextUtils.isEmpty(title)) {
                    val url = view.url
                    if (url != null && !url.contains(title)) {
                        tv_web_title.text = title
                    }
                }
            }
        }

        // 开启WebView远程调试
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging is on only when the app is built with the debuggable flag.
            WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        }
        // Makes every @JavascriptInterface method of this activity callable from page script as
        // window.android.
        wv_container.addJavascriptInterface(this, "android");
    }

    private fun refreshShareInfo() {
        // The callback receives the JSON-encoded return value on the main thread; a function
        // returning nothing gives "null", which parseShareData turns into a hidden button.
        wv_container.evaluateJavascript("misazaAppGetShareInfo()") {
            com.blankj.ALog.d(it)
            if (!TextUtils.isEmpty(it)) parseShareData(it)
        }

    }

    // On a syntax error the assignment is skipped, so shareData and the button keep whatever the
    // previous call left.
    private fun parseShareData(data: String) {
        val gson = Gson()
        try {
            shareData = gson.fromJson(data, ShareData::class.java)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
        if (shareData == null) updateShareButton(true) else updateShareButton(false)
    }

    private fun updateShareButton(hidden: Boolean) {
        if (hidden) {
            iv_web_share.visibility = View.GONE
        } else iv_web_share.visibility = View.VISIBLE
    }

    // Unlike parseShareData, a parse failure here clears shareData; the panel opens only when
    // parsing produced an object.
    private fun fetchAndShare() {
        wv_container.evaluateJavascript("misazaAppGetShareInfo()") {
            val gson = Gson()
            shareData = try {
                gson.fromJson(it, ShareData::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
            if (shareData == null) updateShareButton(true) else updateShareButton(false)
            if (shareData != null) runOnUiThread {
                shareWeb()
            }
        }
    }

    private fun bindClickListeners() {
        //返回
        iv_web_back.setOnClickListener { finish() }
        //分享
        iv_web_share.setOnClickListener { fetchAndShare() }
    }

    // The phone is placed inside double quotes of a javascript: URL, which runs the function in
    // the current page rather than navigating.
    private fun sendPhoneToWeb() {
        val phone = AppPrefs.getPhoneNo()
        if (!TextUtils.isEmpty(phone)) {
            var url = "javascript:misazaAppGetTelPhone(\"$phone\")"
            wv_container.loadUrl(url)
        }

    }

    // Reads shareData at call time, so null fields reach the share objects as null; the panel
    // offers WeChat chats and Moments and toasts on success or error.
    private fun shareWeb() {
        val shareListener = object : UMShareListener {
            override fun onCancel(platform: SHARE_MEDIA) {
            }

            override fun onResult(platform: SHARE_MEDIA) {
                showToast("分享成功")
            }

            override fun onError(platform: SHARE_MEDIA, t: Throwable) {
                showToast("分享失败")
            }

            override fun onStart(platform: SHARE_MEDIA) {
            }
        }
        val umImage = UMImage(this, shareData?.pic)
        val web = UMWeb(shareData?.link)
        web.title = shareData?.title
        web.setThumb(umImage)
        web.description = shareData?.content
        ShareAction(this)
            .withMedia(web)
            .setDisplayList(
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE
            )
            .setCallback(shareListener)
            .open()
    }

    // Bridge methods run on the WebView's script thread, so view changes go through runOnUiThread.
    @JavascriptInterface
    fun sendtoMoblieTitle(title: String) {
        if (!TextUtils.isEmpty(title)) {
            runOnUiThread {
                tv_web_title.text = title;
            }
        }
    }

    // Returns an empty string unless the current page passes isAppPage; otherwise returns the
    // stored token.
    @JavascriptInterface
    fun getToken(): String {
        com.blankj.ALog.d(" web js 调用 getToken 了")
        if (!isAppPage(pageUrl)) {
            return ""
        }
        return AppPrefs.getToken()
    }

    // Calls from pages failing isAppPage are ignored and the stored token stays unchanged.
    @JavascriptInterface
    fun setToken(token: String) {
        if (!isAppPage(pageUrl)) {
            return
        }
        AppPrefs.setToken(token)
    }

    private fun isAppPage(current: String?): Boolean = isSameSite(current, url)

    // Only stores the data and reveals the button; activityName becomes the description, and
    // sharing waits for a tap or toShare.
    @JavascriptInterface
    fun initShare(activityName: String, title: String, imgUrl: String, url: String) {
        com.blankj.ALog.d(" web js 调用 initshare 了")
        shareData = ShareData().apply {
            pic = imgUrl
            content = activityName
            link = url
            this.title = title
        }
        // JS接口运行在非UI线程，切回主线程更新视图
        runOnUiThread {
            iv_web_share.visibility = View.VISIBLE
        }
    }

    // Same field mapping as initShare but opens the share panel at once.
    @JavascriptInterface
    fun toShare(activityName: String, title: String, imgUrl: String, url: String) {
        com.blankj.ALog.d(" web js 调用 toShare 了")
        shareData = ShareData().apply {
            pic = imgUrl
            content = activityName
            link = url
            this.title = title
        }
        runOnUiThread {
            shareWeb()
        }
    }

    // Without a stored token the login screen opens; otherwise id must be numeric, since toInt
    // throws on text such as "12a".
    @JavascriptInterface
    fun toCouponDetails(id: String) {
        if (TextUtils.isEmpty(AppPrefs.getToken())) {
            startActivity(Intent(this, LoginActivity::class.java))
        } else {
            Intent(this, TicketDetailActivity::class.java)
                .run {
                    putExtra("ticketId", id.toInt())
                    startActivity(this)
                }
        }

    }

    @JavascriptInterface
    fun toWithdrawal() {
        if (TextUtils.isEmpty(AppPrefs.getToken())) {
            startActivity(Intent(this, LoginActivity::class.java))
        } else {
            startActivity(Intent(this, WalletActivity::class.java))
        }
    }

    // Builds a WeChat mini program request whose path carries both ids, e.g. cbId "5" and
    // periodsId "3" give "pages/inviteFriends/index?brandId=5&periodsId=3".
    @JavascriptInterface
    fun openMiniProgramLead(cbId: String, periodsId: String) {
        val api = WXAPIFactory.createWXAPI(
            this,
            "YOUR_WX_APP_ID"
        )
        WXLaunchMiniProgram.Req()
            .apply {
                userName = "YOUR_MINI_PROGRAM_ID"
                path = "pages/inviteFriends/index?brandId=$cbId&periodsId=$periodsId"
                miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW // 正常状态为MINIPTOGRAM_TYPE_RELEASE
                api.sendReq(this)
            }
    }

    // Back first walks the WebView history and leaves the activity only when there is none.
    override fun onBackPressed() {
        if (wv_container.canGoBack()) {
            wv_container.goBack()
        } else {
            super.onBackPressed()
        }
    }

    // At the start of history the back key sets RESULT_OK, finishes and consumes the event;
    // otherwise default handling goes on to onBackPressed.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && !wv_container.canGoBack()) {
            setResult(Activity.RESULT_OK)
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_special_car_details_web)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // Must run after setContentView, which provides wv_container, and before loadUrl so the
        // first load uses these settings and clients.
        initWebView()

        auctionId = intent.getIntExtra("auctionId", 0)
        // E.g. auctionId 7 gives "...info?auctionId=7", which already contains "?", so
        // "&source=24" is appended.
        url = "https://m.carsite.example/biddingcar/info?auctionId=$auctionId";
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("?")) {
                url += "&source=24";
            } else {
                url += "?source=24";
            }
            wv_container.loadUrl(url);
        }
        // 绑定事件监听
        bindClickListeners()
    }

    // createIntent writes the same "auctionId" extra that onCreate reads.
    companion object {
        @JvmStatic
        fun createIntent(context: Context, auctionId: Int) =
            Intent(context, SpecialCaDetailsWebActivity::class.java).putExtra("auctionId", auctionId)
    }
}
