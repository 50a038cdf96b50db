/*
 * Lets an activity's ViewModelStore be passed as a no-argument function, read from the activity
 * again on each call.
 */
package com.misaza.app.ui.live

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's [ViewModelStore].
 */
class LiveActivityViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
