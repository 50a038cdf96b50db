/*
 * Shows the page named by the "url" intent extra in a WebView set up by the base class, with
 * WebJsBridge exposed to the page. RxBus events feed data back into the page. A login event
 * repeats the token hand-off, and a WeChat bind event passes the union id, but only while the
 * WebView is still on the same site as the launch URL. Camera scans and payment results come back
 * through onActivityResult and are loaded into the same WebView. Both subscriptions share one
 * composite that is disposed in onDestroy.
 */
package com.misaza.app.ui.web

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import android.widget.Toast
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.misaza.app.config.AppPrefs
import com.misaza.app.databinding.ActivityCommonWebBinding
import com.misaza.app.rxbus.BindWeChartEvent
import com.misaza.app.rxbus.LoginEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.util.ToastUtils
import com.misaza.app.web_container.isSameSite
import com.misaza.app.zxing.CaptureActivity
import io.reactivex.disposables.CompositeDisposable

class CommonWebActivity : BaseWebActivity() {

    /**
     * Holds the two RxBus subscriptions made in onCreate until onDestroy disposes them.
     */
    private val disposables = CompositeDisposable()

    private lateinit var binding: ActivityCommonWebBinding

    /**
     * From Android P one WebView data directory cannot be shared by several processes, so a
     * process other than the main one gets its own suffix. The suffix must be set before any
     * WebView exists in the process, which is why onCreate calls this before inflating the layout.
     */
    private fun initWebDataDirectory() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName: String = Application.getProcessName()
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    private lateinit var rxPermissions: com.tbruyelle.rxpermissions2.RxPermissions

    /**
     * Null or empty URLs are ignored. Otherwise the tracking parameters are joined with "&" when a
     * query already exists, so "a?x=1" becomes "a?x=1&source=24&versionCode=1" and "a" becomes
     * "a?source=24&versionCode=1".
     */
    private fun loadWebUrl(url: String?) {
        url?.let {
            if (it.isNotEmpty()) {
                val fullUrl = if (it.contains("?"))
                    "$it&source=24&versionCode=1"
                else "$it?source=24&versionCode=1"
                binding.commonWebContent.loadUrl(fullUrl)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        initWebDataDirectory()
        rxPermissions = com.tbruyelle.rxpermissions2.RxPermissions(this)
        binding = ActivityCommonWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initWebView(binding.commonWebContent, binding.progressCommonWeb, binding.tvCommonWebTitle)
        binding.commonWebContent.addJavascriptInterface(WebJsBridge(this), "android")
        loadWebUrl(intent.getStringExtra("url"))

        binding.ivCommonWebBack.setOnClickListener {
            onBackPressed()
        }

        // A login does not reload the page; it reruns the token hand-off that normally follows a
        // page load.
        disposables.add(
            RxBus.getInstance().observeType(LoginEvent::class.java).subscribe({ onPageLoaded() }, { it.printStackTrace() })
        )
        // The union id is pushed into the page's sendWxUnionidToWeb function and is skipped once
        // the user has navigated to another site.
        disposables.add(
            RxBus.getInstance()
                .observeType(BindWeChartEvent::class.java)
                .subscribe(
                    { event ->
                        if (isAppPage()) binding.commonWebContent.loadUrl("javascript:sendWxUnionidToWeb(\"${event.unionId}\")")
                    },
                    { it.printStackTrace() }
                )
        )
    }

    // 通过反射清空 BrowserFrame 的静态 sConfigCallback
    private fun clearWebViewCallbackFields() {
        // Before Jelly Bean the static field is reached through the declared types of mWebViewCore
        // and mBrowserFrame. A missing field is silently ignored, so on such builds this does
        // nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            try {
                val webViewCoreField = WebView::class.java.getDeclaredField("mWebViewCore")
                val browserFrameField = webViewCoreField.type.getDeclaredField("mBrowserFrame")
                val configCallbackField = browserFrameField.type.getDeclaredField("sConfigCallback")
                configCallbackField.isAccessible = true
                configCallbackField[null] = null
            } catch (e: NoSuchFieldException) {
            } catch (e: IllegalAccessException) {
            }
        } else {
            // Later versions look the class up by name, and a missing class or field is swallowed
            // the same way.
            try {
                val sConfigCallback = Class.forName("android.webkit.BrowserFrame").getDeclaredField("sConfigCallback")
                sConfigCallback.isAccessible = true
                sConfigCallback[null] = null
            } catch (e: IllegalAccessException) {
            } catch (e: NoSuchFieldException) {
            } catch (e: ClassNotFoundException) {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.commonWebContent.destroy()
        clearWebViewCallbackFields()
        disposables.dispose()
    }

    override fun onBackPressed() {
        if (binding.commonWebContent.canGoBack()) {
            binding.commonWebContent.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Opens the scanner only after the camera permission is granted, using request code 1, which
     * onActivityResult handles by reading the "result" extra; a refusal shows a toast instead.
     */
    fun requestCameraPermission() {
        rxPermissions.request(android.Manifest.permission.CAMERA).subscribe { granted ->
            if (granted) {
                val intent = Intent(this, CaptureActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                startActivityForResult(intent, 1)
            } else {
                Toast.makeText(this, "此功能需要相机权限", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Request code 1000 with RESULT_OK carries the next URL of a payment flow in "pay-next-url".
     * It gets the same tracking parameters as loadWebUrl, and a missing or empty value shows a
     * toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            val url = data?.getStringExtra("pay-next-url")
            if (!url.isNullOrEmpty()) {
                val fullUrl = if (url.contains("?"))
                    "$url&source=24&versionCode=1"
                else "$url?source=24&versionCode=1"
                binding.commonWebContent.loadUrl(fullUrl)
            } else {
                ToastUtils.showLongFormatted("返回地址为空")
            }
        } else if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            val tradeId = data?.getStringExtra("pay-order-no")
            binding.commonWebContent.loadUrl(
                "https://m.site.example/fission/#/fission/order/buySuccess?source=24&orderNo=$tradeId"
            )
        } else {
            when (requestCode) {
                1 -> {
                    // Scanned text that starts with the app's own site prefix is treated as a page
                    // link and tagged with isSanCode=1 before loadWebUrl adds the tracking
                    // parameters, so "…/p" becomes "…/p?isSanCode=1&source=24&versionCode=1". Any
                    // other scanned text is only shown as a toast.
                    data?.extras?.let { bundle ->
                        if (bundle.getString("result")?.startsWith("https://m.site.example/") == true) {
                            bundle.getString("result")?.let { url ->
                                loadWebUrl(if (url.contains("?")) "$url&isSanCode=1" else "$url?isSanCode=1")
                            }
                        } else {
                            ToastUtils.showShortFormatted(bundle.getString("result"))
                        }
                    }
                }
                else -> super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * The page counts as the app's own when isSameSite matches the WebView's current URL against
     * the launch URL; a missing launch URL is compared as an empty string.
     */
    private fun isAppPage(): Boolean = isSameSite(binding.commonWebContent.url, intent.getStringExtra("url") ?: "")

    /**
     * After each load on the app's site, the token is passed to the page's apptowapsendinfo
     * function, and -1 is sent when no token is stored.
     */
    override fun onPageLoaded() {
        if (!isAppPage()) return
        binding.commonWebContent.loadUrl(
            "javascript:apptowapsendinfo(\"${if (AppPrefs.token.isNullOrEmpty()) -1 else AppPrefs.token}\")"
        )
    }
}
