/*
 * Hosts web pages in a WebView and adds the native features those pages need: it configures the
 * view, opens app-scheme links in external apps, answers the page's file-upload requests with a
 * system image picker, and offers WeChat share sheets through Umeng. initWebView installs a
 * WebViewClient and a FileChooserChromeClient. The chrome client stores the page's callback in
 * fileCallback or filePathCallback and starts the picker. onActivityResult later hands the picked
 * Uri back and clears that callback. The two bottom-sheet methods build a QMUI grid whose item
 * tags (0, 1, 2) are decoded by the companion handlers, which dismiss the sheet and call
 * shareWebLink or shareMini; subclasses hook in through onPageLoaded and onShareSucceeded.
 */
package com.misaza.app.ui.web

import android.annotation.TargetApi
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.ALog
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.misaza.app.R
import com.misaza.app.ui.base.BaseActivityKt
import com.misaza.app.ui.my.AccountSecurityActivity
import com.misaza.app.util.SimpleToast
import com.umeng.socialize.Config
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb

abstract class BaseWebActivity : BaseActivityKt() {

    companion object {
        /**
         * Ties the picker started in openImageChooser to its result; deliverFilePathResult and
         * onActivityResult ignore every other request code.
         */
        private const val FILE_CHOOSER_REQUEST_CODE = 10000

        /**
         * Handles one tap on the three-item sheet from showSimpleBottomSheetGrid by comparing the
         * view's tag with weixinId, circleId and copyId; a tag matching none of them only
         * dismisses the sheet. When isWebLink is false, the WeChat item sends a mini program card
         * that uses url both as its link and as its page path. Null texts and images become empty
         * strings, except desc, which becomes a single space.
         */
        private fun handleWebShareClick(
            weixinId: Int,
            isWebLink: Boolean,
            activity: BaseWebActivity,
            linkImage: String?,
            url: String,
            title: String?,
            desc: String?,
            miniImage: String?,
            miniDesc: String?,
            circleId: Int,
            circleImage: String?,
            copyId: Int,
            dialog: QMUIBottomSheet,
            itemView: View
        ) {
            dialog.dismiss()
            // The cast throws if an item carries no Int tag; showSimpleBottomSheetGrid gives every
            // item one.
            val tag = itemView.tag as Int
            if (tag == weixinId) {
                if (isWebLink) {
                    //微信分享网页链接
                    activity.shareWebLink(
                        SHARE_MEDIA.WEIXIN,
                        linkImage ?: "",
                        url,
                        title ?: "",
                        desc ?: " "
                    )
                } else {
                    //微信分享小程序
                    activity.shareMini(
                        miniImage ?: "",
                        url,
                        title ?: "",
                        miniDesc ?: "",
                        url
                    )
                }

            } else if (tag == circleId) {//微信朋友圈
                // The moments share uses circleImage as its picture, while the WeChat link share
                // above uses linkImage.
                activity.shareWebLink(
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    circleImage ?: "",
                    url,
                    title ?: "",
                    desc ?: " "
                )
            } else if (tag == copyId) {//复制链接
                val clip =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Only url is copied, as plain text with a null label.
                clip.setPrimaryClip(ClipData.newPlainText(null, url))
                if (clip.hasPrimaryClip()) {
                    // 复制成功后调用方式
                    clip.primaryClip!!.getItemAt(0).text
                }
                // The toast is shown whether or not hasPrimaryClip reports a clip.
                SimpleToast.show("地址复制成功")
            }
        }

        /**
         * Handles a tap on the two-item sheet from showShareBottomSheet. Tag weixinId sends a mini
         * program card using shareMini's default url but an explicit miniId, and circleId shares
         * an ordinary web link to moments. Every parameter is non-null, so nothing is defaulted
         * here.
         */
        private fun handleMiniShareClick(
            weixinId: Int,
            activity: BaseWebActivity,
            miniCoverImg: String,
            miniName: String,
            desc: String,
            miniPagePath: String,
            miniId: String,
            circleId: Int,
            circleImage: String,
            circleUrl: String,
            circleTitle: String,
            circleDesc: String,
            dialog: QMUIBottomSheet,
            itemView: View
        ) {
            dialog.dismiss()
            val tag = itemView.tag as Int
            if (tag == weixinId) {
                //微信分享小程序
                activity.shareMini(miniCoverImg, miniName = miniName, desc = desc, miniPagePath = miniPagePath, miniId = miniId)
            } else if (tag == circleId) {
                //微信朋友圈
                activity.shareWebLink(
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    circleImage,
                    circleUrl,
                    circleTitle,
                    circleDesc
                )
            }
        }
    }

    /**
     * Set by the openFileChooser overloads and used by onActivityResult only when filePathCallback
     * is null.
     */
    private var fileCallback: ValueCallback<Uri>? = null // 5.0 以下
    /**
     * Set by onShowFileChooser. WebView expects onReceiveValue to be called once per request, with
     * null when nothing was picked, which deliverFilePathResult does before clearing it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null // 5.0 以上

    /**
     * Asks for one openable image through the system chooser, and the result returns in
     * onActivityResult. The caller must store its callback first, or the result is dropped.
     */
    private fun openImageChooser() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        val intentChooser = Intent.createChooser(intent, "Image Chooser")
        startActivityForResult(intentChooser, FILE_CHOOSER_REQUEST_CODE)
    }

    @TargetApi(21)
    private fun deliverFilePathResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Results for other request codes, or ones arriving with no pending callback, are ignored.
        if (requestCode != FILE_CHOOSER_REQUEST_CODE || filePathCallback == null) return
        // Stays null on cancel or when no intent comes back, which tells the page that nothing was
        // chosen.
        var results: Array<Uri>? = null
        if (Activity.RESULT_OK == resultCode && intent != null) {
            val dataString = intent.dataString
            val clipData = intent.clipData
            // A multi-item clipData fills the array first, then a non-null dataString replaces it
            // with one entry. For example, three clipped images plus a dataString deliver an array
            // of size 1.
            if (clipData != null) {
                results = Array(clipData.itemCount) { index ->
                    clipData.getItemAt(index).uri
                }
            }
            if (dataString != null) {
                results = arrayOf(Uri.parse(dataString))
            }
        }
        // Delivering before clearing the field lets the next upload request set it afresh.
        filePathCallback!!.onReceiveValue(results)
        filePathCallback = null
    }

    /**
     * Sends a mini program card to WeChat sessions. The outcome toast comes from
     * ShareResultListener, so onShareSucceeded is not called. url goes to UMMin's constructor,
     * miniPagePath selects the page and miniId sets the card's userName.
     */
    fun shareMini(
        miniCoverImg: String,
        url: String = "https://m.carshop.example/",
        miniName: String,
        desc: String,
        miniPagePath: String,
        miniId: String = "YOUR_MINI_PROGRAM_ORIGINAL_ID"
    ) {
        val umShareListener = ShareResultListener()
        //创建微信小程序对象
        val umMin = UMMin(url)
        //小程序消息卡片的封面，
        val umImage = UMImage(this, miniCoverImg)
        //小程序消息title
        umMin.title = miniName

        //小程序消息descriptio n
        umMin.description = if (TextUtils.isEmpty(desc)) " " else desc
        //小程序页面路径
        umMin.path = miniPagePath
        //设置小程序用户名原始id
        if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) Config.setMiniTest()
        // Config.setMiniTest() above runs only when FLAG_DEBUGGABLE is set on this app.
        umMin.userName = miniId

        umMin.setThumb(umImage)
        ShareAction(this)
            .withMedia(umMin)
            .setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
            .setCallback(umShareListener)//回调监听器
            .share()
    }

    /**
     * Shares a web card (title, thumbnail, description) to the given platform. Unlike shareMini,
     * success calls onShareSucceeded, an error toast includes the throwable's message, and cancel
     * and start do nothing.
     */
    fun shareWebLink(
        shareMedia: SHARE_MEDIA,
        pic: String,
        url: String,
        title: String,
        desc: String
    ) {
        val umShareListener = object : UMShareListener {
            override fun onResult(platform: SHARE_MEDIA) {
                onShareSucceeded()
            }

            override fun onError(platform: SHARE_MEDIA, t: Throwable) {
                showToast("分享失败 ${t.message}")
            }

            override fun onCancel(platform: SHARE_MEDIA) {

            }

            override fun onStart(platform: SHARE_MEDIA) {

            }
        }
        val image = UMImage(this, pic)

        val umwebAction = UMWeb(url)
        umwebAction.title = title
        umwebAction.setThumb(image)
        // An empty desc is sent as one space; null cannot reach this line because the parameter is
        // non-null.
        umwebAction.description = if (TextUtils.isEmpty(desc)) " " else desc
        ShareAction(this).setPlatform(shareMedia)
            .withMedia(umwebAction)
            .setCallback(umShareListener)
            .share()

    }

    /**
     * Empty hook; it runs after a successful shareWebLink, never after shareMini.
     */
    open fun onShareSucceeded() {

    }

    /**
     * Offers WeChat, moments and copy-link items. imgUrl feeds the WeChat web card, momentsImage
     * the moments card, and miniImage and miniDesc are used only when isWebLink is false.
     */
    fun showSimpleBottomSheetGrid(
        title: String?,
        url: String,
        desc: String?,
        imgUrl: String?,
        momentsImage: String?,
        miniDesc: String?,
        miniImage: String?,
        isWebLink: Boolean,
        targetUrl: String = ""
    ) {
        // The third addItem argument (0, 1, 2) must match the weixinId, circleId and copyId
        // literals passed to handleWebShareClick below; changing one without the other breaks the
        // dispatch.
        QMUIBottomSheet.BottomGridSheetBuilder(this)
            .addItem(R.drawable.icon_wechat, "分享到微信", 0, 0)
            .addItem(R.drawable.ic_friend, "分享到朋友圈", 1, 0)
            .addItem(R.drawable.ic_share_copy_link, "复制链接", 2, 0)
            .setAddCancelBtn(true)
            .setOnSheetItemClickListener { dialog: QMUIBottomSheet, itemView: View ->
                handleWebShareClick(
                    0,
                    isWebLink,
                    this,
                    imgUrl,
                    url,
                    title,
                    desc,
                    miniImage,
                    miniDesc,
                    1,
                    momentsImage,
                    2,
                    dialog,
                    itemView
                )
            }.build().apply {
                show()
            }
    }

    /**
     * Fixed-toast listener used by shareMini; it reports success and failure without the error
     * text.
     */
    class ShareResultListener : UMShareListener {
        override fun onCancel(platform: SHARE_MEDIA) {
        }

        override fun onResult(platform: SHARE_MEDIA) {
            SimpleToast.show("分享成功")
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            SimpleToast.show("分享失败")
        }

        override fun onStart(platform: SHARE_MEDIA) {

        }
    }

    /**
     * The WeChat item sends a mini program card built from the session values, and the moments
     * item sends a web link built from the timeline values.
     */
    fun showShareBottomSheet(
        sessionTitle: String,
        sessionDescription: String,
        sessionPath: String,
        sessionAppletId: String,
        sessionImageUrl: String,
        timeLineTitle: String,
        timeLineDescription: String,
        timeLineLink: String,
        timeLineImageUrl: String
    ) {

        // Tags 0 and 1 here are the weixinId and circleId literals given to handleMiniShareClick.
        QMUIBottomSheet.BottomGridSheetBuilder(this)
            .addItem(R.drawable.icon_wechat, "分享到微信", 0, 0)
            .addItem(R.drawable.ic_friend, "分享到朋友圈", 1, 0)
            .setAddCancelBtn(true)
            .setOnSheetItemClickListener { dialog: QMUIBottomSheet, itemView: View ->
                handleMiniShareClick(
                    0,
                    this,
                    sessionImageUrl,
                    sessionTitle,
                    sessionDescription,
                    sessionPath,
                    sessionAppletId,
                    1,
                    timeLineImageUrl,
                    timeLineLink,
                    timeLineTitle,
                    timeLineDescription,
                    dialog,
                    itemView
                )

            }.build().apply {
                show()
            }
    }

    /**
     * Routes picker results. filePathCallback takes precedence and gets the Uri array via
     * deliverFilePathResult. Otherwise fileCallback gets intent.data, or null when the pick was
     * cancelled or no intent came back.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            // With no pending callback, the result only reaches the superclass call above.
            if (fileCallback == null && filePathCallback == null) return
            val result: Uri?
            result = if (intent == null || resultCode != RESULT_OK) null else intent.data

            if (filePathCallback != null) {//5.0 以上用这个方式
                deliverFilePathResult(requestCode, resultCode, intent)
            } else if (fileCallback != null) {
                fileCallback!!.onReceiveValue(result)
                // Cleared so a later result cannot reach a callback that was already answered.
                fileCallback = null
            }
        }
    }

    fun openAccountSecurity() {
        startActivity(Intent(this, AccountSecurityActivity::class.java))
    }

    /**
     * Call this before loading a page into webView. progressBar and title may be null, in which
     * case progress and title updates are skipped by the chrome client.
     */
    fun initWebView(webView: WebView, progressBar: ProgressBar?, title: TextView?) {
        val webSettings = webView.settings
        //支持运行JavaScript
        webSettings.javaScriptEnabled = true
        //自适应屏幕
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        //禁止缩放
        webSettings.setSupportZoom(false)
        //加载图片
        webSettings.loadsImagesAutomatically = true
        //启用数据缓存
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true

        // mixedContentMode exists only from API 21. Compatibility mode lets WebView decide, by
        // content type, whether http resources may load inside https pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        /**
         *  WebSettings.LOAD_DEFAULT: 默认的，根据setCacheMdoe中的值判断是否从网络获取数据
         *  WebSettings.LOAD_NORMAL:
         * 根据缓存的过期日期来加载数据
         *   WebSettings.LOAD_CACHE_ELSE_NETWOR
         * 如果缓存存在，则加载缓存数据，无论其有没有过期，如果缓存不存在，则从网络加载数据
         *   WebSettings.LOAD_NO_CACHE:
         * 不是用缓存，只从网络获取数据
         *   WebSettings.LOAD_CACHE_ONLY:
         * 不是用网络，只读取本地缓存数据
         *
         */
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT

        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        // Page-finish events and link routing are handled here, while progress, titles and file
        // requests go to the chrome client set below.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Subclasses learn of finished loads through onPageLoaded, after the default
                // handling.
                onPageLoaded()
            }

            // Returning false lets WebView load the URL itself, while returning true means this
            // method took it. An empty URL or an exception from an intent returns false. App
            // schemes go to external apps, and everything else is loaded in this view.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (TextUtils.isEmpty(url)) {
                    return false
                }
                try {
                    if (url.startsWith("amapuri://") || url.contains("amap/down")) { // 唤起高德客户端
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                        return true
                    }
                } catch (e: Exception) {
                    return false
                }

                try {
                    if (url.startsWith("weixin://")//微信客户端
                        || url.startsWith("alipays://")
                        || url.startsWith("bytedance://")
                        || url.startsWith("tbopen://")
                        || url.startsWith("taobao://")
                        || url.startsWith("tmall://")
                        || url.startsWith("tel:")
                    ) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        if (intent.resolveActivity(packageManager) != null) {
                            startActivity(intent)
                            return true
                        } else {
                            if (url.startsWith("taobao://")) {
                                val httpsUrl = url.replace("taobao://", "https://")
                                ALog.d("newUrl: $url")
                                view.loadUrl(httpsUrl)
                                return true
                            }
                        }

                    }
                } catch (e: Exception) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return false
                }
                // Loading explicitly and returning true keeps every remaining link inside this
                // WebView.
                view.loadUrl(url)//其他的URL则正常加载
                return true
            }
        }
        webView.webChromeClient = FileChooserChromeClient(title, progressBar, this)
        // Remote debugging of web contents is enabled only for debuggable builds.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
    }

    /**
     * Empty hook called from onPageFinished for each finished page load.
     */
    open fun onPageLoaded() {

    }

    /**
     * Links the page to the activity. File requests store the page's callback in the activity's
     * private fields and open the picker, and progress and title events drive the optional views
     * passed in.
     */
    class FileChooserChromeClient(
        private val titleView: TextView?,
        private val progressBar: ProgressBar?,
        private val activity: BaseWebActivity
    ) : WebChromeClient() {
        // For Android 3.0-
        fun openFileChooser(valueCallback: ValueCallback<Uri>) {
            // Every overload stores the single-Uri callback and ignores acceptType and capture, so
            // the picker always asks for images.
            activity.fileCallback = valueCallback
            activity.openImageChooser()
        }

        // For Android 3.0+
        fun openFileChooser(
            valueCallback: ValueCallback<Uri>,
            acceptType: String
        ) {
            activity.fileCallback = valueCallback
            activity.openImageChooser()
        }

        //For Android 4.1
        override fun openFileChooser(
            valueCallback: ValueCallback<Uri>,
            acceptType: String,
            capture: String
        ) {
            activity.fileCallback = valueCallback
            activity.openImageChooser()
        }

        /**
         * Returns a blank 1x1 ARGB_8888 bitmap as the poster shown before a video plays.
         */
        override fun getDefaultVideoPoster(): Bitmap? {
            //返回 1x1 的空白图作为视频默认封面
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }

        /**
         * For example, a newProgress of 40 shows the bar at 40. A value of 100 hides it with
         * INVISIBLE, so the layout keeps its space.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (progressBar != null) {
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

        override fun onReceivedTitle(view: WebView, title: String?) {
            super.onReceivedTitle(view, title)
            if (!TextUtils.isEmpty(title)) {
                if (view.url?.contains(title!!) != true) {
                    titleView?.text = title
                }
            }
        }

        /**
         * Returning true tells WebView that this app will answer filePathCallback. The accept
         * types in fileChooserParams are ignored, and images are always requested.
         */
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            activity.filePathCallback = filePathCallback
            activity.openImageChooser()
            return true
        }


    }

}
