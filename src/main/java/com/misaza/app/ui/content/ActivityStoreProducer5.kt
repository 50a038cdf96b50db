/*
 * Yields the attached activity's ViewModelStore on every call; a fragment without an activity
 * makes it throw.
 */
package com.misaza.app.ui.content

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer5(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore

}
