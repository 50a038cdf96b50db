/*
 * Calls ownerProducer on each invocation and returns that owner's ViewModelStore, never caching
 * either the owner or store.
 */
package com.misaza.app.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class HomeSubscribeContentFragmentViewModelsDefault8(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
