/*
 * Shows a web page inside a fragment and connects it to native sharing, app navigation and account
 * events. create stores the URL in the arguments, and onCreate reads it back. onViewCreated then
 * sets up the WebView and the clients before loading the URL with extra query parameters. The page
 * can call sendShareInfo to store share fields, which opens a bottom sheet; from there the user
 * shares through the Umeng SDK to WeChat or Moments, or copies the link. Navigation requests are
 * routed so that app schemes open other apps, pages on the initial URL's host stay in the WebView,
 * and other hosts go to an external viewer.
 */
package com.misaza.app.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.ALog
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.misaza.app.R
import com.misaza.app.config.AppPrefs
import com.misaza.app.rxbus.BindWeChartEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.ui.my.AccountSecurityActivity
import com.misaza.app.ui.web.WebJsBridge2
import com.misaza.app.util.EventUtil
import com.misaza.app.util.SimpleToast
import com.misaza.app.util.ToastUtils
import com.misaza.app.web_container.ShareData
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_web.*
import kotlin.jvm.JvmStatic

class WebFragment : AbsHomeContentFragment() {
    /**
     * Comes from the "arg-url" argument. Its host is the only host loadInWebOrBrowser keeps inside
     * the WebView, and it is also the text that "copy link" puts on the clipboard.
     */
    private var initialUrl: String? = null
    private var currentUrl: String? = null
    /**
     * Stays null until the page calls sendShareInfo, so choosing a share target before then does
     * nothing.
     */
    private var shareData: ShareData? = null
    private var sharePicUrl: String? = null
    /**
     * This and the next few fields feed the mini-program share in shareMiniProgram; the web-link
     * share reads shareData instead.
     */
    private var sharePath: String? = null
    private var shareTitle: String? = null
    private var shareMomentsImg: String? = null
    private var shareDescription: String? = null
    private var shareThumbUrl: String? = null
    /**
     * Created in onViewCreated and disposed in onDestroy.
     */
    private var eventSubscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the fragment is created without create(), there are no arguments, initialUrl stays
        // null, and onViewCreated loads nothing.
        arguments?.apply {
            initialUrl = getString("arg-url")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_web, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        eventSubscription?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The settings, bridge and clients must be in place before the first loadUrl, or the first
        // page would run without the "android" bridge and without the navigation routing.
        setupWebView()
        if (!TextUtils.isEmpty(initialUrl)) {
            // The separator depends on whether a query is already present: "page" becomes
            // "page?source=24&versionCode=1", and "page?a=1" becomes
            // "page?a=1&source=24&versionCode=1".
            currentUrl = if (initialUrl!!.contains("?")) {
                initialUrl + "&source=24&versionCode=1"
            } else {
                initialUrl + "?source=24&versionCode=1"
            }
            web_fragment.loadUrl(currentUrl!!)
        }
        EventUtil.onEvent(context, "shouye_ZX_huodong_click")
        // Each BindWeChartEvent runs the page function sendWxUnionidToWeb with the event's unionId
        // as a quoted string argument. If the stream errors, RxJava ends the subscription, so
        // later events are not delivered.
        eventSubscription = RxBus.getInstance()
            .observeType(BindWeChartEvent::class.java)
            .subscribe({ event ->
                val url = "javascript:sendWxUnionidToWeb(\"${event.unionId}\")"
                web_fragment.loadUrl(url)
            }, { throwable -> throwable.printStackTrace() })
    }

    override fun refreshData() {
        // This reloads whatever page the WebView shows now, which may differ from currentUrl after
        // in-page navigation.
        web_fragment.reload()
    }

    /**
     * The annotation lets page script call this method once the method is reachable through a
     * JavaScript interface. Android runs such calls on a WebView background thread, not the main
     * thread.
     */
    @JavascriptInterface
    fun sendShareInfo(
        title: String?,
        link: String?,
        content: String?,
        pic: String?,
        shareMomentsImg: String,
        desc: String?,
        thumbUrl: String?
    ) {

        // A new ShareData is built on every call, so fields from an earlier page's call do not
        // carry into this share.
        shareData = ShareData()
        shareData!!.apply {
            this.pic = pic
            this.content = content
            this.link = link
            this.title = title

        }
        // The same values are also copied into the separate fields that shareMiniProgram reads.
        shareTitle = title
        sharePath = link
        sharePicUrl = pic
        shareDescription = desc

        this.shareMomentsImg = shareMomentsImg
        shareDescription = desc
        shareThumbUrl = thumbUrl

        // Every call from the page opens the chooser straight away.
        showShareSheet()
    }

    override fun showToast(msg: String) {
        ToastUtils.showShortFormatted(msg)
    }


    /**
     * This sends a WeChat mini-program card built only from the fields set by sendShareInfo; if
     * the page never sent them, they are null.
     */
    private fun shareMiniProgram() {
        // Only onResult and onError give feedback, through a toast; onStart and onCancel do
        // nothing.
        val uMShareListener: UMShareListener = object : UMShareListener {
            override fun onStart(media: SHARE_MEDIA) {
            }

            override fun onResult(media: SHARE_MEDIA) {
                showToast("分享成功")
            }

            override fun onError(media: SHARE_MEDIA, throwable: Throwable) {
                showToast("分享失败")
            }

            override fun onCancel(media: SHARE_MEDIA) {}
        }
        val imageUrl = UMImage(requireActivity(), shareThumbUrl)
        val umMin =
            UMMin(sharePath)
        umMin.setThumb(imageUrl) //小程序消息封面图片
        umMin.setTitle(shareTitle) //小程序消息title
        umMin.setDescription(shareDescription) //小程序消息描述
        umMin.setPath(sharePath) //小程序页面路径
        umMin.setUserName("YOUR_MINI_PROGRAM_ID") //小程序原始id,在微信平台查询
        ShareAction(requireActivity())
            .withMedia(umMin)
            .setPlatform(SHARE_MEDIA.WEIXIN)
            .setCallback(uMShareListener)
            .share()
    }

    private fun shareWebToPlatform(share_media: SHARE_MEDIA) {
        // The guard stops a share before the page has supplied any share info.
        if (shareData == null) {
            return
        }
        val uMShareListener: UMShareListener = object : UMShareListener {
            override fun onStart(media: SHARE_MEDIA) {
            }

            override fun onResult(media: SHARE_MEDIA) {
                showToast("分享成功")
            }

            override fun onError(media: SHARE_MEDIA, throwable: Throwable) {
                showToast("分享失败 " + throwable.message)
            }

            override fun onCancel(media: SHARE_MEDIA) {}
        }
        shareData?.apply {
            // Inside apply, pic resolves to shareData's own pic, not to sharePicUrl.
            val imageUrl = UMImage(requireActivity(), pic)
            val web = UMWeb(shareData!!.link)
            web.setTitle(shareData!!.title)
            web.setThumb(imageUrl)
            // Empty content is sent as a single space, for example "" becomes " ", so the card's
            // description is never empty.
            web.description = if (TextUtils.isEmpty(shareData!!.content)) " " else shareData!!.content
            ShareAction(requireActivity())
                .setPlatform(share_media)
                .withMedia(web)
                .setCallback(uMShareListener)
                .share()
        }

    }

    private fun showShareSheet() {
        // These ids become the item tags that onShareSheetItemClick compares against. They are
        // locals, so they are passed along to the click handler.
        val shareToWxId = 0
        val shareToMomentsId = 1
        val copyId = 2
        val builder = QMUIBottomSheet.BottomGridSheetBuilder(activity)

        builder.addItem(
            R.drawable.icon_wechat,
            "分享到微信",
            shareToWxId,
            0
        )
        builder.addItem(
            R.drawable.ic_friend,
            "分享到朋友圈",
            shareToMomentsId,
            0
        )
        builder.addItem(
            R.drawable.ic_share_copy_link,
            "复制链接",
            copyId,
            0
        )
        builder.setAddCancelBtn(true).setOnSheetItemClickListener { dialog, itemView ->
            onShareSheetItemClick(shareToWxId, this, shareToMomentsId, copyId, dialog, itemView)
        }.build().show()
    }

    /**
     * mWebViewFragment is always this same fragment, as passed in by showShareSheet.
     */
    private fun onShareSheetItemClick(
        shareToWxId: Int,
        mWebViewFragment: WebFragment,
        shareToMomentsId: Int,
        copyId: Int,
        dialog: QMUIBottomSheet,
        itemView: View
    ) {
        // The sheet is dismissed first, so it closes whichever item was chosen.
        dialog.dismiss()
        // This cast assumes the clicked item view's tag holds the Int id that was given to
        // addItem.
        val tag = itemView.tag as Int
        if (tag == shareToWxId) {
            shareWebToPlatform(SHARE_MEDIA.WEIXIN)
        } else if (tag == shareToMomentsId) {
            shareWebToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
        } else if (tag == copyId) {
            val cm =
                mWebViewFragment.requireActivity()
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The copied text is initialUrl, not currentUrl or the page now shown, so the
            // clipboard gets neither the appended parameters nor later navigation.
            val mClipData = ClipData.newPlainText(null, initialUrl)
            cm.setPrimaryClip(mClipData)
            if (cm.hasPrimaryClip()) {
                cm.primaryClip!!.getItemAt(0).text
            }
            // The toast is shown whether or not the clipboard read-back found a clip.
            SimpleToast.show("地址复制成功")
        }
    }

    private fun setupWebView() {
        val webSettings: WebSettings = web_fragment.settings
        // JavaScript must stay enabled for the "android" bridge and for the javascript: calls that
        // sendTokenToWeb and the RxBus handler make.
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true //将图片调整到适合webView的大小
        webSettings.loadWithOverviewMode = true // 缩放至屏幕的大小
        webSettings.setSupportZoom(false) //支持缩放，默认为true。
        webSettings.loadsImagesAutomatically = true //支持自动加载图片
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, compatibility mode lets a secure page load some insecure
            // subresources instead of blocking them all.
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        // Page script reaches the bridge object under the name "android".
        web_fragment.addJavascriptInterface(WebJsBridge2(this), "android")
        web_fragment.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // An empty URL returns false, which leaves the navigation to the WebView.
                if (TextUtils.isEmpty(url)) {
                    return false
                }
                try {
                    // For these schemes, an app that can handle the URL is launched and the
                    // WebView does not navigate.
                    if (url.startsWith("weixin://")
                        || url.startsWith("alipays://")
                        || url.startsWith("bytedance://")
                        || url.startsWith("tbopen://")
                        || url.startsWith("taobao://")
                        || url.startsWith("tmall://")
                        || url.startsWith("tel:")
                    ) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        if (intent.resolveActivity(
                                requireContext().packageManager
                            ) != null
                        ) {
                            startActivity(intent)
                            return true
                        }
                        if (url.startsWith("taobao://")) {
                            val newUrl = url.replace("taobao://", "https://")
                            ALog.d("newUrl: $url")
                            loadInWebOrBrowser(view, newUrl)
                            return true
                        }
                    }
                } catch (e: Exception) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP)
                    // If launching throws, the method returns false and the WebView is left to
                    // handle the URL itself.
                    return false
                }
                // Every other URL, including plain http(s), goes through the host check. Returning
                // true stops the WebView's own load, so only what loadInWebOrBrowser chooses is
                // loaded.
                loadInWebOrBrowser(view, url)
                return true
            }
        }
        web_fragment.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The null check skips the update when the synthetic lookup finds no progress
                // view.
                if (web_fragment_progress != null) {
                    // At 100 the bar is hidden; any lower value shows it and sets its progress, so
                    // a new load makes it visible again.
                    if (newProgress == 100) {
                        if (web_fragment_progress.visibility == View.VISIBLE) {
                            web_fragment_progress.visibility = View.INVISIBLE
                        }
                    } else {
                        web_fragment_progress.visibility = View.VISIBLE
                        web_fragment_progress.progress = newProgress
                    }
                }
                super.onProgressChanged(view, newProgress)
            }
        }

        // This static switch applies to every WebView in the process and is on only when the app
        // is built debuggable.
        WebView.setWebContentsDebuggingEnabled((requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
    }

    private fun loadInWebOrBrowser(view: WebView, url: String) {
        // Hosts are compared ignoring case, so two hosts that differ only in letter case count as
        // the same. When initialUrl is null or has no host, every URL goes to an external viewer.
        val allowedHost = initialUrl?.let { Uri.parse(it).host }
        if (allowedHost != null && allowedHost.equals(Uri.parse(url).host, ignoreCase = true)) {
            view.loadUrl(url)
            return
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // When no app can handle the URL, nothing happens, and the WebView stays on the current
        // page.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        }
    }

    fun openAccountSecurity() {
        startActivity(Intent(requireContext(), AccountSecurityActivity::class.java))
    }

    fun sendTokenToWeb() {
        // An empty token is sent as -1, so the page receives apptowapsendinfo("-1"). Otherwise the
        // token text is placed inside the quotes.
        val token = if (TextUtils.isEmpty(AppPrefs.getToken())) -1 else AppPrefs.getToken()
        val url = "javascript:apptowapsendinfo(\"$token\")"
        web_fragment.loadUrl(url)
    }

    companion object {
        @JvmStatic
        fun create(url: String): WebFragment {
            val fragment = WebFragment()
            val args = Bundle()
            args.putString("arg-url", url)
            fragment.arguments = args
            return fragment
        }
    }
}
