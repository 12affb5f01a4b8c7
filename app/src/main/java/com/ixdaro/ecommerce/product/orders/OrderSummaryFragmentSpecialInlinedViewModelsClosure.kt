/*
 * Returns a ViewModelStore on demand: every invoke calls the owner producer again and returns that
 * owner's viewModelStore.
 */
package com.ixdaro.ecommerce.product.orders

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OrderSummaryFragmentSpecialInlinedViewModelsClosure(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore =
        ownerProducer().viewModelStore
}
