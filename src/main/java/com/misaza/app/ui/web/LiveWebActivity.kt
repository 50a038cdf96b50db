/*
 * Shows the page from the "url" intent extra and keeps it supplied with the login token. After
 * every page load and on each login event, the token is passed to the page's apptowapsendinfo
 * function. A payment result under REQUEST_CODE_PAY replaces the page with the order success page
 * for the returned order number.
 */
package com.misaza.app.ui.web

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.ProgressBar
import com.blankj.ALog
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.misaza.app.R
import com.misaza.app.config.AppPrefs
import com.misaza.app.rxbus.LoginEvent
import com.misaza.app.rxbus.RxBus
import io.reactivex.disposables.CompositeDisposable

class LiveWebActivity : BaseWebActivity() {

    private val disposables = CompositeDisposable()

    private fun subscribeLoginEvent() {
        disposables.add(
            RxBus.getInstance().observeType(LoginEvent::class.java).subscribe(
                { sendTokenToWeb(it.token) },
                { it.printStackTrace() }
            )
        )
    }

    /**
     * evaluateJavascript runs the call without navigating, and a null or empty token is sent as
     * "-1".
     */
    private fun sendTokenToWeb(token: String?) {
        val jsCode = "javascript:apptowapsendinfo(\"${if (token.isNullOrEmpty()) "-1" else token}\")"
        findViewById<WebView>(R.id.web_live_content).evaluateJavascript(jsCode, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_PAY && resultCode == Activity.RESULT_OK) {
            val tradeId = data?.getStringExtra("pay-order-no")
            ALog.d("tradeId: $tradeId")
            val url = "https://m.site.example/fission/#/fission/order/buySuccess?source=24&orderNo=$tradeId"
            findViewById<WebView>(R.id.web_live_content).loadUrl(url)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_web)
        initWebView(findViewById<WebView>(R.id.web_live_content), findViewById<ProgressBar>(R.id.progress_live_web), null)
        findViewById<WebView>(R.id.web_live_content).addJavascriptInterface(
            WebJsBridge(this),
            "android"
        )

        val url = intent.getStringExtra("url")
        if (!url.isNullOrEmpty()) {
            // With an existing query both parameters are appended, so "a?x=1" becomes
            // "a?x=1&source=24&versionCode=1"; a URL without a query gets only "?source=24".
            val finalUrl = if (url.contains("?")) {
                "$url&source=24&versionCode=1"
            } else {
                "$url?source=24"
            }
            findViewById<WebView>(R.id.web_live_content).loadUrl(finalUrl)
        }

        subscribeLoginEvent()
    }

    override fun onPageLoaded() {
        sendTokenToWeb(AppPrefs.token)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    companion object {
        const val REQUEST_CODE_PAY = 1000
    }
}
