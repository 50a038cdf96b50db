/*
 * A function object that returns the Fragment captured at construction every time it is invoked.
 */
package com.misaza.app.home

import androidx.fragment.app.Fragment

class HomeSubscribeContentFragmentViewModelsDefault5(
    private val thisViewModels: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return thisViewModels
    }
}
