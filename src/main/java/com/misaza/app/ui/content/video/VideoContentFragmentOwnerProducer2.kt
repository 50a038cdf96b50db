/*
 * Supplies the wrapped fragment unchanged on every call, as an owner.
 */
package com.misaza.app.ui.content.video

import androidx.fragment.app.Fragment

class VideoContentFragmentOwnerProducer2(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
