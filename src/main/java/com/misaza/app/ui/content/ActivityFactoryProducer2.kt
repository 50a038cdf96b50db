/*
 * Returns the attached activity's default ViewModel factory; requireActivity throws when the
 * fragment has no activity.
 */
package com.misaza.app.ui.content

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer2(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory

}
