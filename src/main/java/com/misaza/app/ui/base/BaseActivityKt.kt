/*
 * Base activity that ties each screen into app-wide bookkeeping. It registers itself with
 * AppManager on create and removes itself on destroy, pairs the Umeng analytics pause and resume
 * calls with the lifecycle, and sets a light status bar. Subclasses get overridable loading, toast
 * and cached view lookup helpers.
 */
package com.misaza.app.ui.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.misaza.app.util.AppManager
import com.misaza.app.util.ToastUtils
import com.misaza.app.widget.LoadingDialog
import com.umeng.analytics.MobclickAgent
import com.umeng.message.PushAgent

abstract class BaseActivityKt : AppCompatActivity() {

    /**
     * 隐藏loading
     * 如果子类有特殊需求
     * 那么请重写[dismissLoading]
     */
    open fun dismissLoading() {
        LoadingDialog.dismissDialog()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is added here and removed in onDestroy, so the manager holds it only while
        // it exists.
        AppManager.getInstance().addActivity(this)
        PushAgent.getInstance(this).onAppStart()
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppManager.getInstance().removeActivity(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    /**
     * 显示loading
     * 如果子类有特殊需求
     * 那么请重写[showLoading]
     */
    open fun showLoading() {
        LoadingDialog.show(this)
    }

    /**
     * 显示toast
     * 可以自己重写
     */
    open fun showToast(s: String?) {
        // A null message shows nothing.
        s?.let { ToastUtils.showRoundCorner(s) }
    }

    // 使用方法：findCachedView(R.id.view)
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()
    open fun clearViewCache() {
        viewCache.clear()
    }


    /**
     * Only views that are found get cached, so an id with no view is looked up again on each call.
     * A cached view is still returned after the content view is replaced.
     */
    open fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
