package com.misaza.app.ui.ranking.adapter

import android.view.View

/**
 * The result comes back through callback instead of a return value, so an implementation can
 * answer after asynchronous work.
 */
interface OnCreatorClickListener {
    /**
     * @param view       被点击的View
     * @param callback   回调方法
     */
    fun onBooleanResult(view: View, callback: (Boolean) -> Unit)
}
