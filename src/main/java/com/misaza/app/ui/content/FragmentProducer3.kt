/*
 * Every invoke hands back the same fragment passed to the constructor.
 */
package com.misaza.app.ui.content

import androidx.fragment.app.Fragment

class FragmentProducer3(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
