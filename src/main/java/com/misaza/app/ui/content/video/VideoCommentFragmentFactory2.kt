/*
 * Returns the host activity's default ViewModelProvider.Factory. requireActivity throws
 * IllegalStateException if the fragment is detached.
 */
package com.misaza.app.ui.content.video

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class VideoCommentFragmentFactory2(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
