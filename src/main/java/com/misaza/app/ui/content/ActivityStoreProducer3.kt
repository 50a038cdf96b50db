/*
 * Each call gives the activity's ViewModelStore rather than the fragment's own; requireActivity
 * throws if detached.
 */
package com.misaza.app.ui.content

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer3(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore

}
