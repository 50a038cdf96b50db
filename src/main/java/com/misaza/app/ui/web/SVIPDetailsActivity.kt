/*
 * Shows a web page in a WebView and keeps the page in step with the login state. The URL comes
 * from start() and gets source and status-bar-height query parameters. After each page load, and
 * on login events of type 0, the stored token is pushed into the page through apptowapsendinfo.
 * Other login event types, pull-to-refresh and an OK result for request 1000 reload the page
 * instead. Back navigation walks WebView history before finishing, and the login subscription
 * lives in a CompositeDisposable that is cleared in onDestroy.
 */
package com.misaza.app.ui.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.blankj.ALog
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.misaza.app.R
import com.misaza.app.config.AppPrefs
import com.misaza.app.rxbus.LoginEvent
import com.misaza.app.rxbus.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_svipdetails.*

class SVIPDetailsActivity : BaseWebActivity() {

    lateinit var webUrl: String

    lateinit var pId: String

    private val disposables = CompositeDisposable()

    // 是否可返回上一步
    private fun canGoBackInWeb(): Boolean {
        // Only the path is compared, so any query string on the page URL is ignored; on that exact
        // path the method reports no history whatever the WebView holds.
        return if (Uri.parse(web_event.url).path == "/app_activity/newactivity") {
            false
        } else {
            web_event.canGoBack()
        }
    }

    private fun goBackOrFinish() {
        // Both the toolbar back icon and the system back button come here, so one tap steps back
        // one page until the history is empty.
        if (web_event.canGoBack()) {
            web_event.goBack()
        } else {
            finish()
        }
    }

    private fun initViews() {
        iv_back.setOnClickListener { goBackOrFinish() }
        tv_title.text = "我的会员"
    }


    private fun subscribeLoginEvent() {
        // The event is delivered on the main thread because the handler touches the WebView.
        val disposable = RxBus
            .getInstance()
            .observeType(LoginEvent::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loginEvent ->
                ALog.d("login event type: " + loginEvent.type)
                if (loginEvent.type == 0) {
                    sendTokenToWeb(AppPrefs.getToken())
                } else {
                    web_event.reload()
                }
            }) { it.printStackTrace() }

        addDisposable(disposable)
    }

    private fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    private fun sendTokenToWeb(loginToken: String?) {
        // A null or empty token becomes "-1", so the page always receives a value.
        val token = if (TextUtils.isEmpty(loginToken)) "-1" else loginToken

        // For example, token abc produces javascript:apptowapsendinfo("abc").
        val javascriptCall =
            "javascript:apptowapsendinfo(\"$token\")"
        web_event.evaluateJavascript(javascriptCall, null)
    }

    fun loadUrl(url: String) {
        web_event.loadUrl(url)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1000 with RESULT_OK reloads the page; every other result goes to the
        // default handling.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            web_event.reload()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        goBackOrFinish()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_svipdetails)

        // Missing extras become empty strings, so both lateinit fields are set before any use.
        webUrl = intent.getStringExtra(ARG_WEB_URL) ?: ""
        pId = intent.getStringExtra(ARG_WEB_PID) ?: ""

        initWebView(web_event, web_event_progress, null)
        // Page scripts reach WebJsBridge through the global name "android".
        web_event.addJavascriptInterface(WebJsBridge(this), "android")

        val density = resources.displayMetrics.density
        // Pixels are divided by density to get dp. For example, 72 px at density 3.0 gives 24.0,
        // sent as statusBarHeight=24.0.
        val statusBarHeightDp = QMUIStatusBarHelper.getStatusbarHeight(this) / density
        // The parameters are joined with & when the URL already has a query, otherwise with ?.
        webUrl = if (webUrl.contains("?")) {
            "$webUrl&source=24&statusBarHeight=$statusBarHeightDp"
        } else {
            "$webUrl?source=24&statusBarHeight=$statusBarHeightDp"
        }

        web_event.loadUrl(webUrl)

        srl_event_web.setEnableLoadMore(false)
        srl_event_web.setEnableOverScrollBounce(false)
        // Over-scroll bounce ends up disabled below Android P and enabled on P and later.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            srl_event_web.setEnableOverScrollBounce(false)
        } else {
            srl_event_web.setEnableOverScrollBounce(true)
        }

        srl_event_web.setOnRefreshListener { web_event.reload() }

        initViews()
        subscribeLoginEvent()
    }

    override fun onPageLoaded() {
        // This stops the refresh spinner and sends the token again on every load, so reloaded
        // pages also get it.
        srl_event_web.finishRefresh()
        sendTokenToWeb(AppPrefs.getToken())
    }

    companion object {

        /**
         * webPid defaults to an empty string, which onCreate reads back into pId.
         */
        fun start(context: Context, webUrl: String, webPid: String = "") {
            Intent(context, SVIPDetailsActivity::class.java).apply {
                putExtra(
                    ARG_WEB_URL,
                    webUrl
                )
                putExtra(
                    ARG_WEB_PID,
                    webPid
                )
            }.let {
                context.startActivity(it)
            }
        }
    }
}
