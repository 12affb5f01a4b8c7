/*
 * Supplies a ViewModelStore lazily: each invoke calls ownerProducer anew and returns that owner's
 * viewModelStore, so the owner is resolved at call time rather than at construction.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class PageRootFragmentSpecialInlinedViewModelsClosure(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
