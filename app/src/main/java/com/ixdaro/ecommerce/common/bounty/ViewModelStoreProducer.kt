/*
 * Acts as a function that returns a ViewModelStore, calling ownerProducer on each call so the
 * owner is found when needed.
 */
package com.ixdaro.ecommerce.common.bounty

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }

}
