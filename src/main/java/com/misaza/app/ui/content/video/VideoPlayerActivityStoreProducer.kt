/*
 * Returns the host activity's ViewModelStore, so ViewModels stored there live at activity scope,
 * not fragment scope.
 */
package com.misaza.app.ui.content.video

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class VideoPlayerActivityStoreProducer(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
