/*
 * Wraps the activity's default ViewModelProvider.Factory in a no-argument function, looking it up
 * on every call rather than caching it.
 */
package com.misaza.app.ui.web

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider2(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // 使用默认的工厂模式
        return activity.defaultViewModelProviderFactory
    }
}
