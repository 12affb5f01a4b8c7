/*
 * Collects product-by-id responses. Each value first hides the progress bar, then overwrites
 * productStateFlow, so only the latest response stays observable.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel

import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import kotlinx.coroutines.flow.FlowCollector

internal class MakeupCamViewModelGetProductByIdClosure1x3(private val model: MakeupCamViewModel) : FlowCollector<ProductResponse> {
    override suspend fun emit(value: ProductResponse) {
        model.showProgressBar(false)
        model.productStateFlow.value = value
    }
}
