/*
 * Returns the stored fragment unchanged on each call, building nothing new.
 */
package com.misaza.app.ui.content

import androidx.fragment.app.Fragment

class FragmentProducer5(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
