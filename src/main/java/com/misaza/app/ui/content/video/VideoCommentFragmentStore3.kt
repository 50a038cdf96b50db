/*
 * Supplies the activity's ViewModelStore; requireActivity throws if the fragment is detached.
 */
package com.misaza.app.ui.content.video

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class VideoCommentFragmentStore3(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
