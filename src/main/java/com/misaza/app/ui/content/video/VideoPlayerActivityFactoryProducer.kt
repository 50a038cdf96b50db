/*
 * Each call returns the host activity's default ViewModel factory. requireActivity throws if the
 * fragment is not attached when called.
 */
package com.misaza.app.ui.content.video

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class VideoPlayerActivityFactoryProducer(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
