/*
 * Hands out the held activity's default ViewModelProvider.Factory every time it is invoked.
 */
package com.misaza.app.ui.content.video

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class VideoActivityFactory5(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
