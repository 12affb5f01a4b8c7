/*
 * Collects slug lookup responses. Each value hides the progress bar, then replaces
 * slugProductStateFlow, the same flow the similar-products collector writes to.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel

import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import kotlinx.coroutines.flow.FlowCollector

internal class MakeupCamViewModelGetProductBySlugClosure1x3(private val model: MakeupCamViewModel) : FlowCollector<ProductResponse> {
    override suspend fun emit(value: ProductResponse) {
        model.showProgressBar(false)
        model.slugProductStateFlow.value = value
    }
}
