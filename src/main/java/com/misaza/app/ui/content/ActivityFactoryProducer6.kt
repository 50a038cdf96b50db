/*
 * Hands back the activity's default ViewModel factory on each invoke; a detached fragment makes
 * requireActivity throw.
 */
package com.misaza.app.ui.content

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer6(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
