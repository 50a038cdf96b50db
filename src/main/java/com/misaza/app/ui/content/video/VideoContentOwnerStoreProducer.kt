/*
 * Calls ownerProducer again on every invoke without caching it, so each call returns the store of
 * whatever owner it yields then.
 */
package com.misaza.app.ui.content.video

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * viewModelStore = (ownerProducer)().viewModelStore
 */
class VideoContentOwnerStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }

}
