/*
 * Function0 whose invoke always hands back the Fragment passed to its constructor.
 */
package com.misaza.app.home

import androidx.fragment.app.Fragment

class ViewModelsFragmentSupplier3(
  private val thisViewModels: Fragment
) : Function0<Fragment> {

  override fun invoke(): Fragment {
    return thisViewModels
  }
}
