/*
 * Base for home content fragments. It holds Rx subscriptions until onDestroy disposes them, calls
 * refreshData when the fragment restarts after being stopped a long time, and caches findViewById
 * results until the view is destroyed.
 */
package com.misaza.app.home

import android.view.View
import com.misaza.app.ui.base.BaseFragmentKt
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class AbsHomeContentFragment : BaseFragmentKt() {
  private val compositeDisposable = CompositeDisposable()

  fun addDisposable(disposable: Disposable) {
    compositeDisposable.add(disposable)
  }

  var lastActiveTime = System.currentTimeMillis()

  override fun onDestroy() {
    super.onDestroy()
    compositeDisposable.dispose()
  }

  override fun onStart() {
    super.onStart()
    // Reload when the fragment has been stopped for more than ten minutes.
    val time = System.currentTimeMillis() - lastActiveTime
    // Example: stopped at t and restarted at t+600001 ms gives 600001 > 600000, so data reloads. A
    // gap of exactly ten minutes does not.
    if (time > 10 * 60 * 1000) {
      this.refreshData()
    }
  }

  abstract fun refreshData()

  override fun onStop() {
    super.onStop()
    lastActiveTime = System.currentTimeMillis()
  }

  private val viewCache2 = mutableMapOf<Int, View>()

  override fun clearViewCache() {
    viewCache2.clear()
  }

  /**
   * Only views that are found get cached, so a missing id is searched again on every call.
   */
  override fun findCachedView(id: Int): View? {
    return viewCache2[id] ?: view?.findViewById<View>(id)?.apply {
      viewCache2[id] = this
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    clearViewCache()
  }
}
