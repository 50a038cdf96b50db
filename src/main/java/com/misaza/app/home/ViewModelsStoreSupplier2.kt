/*
 * Resolves the owner through ownerProducer on each invoke and returns its ViewModelStore; nothing
 * is cached between calls.
 */
package com.misaza.app.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsStoreSupplier2(
  private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    return ownerProducer().viewModelStore
  }
}
