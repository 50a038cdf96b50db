/*
 * Each call returns the default ViewModel factory of the fragment's host activity. requireActivity
 * throws if the fragment is detached at that moment.
 */
package com.misaza.app.ui.content.video

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class VideoContentActivityFactoryProducer(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
