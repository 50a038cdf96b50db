/*
 * Exposes the activity's ViewModelStore as a no-argument function, reading it afresh on every
 * invocation.
 */
package com.misaza.app.ui.web

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // 获取默认的viewmodel存储
        return activity.viewModelStore
    }
}
