/*
 * Asks ownerProducer for an owner each time and returns its ViewModelStore; non-owner results
 * throw ClassCastException.
 */
package com.misaza.app.ui.content

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProducer6(private val ownerProducer: Function0<*>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
