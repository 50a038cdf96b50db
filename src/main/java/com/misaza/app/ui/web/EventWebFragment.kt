/*
 * Hosts the app's activity landing page in a WebView whose URL is built from the stored city and
 * the status bar height. City change and login events from RxBus are forwarded into the page as
 * JavaScript calls. Pull-to-refresh reloads the page, and each finished load ends the refresh. The
 * host asks tryGoBackInWeb whether a back press was used up. Subscriptions are cleared when the
 * view goes away and disposed with the fragment.
 */
package com.misaza.app.ui.web

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.ALog
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.misaza.app.R
import com.misaza.app.config.AppPrefs
import com.misaza.app.rxbus.ChangeCityEvent
import com.misaza.app.rxbus.ChangeCityForSinglePageEvent
import com.misaza.app.rxbus.LoginEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.util.ToastUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_event_web.*

class EventWebFragment : BaseWebFragment() {

    private var requestCode: Int = 0
    private val disposables = CompositeDisposable()

    private fun addDisposable(disposable: Disposable?) {
        disposable?.let(disposables::add)
    }

    // requestEach emits once per permission. permissionAsked is set whatever the answer, and
    // permissionRequested is set only when the permission is granted.
    private fun requestLocationPermission() {
        val rxPermission = com.tbruyelle.rxpermissions2.RxPermissions(requireActivity())
        addDisposable(rxPermission.requestEach(android.Manifest.permission.ACCESS_FINE_LOCATION)
            ?.subscribe { permission ->
                AppPrefs.permissionAsked = true
                if (permission.granted) {
                    AppPrefs.permissionRequested = true
                } else {
                    ToastUtils.showShortFormatted("活动信息需要位置权限获得当前所在城市来推荐")
                }
            })
    }

    // On the landing path the WebView history is ignored, so tryGoBackInWeb returns false and the
    // host handles back.
    private fun canWebGoBack(): Boolean {
        val uri = Uri.parse(web_event.url)
        return if (uri.path == "/app_activity/newactivity") {
            false
        } else {
            web_event.canGoBack()
        }
    }

    // Both city events make the same currentCityChanged call, with the id unquoted and the name
    // quoted; a null or empty name skips the call. A login sends the phone number first and then
    // the token, which is an empty string when none is stored.
    private fun subscribeCityAndLoginEvents() {
        addDisposable(
            RxBus.getInstance().observeType(ChangeCityForSinglePageEvent::class.java)
                .subscribe({ event ->
                    if (!event.cityName.isNullOrEmpty()) {
                        web_event.loadUrl("javascript:currentCityChanged(${event.cityId}, \"${event.cityName}\")")
                    }
                }, { it.printStackTrace() })
        )
        addDisposable(
            RxBus.getInstance()
                .observeType(ChangeCityEvent::class.java)
                .subscribe({ event ->
                    if (!event.cityName.isNullOrEmpty()) {
                        web_event.loadUrl("javascript:currentCityChanged(${event.cityId}, \"${event.cityName}\")")
                    }
                }, { it.printStackTrace() })
        )
        addDisposable(
            RxBus.getInstance()
                .observeType(LoginEvent::class.java)
                .subscribe({ event ->
                    web_event.loadUrl("javascript:setUserPhoneToWeb(\"${AppPrefs.phoneNo}\")")
                    web_event.loadUrl("javascript:apptowapsendinfo(\"${AppPrefs.token ?: ""}\")")
                }, { it.printStackTrace() })
        )
    }

    fun loadUrl2(url: String) {
        web_event.loadUrl(url)
    }

    // Returns true when the WebView history took the back press, and false when the caller must
    // handle it.
    fun tryGoBackInWeb(): Boolean {
        if (canWebGoBack()) {
            web_event.goBack()
            return true
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_event_web, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val webView = web_event
        configureWebView(webView, web_event_progress)

        // 获取Activity实例
        val activity = requireActivity()

        // 添加JS接口
        webView.addJavascriptInterface(WebJsBridge(activity), "android")

        // 计算状态栏高度（dp为单位）
        val statusBarHeightDp = QMUIStatusBarHelper.getStatusbarHeight(context) /
                requireContext().resources.displayMetrics.density

        // The pixel height is divided by the screen density, so 72 px at density 3.0 gives 24.0
        // and the query reads "statusBarHeight=24.0". City id and name are inserted as stored in
        // AppPrefs.
        val url =
            "https://m.site.example/app_activity/newactivity?source=24&cityId=${AppPrefs.cityId}&cityName=${AppPrefs.cityName}" +
                    "&appVersion=4_5_1" +
                    "&statusBarHeight=$statusBarHeightDp"

        ALog.d(url)
        web_event.loadUrl(url)

        subscribeCityAndLoginEvents()

        srl_fragment_event_web.setEnableLoadMore(false)
        srl_fragment_event_web.setEnableOverScrollBounce(false)
        // This final setting leaves overscroll bounce off below Android P and on from P upward.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            srl_fragment_event_web.setEnableOverScrollBounce(false)
        } else {
            srl_fragment_event_web.setEnableOverScrollBounce(true)
        }
        srl_fragment_event_web.setOnRefreshListener {
            web_event.reload()
        }
    }

    // The safe call skips finishing the refresh when the view is not available.
    override fun onPageLoaded() {
        srl_fragment_event_web?.finishRefresh()
    }

    companion object {
        @JvmStatic
        fun newInstance(): EventWebFragment {
            return EventWebFragment()
        }
    }

    // clear rather than dispose keeps the composite usable, so the subscriptions that the next
    // onViewCreated adds are kept; onDestroy disposes it for good.
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
