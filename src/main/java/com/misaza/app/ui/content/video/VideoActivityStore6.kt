/*
 * Hands out the held activity's ViewModelStore whenever it is invoked.
 */
package com.misaza.app.ui.content.video

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class VideoActivityStore6(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
