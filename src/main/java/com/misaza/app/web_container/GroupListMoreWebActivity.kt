/*
 * Shows an H5 page in a WebView and lets its scripts call into the app through the activity's
 * @JavascriptInterface methods, exposed as "pintuan". onCreate builds the page URL, either a
 * group-list page from periodsId and cityId or a caller-supplied "url" extra, appends source=24
 * and loads it. Page scripts push share data, titles and navigation requests. Share data lands in
 * shareData or in the four share* fields, which the share button and the share methods read later.
 * getToken and setToken act only when pageUrl, recorded in onPageStarted, passes isSameSite
 * against the loaded url. Bridge methods run off the main thread, so they post UI work with
 * runOnUiThread.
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
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.misaza.app.R
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.misaza.app.config.AppPrefs
import com.misaza.app.login.LoginActivity
import com.misaza.app.my.TicketDetailActivity
import com.misaza.app.ui.my.WalletActivity
import com.misaza.app.ui.web.BaseWebActivity
import com.misaza.app.util.SimpleToast
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb
import kotlinx.android.synthetic.main.activity_group_list_more_web.*

/**
 * 通用H5容器
 */

class GroupListMoreWebActivity : BaseWebActivity() {
    companion object {
        /**
         * A periodsId other than -1 makes onCreate build the group-list URL from these two ids;
         * this intent sets no "url" extra.
         */
        fun createIntent(context: Context, periodsId: Int, cityId: Int): Intent {
            val intent = Intent(context, GroupListMoreWebActivity::class.java)
            intent.putExtra("periodsId", periodsId)
            intent.putExtra("cityId", cityId)
            return intent
        }
    }

    // Set by parseShareData, toShare or initShare and read by shareWeb; after a parse, a null
    // value hides the share button.
    private var shareData: ShareData? = null
    // Holds the loaded page URL once source=24 is appended; isAppPage compares pageUrl with it.
    private var url: String = ""
    private var periodsId = -1
    private var cityId = -1
    // These four values are set only by pintuanShare and are sent by the share button as a mini
    // program share; until the page calls it they stay empty.
    private var shareTitle = ""
    private var shareImgUrl = ""
    private var shareSubTitle = ""
    private var shareLink = ""

    // Written on the main thread in onPageStarted and read on the bridge thread by getToken and
    // setToken, so the bridge thread sees the latest value.
    @Volatile
    private var pageUrl: String? = null

    override fun onBackPressed() {
        // Back steps through WebView history first and closes the activity only when that history
        // is empty.
        if (wv_container.canGoBack()) {
            wv_container.goBack()
        } else {
            super.onBackPressed()
        }

    }

    private fun requestShareInfo() {
        // Runs the page's misazaAppGetShareInfo() and passes its JSON-encoded return value to
        // onShareInfoReceived on the main thread.
        wv_container.evaluateJavascript("misazaAppGetShareInfo()", ValueCallback<String> {
            this.onShareInfoReceived(it)
        })
    }

    private fun onShareInfoReceived(jsonStr: String?) {
        com.blankj.ALog.d(jsonStr)
        // Only a null or empty string is skipped. If the page function returns nothing, the text
        // "null" still reaches parseShareData, where Gson yields null and the button is hidden.
        if (!TextUtils.isEmpty(jsonStr)) {
            parseShareData(jsonStr!!)
        }
    }

    /**
     * 显示或隐藏分享按钮
     */
    private fun setShareButtonHidden(hidden: Boolean) {
        if (hidden) {
            iv_web_share.visibility = View.GONE
        } else {
            iv_web_share.visibility = View.VISIBLE
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_list_more_web)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // The WebView is set up before loadUrl, so settings, the bridge and the clients are all in
        // place for the first page.
        setUpWebView()
        periodsId = intent.getIntExtra("periodsId", -1)
        cityId = intent.getIntExtra("cityId", -1)
        // For example, periodsId 5 and cityId 2 give the group-list URL with the token. Without
        // periodsId the "url" extra is used; when that is missing the URL is empty and nothing
        // loads.
        url = if (periodsId != -1) {
            "https://m.carsale.example/pintuan/more?cityId=$cityId&periodsId=$periodsId&token=${AppPrefs.getToken()}"
        } else {
            intent.getStringExtra("url") ?: ""
        }
        if (!TextUtils.isEmpty(url)) {
            // For example, "page?a=1" becomes "page?a=1&source=24", while "page" becomes
            // "page?source=24".
            url = if (url.contains("?")) {
                "$url&source=24"
            } else {
                "$url?source=24"
            }
            wv_container.loadUrl(url)
        }
        initListeners()
    }

    /**
     * 初始化监听器
     */
    private fun initListeners() {
        iv_web_back.setOnClickListener {
            onBackButtonClick(it)
        }
        iv_web_share.setOnClickListener {
            onShareButtonClick(it)
        }
    }

    private fun onBackButtonClick(view: View) {
        // Unlike system back, the toolbar back icon closes the activity at once, without walking
        // WebView history.
        finish()
    }

    private fun onShareButtonClick(view: View) {
        // Sends whatever pintuanShare stored last; before that call all four values are empty
        // strings.
        shareMiniProgram(shareTitle, shareImgUrl, shareSubTitle, shareLink)
    }

    /**
     * 初始化webview
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebView() {
        val settings = wv_container.settings
        settings.javaScriptEnabled = true
        //设置自适应屏幕，两者合用

        settings.useWideViewPort = true//将图片调整到适合webview的大小

        settings.loadWithOverviewMode = true // 缩放至屏幕的大小

        //缩放操作
        settings.setSupportZoom(false) //不支持缩放

        settings.loadsImagesAutomatically = true  //支持自动加载图片

        //其他细节操作

        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, mixed content is blocked by default; compatibility mode lets an
            // HTTPS page load some HTTP resources.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        settings.cacheMode = WebSettings.LOAD_NO_CACHE//加载模式为不使用缓存，每次请求都从网络拉取数据
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        // The activity itself is the bridge object, so every @JavascriptInterface method below can
        // be called as pintuan.name() from page scripts.
        wv_container.addJavascriptInterface(this, "pintuan")// 添加js

        wv_container.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                // The URL is recorded as each navigation starts, so the token methods judge the
                // page that is loading now.
                pageUrl = url
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                val title = view.title
                if (!TextUtils.isEmpty(title)) {
                    // The title is shown only when the current URL does not contain it; if
                    // view.url is null the check is not false, so the title is not set.
                    if (view.url?.contains(title!!) == false) {
                        tv_web_title.text = title
                    }
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                // Returning false for a null URL lets the WebView handle it.
                if (url == null) return false

                // The listed app schemes and tel: go to the system as ACTION_VIEW, and returning
                // true keeps the WebView from loading them. If no app can take the URL,
                // startActivity throws, the catch returns false and the WebView tries the URL
                // itself.
                try {
                    if (url.startsWith("weixin://") //微信
                        || url.startsWith("alipays://") //支付宝
                        || url.startsWith("bytedance://") // 字节跳动
                        || url.startsWith("tbopen://") //淘宝
                        || url.startsWith("taobao://") //淘宝
                        || url.startsWith("tmall://") //天猫
                        || url.startsWith("tel:") //tel协议
                    ) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                        return true
                    }
                } catch (e: Exception) {
                    //这里是URL异常等等
                    return false
                }

                //loadurl
                view.loadUrl(url)
                // Any other URL is loaded in this same WebView, and returning true stops the
                // default load from running as well.
                return true
            }

        }

        wv_container.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The progress bar is looked up on each callback and skipped when the layout has
                // no web_progress. At 100 it is hidden; below 100 it is shown with the new value.
                val webProgress = findViewById<ProgressBar>(R.id.web_progress)
                if (webProgress != null) {
                    if (newProgress == 100) {
                        if (webProgress.visibility == View.VISIBLE) {
                            webProgress.visibility = View.INVISIBLE
                        }
                    } else {
                        webProgress.visibility = View.VISIBLE
                        webProgress.progress = newProgress
                    }
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                if (!TextUtils.isEmpty(title)) {
                    // Same rule as onPageFinished: a title the URL already contains is not shown.
                    if (view.url?.contains(title) == false) {
                        tv_web_title.text = title
                    }
                }
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of WebView content is turned on only when the app is built
            // debuggable.
            WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        }
    }

    /**
     * 解析数据
     */
    private fun parseShareData(jsonStr: String) {

        val gson = Gson()
        try {
            // A malformed string is logged and leaves shareData as it was, so the button follows
            // the earlier value.
            this.shareData = gson.fromJson(jsonStr, ShareData::class.java)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
        setShareButtonHidden(this.shareData == null)
    }

    /**
     * 显示分享按钮
     */
    private fun showShareButton() {
        iv_web_share.visibility = View.VISIBLE
    }

    private fun requestShareInfoAndShow() {
        wv_container.evaluateJavascript("misazaAppGetShareInfo()", ValueCallback<String> {
            this.onShareInfoReceivedAndShow(it)
        })
    }

    private fun onShareInfoReceivedAndShow(jsonData: String?) {
        shareData = Gson().fromJson(jsonData, ShareData::class.java)
        setShareButtonHidden(shareData == null)
        this.runOnUiThread { shareWebOnUiThread() }
    }

    private fun shareWebOnUiThread() {
        shareWeb()
    }

    /**
     * 设置标题文字
     */
    private fun setTitleText(title: String) {
        tv_web_title.text = title
    }

    /**
     * 分享小程序
     */
    private fun shareMiniProgram(title: String, imgUrl: String, description: String, path: String) {
        // Builds a WeChat mini program card from the four pintuanShare values. share() sends it
        // straight to WeChat chat, with no platform picker.
        val shareListener = ShareCallback()
        val thumb = UMImage(this, imgUrl)
        val web = UMMin("m.carsale.example")
        web.setThumb(thumb)
        web.setTitle(title)
        web.setDescription(description)
        web.setPath(path)
        web.setUserName("YOUR_MINI_PROGRAM_ID")
        ShareAction(this@GroupListMoreWebActivity)
            .withMedia(web)
            .setPlatform(SHARE_MEDIA.WEIXIN)
            .setCallback(shareListener)
            .share()
    }

    private fun shareWeb() {
        val shareListener: UMShareListener = object : UMShareListener {
            override fun onResult(platform: SHARE_MEDIA) {
                showToast("分享成功")
            }

            override fun onError(platform: SHARE_MEDIA, t: Throwable) {
                showToast("分享失败")
            }

            override fun onCancel(platform: SHARE_MEDIA) {}
            override fun onStart(platform: SHARE_MEDIA) {}
        }

        // The shareData fields are passed through as they are; activityName, stored in content,
        // becomes the description.
        val image = UMImage(this, shareData?.pic)
        val web = UMWeb(shareData?.link)
        web.setTitle(shareData?.title) //标题
        web.setThumb(image) // 缩略图
        web.setDescription(shareData?.content) //描述
        // open() shows a panel listing WeChat chat and Moments. The listener above shows a toast
        // on success or error and does nothing on start or cancel.
        ShareAction(this)
            .withMedia(web)
            .setDisplayList(
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE
            )
            .setCallback(shareListener)
            .open()
    }

    // Used by shareMiniProgram; only a result or an error shows a toast, and start and cancel do
    // nothing.
    class ShareCallback : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA) {
            when (platform) {
                SHARE_MEDIA.WEIXIN -> {
                }
                SHARE_MEDIA.WEIXIN_CIRCLE -> {
                }
                else -> {
                }
            }
        }

        override fun onResult(platform: SHARE_MEDIA) {

            SimpleToast.show("分享成功")
        }

        override fun onCancel(platform: SHARE_MEDIA) {

        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            SimpleToast.show("分享失败")
        }

    }

    @JavascriptInterface
    fun getToken(): String {
        com.blankj.ALog.d(" web js 调用 getToken 了")
        // The token goes back to the page only when isAppPage accepts the page that is loading
        // now; otherwise an empty string is returned.
        if (!isAppPage(pageUrl)) {
            return ""
        }
        return AppPrefs.getToken()
    }

    @JavascriptInterface
    fun setToken(token: String) {
        // Same check as getToken; a token from a rejected page is dropped without being stored.
        if (!isAppPage(pageUrl)) {
            return
        }
        AppPrefs.setToken(token)
    }

    // Compares the URL of the page as it started loading, not the WebView's current URL, with the
    // URL built in onCreate.
    private fun isAppPage(current: String?): Boolean = isSameSite(current, url)


    @JavascriptInterface
    fun toShare(activityName: String, title: String, imgUrl: String, url: String) {
        com.blankj.ALog.d(" web js 调用 toShare 了")
        // Replaces shareData with the page's values and then opens the share panel.
        this.shareData = ShareData()
        this.shareData?.pic = imgUrl
        this.shareData?.content = activityName
        this.shareData?.link = url
        this.shareData?.title = title
        // Bridge calls arrive off the main thread, so the panel is opened through runOnUiThread.
        this.runOnUiThread { shareWeb() }
    }

    @JavascriptInterface
    fun initShare(activityName: String, title: String, imgUrl: String, url: String) {
        com.blankj.ALog.d(" web js 调用 initshare 了")
        // Same field mapping as toShare, but it only stores the data and opens no UI.
        this.shareData = ShareData()
        this.shareData?.pic = imgUrl
        this.shareData?.content = activityName
        this.shareData?.link = url
        this.shareData?.title = title
    }

    @JavascriptInterface
    fun openMiniProgramLead(cbId: String, periodsId: String) {
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID"  // 填小程序原始id
        // For example, cbId "7" and periodsId "3" give
        // "pages/inviteFriends/index?brandId=7&periodsId=3"; both values are joined into the query
        // without escaping.
        req.path = "pages/inviteFriends/index" + "?" + "brandId=" + cbId +"&periodsId="+ periodsId
        // Opens the preview build of the mini program through the installed WeChat app.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW //需要跳转的小程序版本
        api.sendReq(req)
    }

    @JavascriptInterface
    fun pintuanShare(title: String, subTitle: String, imgUrl: String, link: String) {
        // Stores the four mini program share values and then shows the share button on the main
        // thread; pressing it sends them through shareMiniProgram.
        this.shareTitle = title
        this.shareSubTitle = subTitle
        this.shareImgUrl = imgUrl
        this.shareLink = link
        this.runOnUiThread { showShareButton() }
    }

    @JavascriptInterface
    fun sendtoMoblieTitle(title: String) {
        // An empty title is ignored and the current title stays.
        if (!TextUtils.isEmpty(title)) {
            this.runOnUiThread {
                setTitleText(title)
            }
        }
    }

    @JavascriptInterface
    fun toWithdrawal() {
        // An empty saved token counts as logged out and opens LoginActivity in place of the
        // wallet.
        if (TextUtils.isEmpty(AppPrefs.getToken())) {
            startActivity(Intent(this, LoginActivity::class.java))
        } else {

            startActivity(Intent(this, WalletActivity::class.java))
        }
    }

    @JavascriptInterface
    fun toCouponDetails(id: String) {
        if (TextUtils.isEmpty(AppPrefs.getToken())) {
            startActivity(Intent(this, LoginActivity::class.java))
        } else {
            val intent = Intent(this, TicketDetailActivity::class.java)
            // For an id that is not numeric, toInt() throws NumberFormatException on the bridge
            // thread, and no activity is started.
            intent.putExtra("ticketId", id.toInt())
            startActivity(intent)
        }
    }
}
