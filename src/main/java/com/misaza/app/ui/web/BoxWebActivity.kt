/*
 * Hosts a web page that loads the "url" extra with fixed query parameters appended and exposes
 * WebJsBridge to page scripts as "android". It pushes data into the page by loading javascript:
 * URLs. onPageLoaded sends the login token and also runs on each LoginEvent, while each
 * BindWeChartEvent sends the event's unionId. Both are sent only while isAppPage accepts the
 * current URL. A camera-permission check leads to CaptureActivity, whose scanned result either
 * reopens an app page or is shown as a toast. A result for request code 1000 loads an order page.
 * Event subscriptions are held in disposables from onCreate until onDestroy.
 */
package com.misaza.app.ui.web

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.tbruyelle.rxpermissions2.RxPermissions
import com.misaza.app.config.AppPrefs
import com.misaza.app.databinding.ActivityCommonWebBinding
import com.misaza.app.rxbus.BindWeChartEvent
import com.misaza.app.rxbus.LoginEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.util.ToastUtils
import com.misaza.app.zxing.CaptureActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class BoxWebActivity : BaseWebActivity() {
    companion object {
        /**
         * Request code for CaptureActivity, matched in onActivityResult.
         */
        const val REQUEST_CODE_SCAN: Int = 1
    }

    private lateinit var mBinding: ActivityCommonWebBinding
    private lateinit var rxPermissions: RxPermissions
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * A null or empty pageUrl loads nothing. Otherwise the parameters are joined with & or ?:
     * page?a=1 becomes page?a=1&source=24&versionCode=1, and page becomes
     * page?source=24&versionCode=1.
     */
    private fun loadWebUrl(pageUrl: String?) {
        var url: String? = null
        if (!TextUtils.isEmpty(pageUrl)) {
            url = pageUrl
            if (url!!.contains("?")) {
                url = "$url&source=24&versionCode=1"
            } else {
                url = "$url?source=24&versionCode=1"
            }
            mBinding.commonWebContent.loadUrl(url)
        }
    }

    fun requestCameraPermission() {
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(Consumer { granted ->
            if (granted) {
                val intent = Intent(
                    this@BoxWebActivity,
                    CaptureActivity::class.java
                )
                // CLEAR_TOP removes the activities above an existing CaptureActivity in the task
                // instead of stacking another one.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivityForResult(intent, REQUEST_CODE_SCAN)
            } else {
                Toast.makeText(
                    this@BoxWebActivity,
                    "此功能需要相机权限",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a RESULT_OK result for request code 1000 takes this branch; orderNo is placed into
        // the query as it is.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            val orderNo = data?.getStringExtra("pay-order-no")
            val url =
                "https://m.autodeal.example/fission/#/fission/order/buySuccess?source=24&orderNo=$orderNo"
            mBinding.commonWebContent.loadUrl(url)
        } else {
            // Scan results are used without checking resultCode, and a missing bundle does
            // nothing.
            if (requestCode == REQUEST_CODE_SCAN) {
                val bundle = data?.extras
                if (null != bundle) {
                    if (null != bundle.getString("result")
                        && bundle.getString("result")!!.startsWith("https://m.autodeal.example/")
                    ) {
                        val url = bundle.getString("result") ?: return
                        // A scanned link on the app host is reloaded with isSanCode=1 added, then
                        // loadWebUrl appends its own parameters. For example, .../x?id=5 ends as
                        // .../x?id=5&isSanCode=1&source=24&versionCode=1. Any other text is only
                        // shown as a toast.
                        loadWebUrl(if (url.contains("?")) "$url&isSanCode=1" else "$url?isSanCode=1")
                    } else {
                        ToastUtils.showShortFormatted(bundle.getString("result"))
                    }
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onBackPressed() {
        // Back first walks the WebView's history and leaves the activity only when there is none;
        // the toolbar back icon takes the same path.
        if (mBinding.commonWebContent.canGoBack()) {
            mBinding.commonWebContent.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        rxPermissions = RxPermissions(this)
        mBinding = ActivityCommonWebBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // The binding is inflated and set as content before the WebView is set up. The bridge is
        // added before the first load so that page's scripts can see it.
        initWebView(mBinding.commonWebContent,mBinding.progressCommonWeb,mBinding.tvCommonWebTitle)
        mBinding.commonWebContent.addJavascriptInterface(WebJsBridge(this),"android")
        loadWebUrl(intent.getStringExtra("url"))
        mBinding.ivCommonWebBack.setOnClickListener { onBackPressed() }

        disposables.add(
            RxBus.getInstance().observeType(LoginEvent::class.java).subscribe(Consumer {
              onPageLoaded()
            }, Consumer { it.printStackTrace() })
        )
        disposables.add(
            RxBus.getInstance().observeType(BindWeChartEvent::class.java).subscribe(Consumer {
                // The union id goes only to pages that pass isAppPage.
                if (!isAppPage()) return@Consumer
                val url = "javascript:sendWxUnionidToWeb(\"${it.unionId}\")"
                mBinding.commonWebContent.loadUrl(url)
            }, Consumer { it.printStackTrace() })
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing ends both RxBus subscriptions, so events after destruction no longer touch the
        // binding.
        disposables.dispose()
    }

    private fun isAppPage(): Boolean {
        // A null URL, any other scheme, or any other host, including subdomains, counts as not an
        // app page.
        val pageUrl = mBinding.commonWebContent.url ?: return false
        val pageUri = Uri.parse(pageUrl)
        return pageUri.scheme == "https" && pageUri.host == "m.autodeal.example"
    }

    override fun onPageLoaded() {
        if (!isAppPage()) return
        // An empty or missing token is sent as -1; otherwise the token is quoted into the
        // apptowapsendinfo call.
        val token = if (TextUtils.isEmpty(AppPrefs.getToken())) -1 else AppPrefs.getToken()
        val url = "javascript:apptowapsendinfo(\"${token}\")"
        mBinding.commonWebContent.loadUrl(url)
    }
}
