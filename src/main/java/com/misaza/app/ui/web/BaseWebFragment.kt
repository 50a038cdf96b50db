/*
 * Shared web support for fragments. configureWebView sets up a WebView's settings and sends
 * app-scheme links out to other apps. It forwards each finished page to the overridable
 * onPageLoaded hook and drives an optional progress bar and title view through
 * ProgressChromeClient. The share helpers build Umeng media, either a mini program card or a web
 * link, and hand them to ShareAction. The two bottom-sheet methods map a tapped item's integer tag
 * onto those helpers or onto a clipboard copy. Web-link shares report success through
 * onShareSuccess, while mini-program shares only show a toast through ShareListener.
 */
package com.misaza.app.ui.web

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
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.ALog
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.misaza.app.R
import com.misaza.app.ui.base.BaseFragmentKt
import com.misaza.app.util.SimpleToast
import com.umeng.socialize.Config
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb

/**
 * onPageLoaded only fires for a WebView that went through configureWebView, because that is where
 * the client that calls it is installed.
 */
abstract class BaseWebFragment : BaseFragmentKt() {

    /**
     * progressBar and titleView may be null; ProgressChromeClient then skips them.
     */
    fun configureWebView(webView: WebView, progressBar: ProgressBar?, titleView: TextView? = null) {
        webView.settings.apply {
            // 允许JS执行
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            //不可缩放
            setSupportZoom(false)
            //支持自动加载图片
            loadsImagesAutomatically = true
            //设置可以支持localStorage
            domStorageEnabled = true
            //应用可以有数据库
            databaseEnabled = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // above 5.0
                // Compatibility mode lets an https page load some http subresources instead of
                // blocking all mixed content. The setting exists only from API 21, hence the
                // version check.
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            cacheMode = WebSettings.LOAD_DEFAULT
            setDomStorageEnabled(true)
            databaseEnabled = true
        }
        webView.apply {
            // Both the WebViewClient and the WebChromeClient are replaced here, so any client set
            // earlier on this WebView is dropped.
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    onPageLoaded()
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // An empty URL is left to the WebView's default handling.
                    if (TextUtils.isEmpty(url)) {
                        return false
                    }
                    try {
                        // The listed app schemes and tel: go to an external app through an
                        // ACTION_VIEW intent, but only when some activity can resolve it.
                        if (url.startsWith("weixin://") // 微信
                            || url.startsWith("alipays://") // 支付宝
                            || url.startsWith("bytedance://") // 抖音跳转
                            || url.startsWith("tbopen://") // 淘宝
                            || url.startsWith("taobao://") // 淘宝
                            || url.startsWith("tmall://") || url.startsWith("tel:")//拨打电话
                        ) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            if (intent.resolveActivity(requireContext().packageManager) != null) {
                                startActivity(intent)
                                return true
                            }
                            if (url.startsWith("taobao://")) {
                                val newUrl = url.replace("taobao://", "https://")
                                ALog.d("newUrl: $newUrl")
                                view.loadUrl(newUrl)
                                return true
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception while parsing the URL or starting the intent returns
                        // false, which hands the URL back to the WebView.
                        return false
                    }
                    // Every other URL, including plain http and https links, loads in this same
                    // WebView and is reported as handled.
                    view.loadUrl(url)
                    return true
                }
            }

            webChromeClient = ProgressChromeClient(titleView, progressBar)
        }
        // Web contents debugging is a static, process-wide switch. It is turned on only when the
        // app's flags mark it debuggable.
        WebView.setWebContentsDebuggingEnabled((requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
    }

    /**
     * Shares a mini program card to SHARE_MEDIA.WEIXIN. url is the web page given to UMMin, and
     * miniPagePath and miniId pick the mini program page. Results only produce ShareListener
     * toasts, so onShareSuccess is never called from here.
     */
    fun shareMiniProgram(
        miniCoverImg: String, url: String = "https://m.autodeal.example/", miniName: String,
        desc: String, miniPagePath: String, miniId: String = "YOUR_MINI_PROGRAM_ID",
    ) {

        val listener = ShareListener()
        val min = UMMin(url).apply {

            setThumb(UMImage(context, miniCoverImg))
            title = miniName
            // An empty description is sent as a single space, so the media never carries an empty
            // string; shareWebLink does the same.
            description = if (TextUtils.isEmpty(desc)) " " else desc
            path = miniPagePath
            // On debuggable builds, the static Config.setMiniTest call is made before every mini
            // program share.
            if ((requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) Config.setMiniTest();
            userName = miniId
        }
        ShareAction(activity).withMedia(min)
            .setPlatform(SHARE_MEDIA.WEIXIN).setCallback(listener).share()
    }


    /**
     * Shares a web link with a thumbnail to the given platform. On success it shows a toast and
     * calls onShareSuccess; on error it shows a toast with the throwable's message; start and
     * cancel are ignored.
     */
    fun shareWebLink(
        shareMedia: SHARE_MEDIA,
        pic: String,
        url: String,
        title: String,
        desc: String
    ) {
        val listener = object : UMShareListener {
            override fun onStart(platform: SHARE_MEDIA) {

            }

            override fun onResult(platform: SHARE_MEDIA) {
                showToast("分享成功")
                onShareSuccess()
            }

            override fun onError(platform: SHARE_MEDIA, t: Throwable) {
                showToast("分享失败 ${t.message}")
            }

            override fun onCancel(platform: SHARE_MEDIA) {
            }

        }
        val image = UMImage(requireContext(), pic)
        val web = UMWeb(url).apply {
            setTitle(title)//标题
            setThumb(image)  //缩略图
            description = if (TextUtils.isEmpty(desc)) " " else desc//描述
        }
        ShareAction(requireActivity()).setPlatform(shareMedia).withMedia(web)
            .setCallback(listener).share()
    }

    /**
     * Hook for subclasses, run only after a successful shareWebLink.
     */
    open fun onShareSuccess() {}

    /**
     * Null text arguments become empty strings, and descriptions become a single space, before
     * they reach the share helpers. isH5 decides how the first item shares: true sends a web link
     * with imageUrl and desc. False sends a mini program with miniCoverImg and miniDesc, using url
     * both as the card's web page and as its mini program path, with the default miniId.
     */
    fun showShareSheet(
        title: String?, url: String, desc: String?, imageUrl: String?,
        circleImageUrl: String?,miniDesc: String?,miniCoverImg:String?,isH5:Boolean
    ) {
        QMUIBottomSheet.BottomGridSheetBuilder(requireContext()).addItem(R.drawable.icon_wechat, "分享到微信", 0, 0)
            .addItem(R.drawable.ic_friend, "分享到朋友圈", 1, 0)
            .addItem(R.drawable.ic_share_copy_link, "复制链接", 2, 0)
            .setAddCancelBtn(true)
            .setOnSheetItemClickListener { sheet, view ->
                sheet.dismiss()
                // The third addItem argument is the tag read back here, 0, 1 or 2 for the three
                // items. The sheet is dismissed before the item's action runs.
                val tag = view.tag as Int
                if (tag == 0) {
                   if (isH5){
                       shareWebLink(
                           SHARE_MEDIA.WEIXIN,
                           imageUrl?:"",
                           url,
                           title?:"",
                           desc?:" "
                       )
                   }else{
                       shareMiniProgram(
                           miniCoverImg?:"",
                           url,
                           title?:"",
                           miniDesc?:"",
                          url
                       )
                   }
                } else if (tag == 1) {
                    shareWebLink(
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        circleImageUrl?:"",
                        url,
                        title?:"",
                        desc ?: " "
                    )
                } else if (tag == 2) {
                    // Copies url to the clipboard as plain text with a null label, then shows the
                    // toast whatever the read-back below finds.
                    val cm =
                        (requireActivity().getSystemService(Context.CLIPBOARD_SERVICE)) as ClipboardManager
                    // 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText(null, url))
                    if (cm.hasPrimaryClip()) {
                        (cm.primaryClip)!!.getItemAt(
                            0
                        ).text
                    }
                    SimpleToast.show("地址复制成功")
                }
            }
            .build().show()
    }


    /**
     * Same grid as showShareSheet without the copy item. The first item shares a mini program
     * built from the session values and the fixed page URL. The second shares the timeline values
     * as a web link to SHARE_MEDIA.WEIXIN_CIRCLE.
     */
    fun showWeChatShareSheet(
        sessionTitle: String,
        sessionDescription: String,
        sessionPath: String,
        sessionAppletId: String,
        sessionImageUrl: String,
        timeLineTitle: String,
        timeLineDescription: String,
        timeLineLink: String,
        timeLineImageUrl: String,
    ) {
        QMUIBottomSheet.BottomGridSheetBuilder(requireContext()).addItem(R.drawable.icon_wechat, "分享到微信", 0, 0)
            .addItem(R.drawable.ic_friend, "分享到朋友圈", 1, 0)
            .setAddCancelBtn(true)
            .setOnSheetItemClickListener { sheet, view ->
                sheet.dismiss()
                val tag = view.tag as Int
                if (tag == 0) {
                    shareMiniProgram(
                        sessionImageUrl,
                        "https://m.autodeal.example/",
                        sessionTitle,
                        sessionDescription,
                        sessionPath,
                        sessionAppletId
                    )
                } else if (tag == 1) {
                    shareWebLink(SHARE_MEDIA.WEIXIN_CIRCLE,timeLineImageUrl , timeLineLink, timeLineTitle, timeLineDescription)
                }
            }
            .build().show()
    }

    /**
     * Listener used by shareMiniProgram. It shows toasts through SimpleToast and holds no fragment
     * reference, so it cannot reach onShareSuccess.
     */
    class ShareListener : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA) {
        }

        override fun onResult(platform: SHARE_MEDIA) {
            SimpleToast.show("分享成功")
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            SimpleToast.show("分享失败")
        }

        override fun onCancel(platform: SHARE_MEDIA) {
        }
    }

    /**
     * Updates the optional title view and progress bar from WebView callbacks; a null view is left
     * alone.
     */
    class ProgressChromeClient(
        private val titleView: TextView?,
        private val progressBar: ProgressBar?
    ) :
        WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String?) {
            super.onReceivedTitle(view, title)
            // A title that appears inside the current URL is skipped. For example, a page
            // reporting index.html as its title while at .../index.html leaves the previous title
            // shown. A null URL lets the title through.
            if (!TextUtils.isEmpty(title)) {
                val contains = view.url?.contains(title!!)
                if (contains != true)
                    titleView?.text = title
            }
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            progressBar?.run {
                // Progress 100 hides the bar. Any lower value, e.g. 40, shows the bar and sets it
                // to 40, so each new load makes it visible again.
                if (newProgress == 100) {
                    if (visibility == View.VISIBLE) visibility = View.GONE

                } else {
                    visibility = View.VISIBLE
                    progress = newProgress
                }

            }
            super.onProgressChanged(view, newProgress)
        }

        override fun getDefaultVideoPoster(): Bitmap? {
            // Returns a 1×1 bitmap in place of the WebView's default video poster. It is blank
            // because a new ARGB_8888 bitmap starts fully transparent.
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }
    }

    /**
     * Called from onPageFinished for each finished page load, on the main thread through the
     * WebViewClient.
     */
    open fun onPageLoaded(){

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
