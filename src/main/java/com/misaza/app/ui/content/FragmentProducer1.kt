/*
 * Always returns the fragment it was constructed with; invoking it creates nothing.
 */
package com.misaza.app.ui.content

import androidx.fragment.app.Fragment

class FragmentProducer1(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment =
        fragment

}
