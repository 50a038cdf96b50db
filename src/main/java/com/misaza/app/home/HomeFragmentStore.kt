/*
 * Resolves a ViewModelStore lazily. Each call asks the supplied producer for an owner and returns
 * that owner's viewModelStore.
 */
package com.misaza.app.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class HomeFragmentStore(
  private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    return ownerProducer.invoke().viewModelStore
  }
}
