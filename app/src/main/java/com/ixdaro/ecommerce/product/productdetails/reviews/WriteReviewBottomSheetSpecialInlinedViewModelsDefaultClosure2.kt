/*
 * Calls the owner producer, casts its result to a view model store owner and returns that owner's
 * store; the cast throws for any other result.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class WriteReviewBottomSheetSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> Any): () -> ViewModelStore {

  override fun invoke(): ViewModelStore {
    return (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
  }
}
