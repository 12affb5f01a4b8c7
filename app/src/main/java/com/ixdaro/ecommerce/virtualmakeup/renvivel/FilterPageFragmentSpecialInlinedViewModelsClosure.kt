/*
 * Calls the producer on every invoke and returns its store, so the owner is resolved at each use,
 * not at creation.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FilterPageFragmentSpecialInlinedViewModelsClosure<out T : ViewModelStoreOwner>(
    private val ownerProducer: () -> T
) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
