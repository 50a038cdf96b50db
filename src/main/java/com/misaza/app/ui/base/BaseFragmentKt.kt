/*
 * Base fragment with loading, toast and empty-state helpers. It also keeps a view lookup cache
 * that onDestroyView empties, so lookups after the view is recreated search the new hierarchy.
 */
package com.misaza.app.ui.base

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.misaza.app.util.ToastUtils
import com.misaza.app.util.showNoDataView
import com.misaza.app.widget.LoadingDialog

abstract class BaseFragmentKt : Fragment() {
    open fun showLoading() {
        LoadingDialog.show(context)
    }

    open fun dismissLoading() {
        LoadingDialog.dismissDialog()
    }
    open fun showToast(text: String) {
        text.let { ToastUtils.showShortFormatted(text) }
    }

    open fun applyStyleTo(viewGroup: ViewGroup) {
        // Does nothing while the fragment has no context, such as when it is detached.
        context?.let { it.showNoDataView(viewGroup) }
    }

    /* ---------- findView 与缓存 ---------- */
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    /** 清空缓存，也可以手动调用 */
    open fun clearViewCache() {
        viewCache.clear()
    }

    /** 带缓存的 findViewById */
    open fun findCachedView(id: Int): View? {
        var cachedView = viewCache[id]
        if (cachedView == null) {
            // Before the view is created or after it is destroyed, view is null, so this returns
            // null and caches nothing.
            cachedView = view?.findViewById<View>(id)
            if (cachedView != null) {
                viewCache[id] = cachedView
            }
        }
        return cachedView
    }

    /** 视图销毁时清空缓存 */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
