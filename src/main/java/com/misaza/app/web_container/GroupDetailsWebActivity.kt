/*
 * Hosts a group-buy details page in a WebView and bridges it to the app. onCreate builds the start
 * URL from intent extras and the stored city id and token, then loads it. Each finished page
 * triggers a JavaScript call for share info, which shows or hides the share button, and pushes the
 * stored phone number into the page. Page scripts can read the login token through the "android"
 * interface, but only while the current URL counts as the same site as the start URL. The token
 * bridge runs off the UI thread, so the URL it checks is kept in a volatile field.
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
import android.widget.ProgressBar

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.misaza.app.R
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.misaza.app.config.AppPrefs
import com.misaza.app.ui.web.BaseWebActivity
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import kotlinx.android.synthetic.main.activity_group_details_web.*

/**
 * 网页(拼团详情网页)
 */
class GroupDetailsWebActivity : BaseWebActivity() {
    // brandId and periodsId come from intent extras and default to 0.
    private var brandId: Int = 0
    private var periodsId: Int = 0
    // Start URL, which ends with source=24. isAppPage compares other URLs against it.
    private var webUrl: String = ""
    // Share info last parsed from the page. While it is null the share button is hidden and
    // openShareDialog is not reached.
    private var shareData: ShareData? = null
    @Volatile
    private var currentPageUrl: String? = null

    // Gates both getToken and sendTelephoneToPage.
    private fun isAppPage(url: String?): Boolean = isSameSite(url, webUrl)

    /**
     * 从网页获取分享信息
     */
    private fun requestShareInfo() {
        // evaluateJavascript passes the script's result, JSON-encoded, to the callback. An empty
        // result leaves shareData and the button untouched, while the string "null" parses to null
        // and hides the button.
        wv_container.evaluateJavascript("misazaAppGetShareInfo()") { s ->
            com.blankj.ALog.d(s)
            if (!TextUtils.isEmpty(s)) {
                parseShareData(s)
            }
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
     * 绑定点击监听
     */
    private fun bindClickListeners() {
        // The header back arrow always closes with RESULT_OK, ignoring WebView history, unlike the
        // system back key.
        iv_web_back.setOnClickListener { view ->
            setResult(Activity.RESULT_OK)
            finish()
        }
        iv_web_share.setOnClickListener {
            shareCurrentPage()
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val webSettings = wv_container.settings
        // JavaScript is required for the evaluateJavascript calls and the android bridge.
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(false)
        webSettings.loadsImagesAutomatically = true
        webSettings.domStorageEnabled = true

        webSettings.databaseEnabled = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, this allows some insecure subresources on HTTPS pages, which
            // are otherwise blocked.
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // Every load is fetched from the network rather than the HTTP cache.
        wv_container.settings.cacheMode = WebSettings.LOAD_NO_CACHE; //设置 缓存模式
        // 开启 DOM storage API 功能
        wv_container.settings.domStorageEnabled = true;
        // 开启 database storage API 功能
        wv_container.settings.databaseEnabled = true;
        wv_container.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                // Recorded when navigation starts, so getToken checks the page being loaded rather
                // than the previous one.
                currentPageUrl = url
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Refreshed from view.url, the WebView's current URL once loading finishes.
                currentPageUrl = view.url
                // Runs on every finished load, so each page reached re-fetches share info and
                // receives the phone number again.
                requestShareInfo()
                sendTelephoneToPage()
                val title = view.title
                if (!TextUtils.isEmpty(title)) {
                    val pageUrl = view.url
                    // A title contained in the URL, as when the WebView reports the address as the
                    // title, is skipped so the header keeps its earlier text.
                    if (pageUrl != null && !pageUrl.contains(title!!)) {
                        tv_web_title.text = title
                    }
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                if (url == null) return false
                try {
                    // These schemes are handed to other apps through ACTION_VIEW. Returning true
                    // stops the WebView from loading them itself.
                    if (url.startsWith("weixin://") //微信
                            || url.startsWith("alipays://") //支付宝
                            || url.startsWith("bytedance://") //抖音
                            || url.startsWith("tbopen://") //手机淘宝
                            || url.startsWith("taobao://") //手机淘宝
                            || url.startsWith("tmall://") //天猫
                            || url.startsWith("tel:") //拨打电话
                    ) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)

                        return true
                    }
                } catch (e: Exception) {
                    // Reached when building or starting the intent throws, for example when no app
                    // handles the scheme. Returning false lets the WebView handle the URL.
                    return false
                }

                // Every other URL, of any scheme, loads in this same WebView.
                view.loadUrl(url)
                return true
            }
        }
        wv_container.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                val progressBar: ProgressBar? = web_progress
                if (null != progressBar) {
                    // At 100 the bar becomes INVISIBLE and keeps its layout space. Any lower value
                    // shows the bar and updates its progress.
                    if (newProgress == 100) {
                        if (progressBar.visibility == View.VISIBLE) {
                            progressBar.visibility = View.INVISIBLE
                        }

                    } else {
                        progressBar.visibility = View.VISIBLE
                        progressBar.progress = newProgress
                    }
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                if (!TextUtils.isEmpty(title)) {
                    val url = view.url
                    // Same URL check as in onPageFinished, applied as soon as the title arrives.
                    if (url != null && !url.contains(title)) {
                        tv_web_title.text = title;
                    }
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of web contents is enabled only when the app is built debuggable.
            WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        }
        // Exposes this activity's @JavascriptInterface methods, such as getToken, to page scripts
        // as window.android.
        wv_container.addJavascriptInterface(this, "android")

    }


    @JavascriptInterface
    fun getToken(): String {
        com.blankj.ALog.d(" web js 调用 getToken 了")
        if (!isAppPage(currentPageUrl)) {
            return ""
        }
        return AppPrefs.getToken()
    }

    private fun parseShareData(s: String) {
        val gson = Gson()
        try {
            shareData = gson.fromJson(s, ShareData::class.java)
        } catch (e: JsonSyntaxException) {
            // A JsonSyntaxException leaves shareData at its previous value, so the button reflects
            // the last successful parse.
            e.printStackTrace()
        }

        setShareButtonHidden(shareData == null)
    }

    private fun shareCurrentPage() {
        // Fetches share info again at tap time, so the dialog uses the current page's data. Unlike
        // parseShareData, a parse failure here clears shareData.
        wv_container.evaluateJavascript("misazaAppGetShareInfo()") { s ->
            val gson = Gson()
            shareData = try {
                gson.fromJson(s, ShareData::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
            setShareButtonHidden(shareData == null)
            // The dialog opens only when this fresh fetch produced share data.
            if (shareData != null) runOnUiThread {
                openShareDialog()
            }
        }

    }

    /**
     * 获取电话号码，供网页使用
     */
    private fun sendTelephoneToPage() {
        val phoneNo = AppPrefs.getPhoneNo()
        // Sent only when a phone number is stored and the WebView's current URL is on the same
        // site as webUrl.
        if (!TextUtils.isEmpty(phoneNo) && isAppPage(wv_container.url)) {
            val url = "javascript:misazaAppGetTelPhone(\"$phoneNo\")"
            // Loading a javascript: URL runs the call inside the current page without navigating
            // away.
            wv_container.loadUrl(url)
        }
    }

    /**
     * 分享
     */
    private fun openShareDialog() {
        val shareListener = object : UMShareListener {
            override fun onStart(platform: SHARE_MEDIA) {

            }

            override fun onResult(platform: SHARE_MEDIA) {
                showToast("分享成功")
            }

            override fun onCancel(platform: SHARE_MEDIA) {
            }

            override fun onError(platform: SHARE_MEDIA, t: Throwable) {
                showToast("分享失败")
            }

        }

        // Card fields are taken from shareData as they are, with no defaults filled in.
        val image = UMImage(this, shareData?.pic)
        val web = UMWeb(shareData?.link)
        web.title = shareData?.title
        web.setThumb(image)
        web.setDescription(shareData?.content)
        // open() shows the Umeng share board limited to WeChat chat and Moments. Success and error
        // show toasts, while cancel is silent.
        ShareAction(this).withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).open()
    }

    override fun onBackPressed() {
        // With history, back steps through WebView pages. onKeyDown already finishes the activity
        // when there is none.
        if (wv_container.canGoBack()) {
            wv_container.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_details_web)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // initWebView runs before loadUrl, so the settings, clients and the android bridge are in
        // place for the first page.
        initWebView()
        brandId = intent.getIntExtra("brandId", 0)
        periodsId = intent.getIntExtra("periodsId", 0)
        // The token also goes into the query string. With brandId 3, city 5 and periodsId 7, the
        // query ends "cbId=3&cityId=5&periodsId=7&token=…" before source is added.
        webUrl = "https://m.groupbuy.example/pintuan?cbId=" + brandId + "&cityId=" +
                AppPrefs.getCityId() + "&periodsId=" +
                periodsId + "&token=" +
                AppPrefs.getToken()
        if (!TextUtils.isEmpty(webUrl)) {
            // The built URL always contains "?", so source=24 is appended with "&".
            webUrl = if (webUrl.contains("?")) {
                "$webUrl&source=24"
            } else {
                "$webUrl?source=24"
            }
            wv_container.loadUrl(webUrl)
        }
        bindClickListeners()
    }


    // With no WebView history, the back key finishes with RESULT_OK here, before onBackPressed
    // runs. With history, super.onKeyDown leads to onBackPressed, which goes back a page.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && !wv_container.canGoBack()) {
            setResult(Activity.RESULT_OK)
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {

        /**
         * activityId is stored under the "periodsId" key that onCreate reads.
         */
        fun createIntent(context: Context, activityId: Int, brandId: Int): Intent {
            val intent = Intent(context, GroupDetailsWebActivity::class.java)
            intent.putExtra("periodsId", activityId)
            intent.putExtra("brandId",brandId)
            return intent
        }
    }


}
