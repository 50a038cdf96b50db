/*
 * Shows the web page whose address arrives in the intent's "url" extra, in a WebView that the base
 * activity sets up and that gets a JavaScript bridge named "android". After each page load it
 * passes the page the stored login token and asks the page for its share information. The share
 * button appears only when that information carries a link. The back button and Back first walk
 * the WebView's history, and close the screen only when there is no earlier page.
 */
package com.misaza.app.web_container

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.misaza.app.R
import com.misaza.app.config.AppPrefs
import com.misaza.app.ui.web.BaseWebActivity
import com.misaza.app.ui.web.WebJsBridge
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

/**
 * 网页：打开 intent 中 "url" 指向的网页。视图由 WebActivity_ViewBinding 绑定；
 * 分享按钮分享网页通过 misazaAppGetShareInfo() 提供的分享信息，网页没有提供时隐藏。
 */
open class WebActivity : BaseWebActivity() {

    @JvmField
    var ivWebBack: ImageView? = null

    @JvmField
    var tvWebTitle: TextView? = null

    @JvmField
    var wvContainer: WebView? = null

    @JvmField
    var ivWebShare: ImageView? = null

    @JvmField
    var rlWebTitle: RelativeLayout? = null

    @JvmField
    var webProgress: ProgressBar? = null

    private var unbinder: Unbinder? = null
    /**
     * Share details last reported by the page; null until a page answers, or when its answer is
     * not valid JSON for ShareData.
     */
    private var shareData: ShareData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        unbinder = ButterKnife.bind(this)
        // Without the bound WebView nothing is set up or loaded, and the screen stays blank.
        val webView = wvContainer ?: return
        initWebView(webView, webProgress, tvWebTitle)
        webView.addJavascriptInterface(WebJsBridge(this), "android")
        // Kept hidden until onPageLoaded learns that the page offers a share link.
        ivWebShare?.visibility = View.GONE
        val url = intent.getStringExtra("url")
        // A missing or empty extra loads no page.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url!!)
        }
    }

    override fun onPageLoaded() {
        val webView = wvContainer ?: return
        // The page gets the token as a quoted string, or -1 when no token is stored; for example,
        // token abc runs apptowapsendinfo("abc").
        webView.loadUrl("javascript:apptowapsendinfo(\"${if (AppPrefs.token.isNullOrEmpty()) -1 else AppPrefs.token}\")")
        webView.evaluateJavascript("misazaAppGetShareInfo()") { s ->
            shareData = try {
                Gson().fromJson(s, ShareData::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
            // A page whose share info has no link, or cannot be parsed, hides the button again
            // after an earlier page showed it.
            ivWebShare?.visibility = if (shareData?.link.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_web_back -> onBackPressed()
            R.id.iv_web_share -> shareData?.let {
                // Nothing happens until the page has reported share details.
                showSimpleBottomSheetGrid(it.title, it.link, it.content, it.pic, it.pic, null, null, true)
            }
        }
    }

    override fun onBackPressed() {
        if (wvContainer?.canGoBack() == true) {
            wvContainer?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before unbind, while the field still holds it.
        wvContainer?.destroy()
        unbinder?.unbind()
        super.onDestroy()
    }
}
