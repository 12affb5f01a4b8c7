/*
 * Returns the ViewModelStore of whatever owner ownerProducer yields, calling the producer anew on
 * every invoke.
 */
package com.ixdaro.ecommerce.common.bounty

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class BountyPlayFragmentSpecialInlinedViewModelsClosure(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore =
        ownerProducer().viewModelStore
}
