/*
 * Supplies a ViewModelStore by asking the given owner producer for its store each time it is
 * invoked.
 */
package com.ixdaro.ecommerce.common.bounty

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class BountyBuzzStateFragmentSpecialInlinedViewModelsClosure(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore

}
