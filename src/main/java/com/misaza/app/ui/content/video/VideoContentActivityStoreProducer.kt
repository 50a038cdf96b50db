/*
 * Returns the host activity's ViewModelStore, so ViewModels stored there are shared across that
 * activity rather than held per fragment.
 */
package com.misaza.app.ui.content.video

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class VideoContentActivityStoreProducer(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
