/*
 * Returns the ViewModelStore of whatever ownerProducer yields; a result that isn't a
 * ViewModelStoreOwner throws ClassCastException.
 */
package com.misaza.app.ui.content

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProducer2(private val ownerProducer: Function0<*>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore

}
