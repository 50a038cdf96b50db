/*
 * Calls ownerProducer on every invoke and takes its store; the cast fails unless the result is a
 * ViewModelStoreOwner.
 */
package com.misaza.app.ui.content

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProducer4(private val ownerProducer: Function0<*>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
