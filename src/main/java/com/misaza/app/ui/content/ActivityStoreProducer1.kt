/*
 * Returns the host activity's ViewModelStore, so stored ViewModels outlive this fragment; throws
 * when detached.
 */
package com.misaza.app.ui.content

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer1(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore

}
