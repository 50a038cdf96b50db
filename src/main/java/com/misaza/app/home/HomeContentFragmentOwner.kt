/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call.
 */
package com.misaza.app.home

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class HomeContentFragmentOwner(
  private val fragment: Fragment
) : Function0<Fragment> {
  override fun invoke(): Fragment {
    return fragment
  }
}
