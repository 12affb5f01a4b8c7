/*
 * Collects similar-products responses. It hides the progress bar and writes each value to
 * slugProductStateFlow, which the slug lookup also writes, so whichever request emits last decides
 * the value.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel

import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import kotlinx.coroutines.flow.FlowCollector

internal class MakeupCamViewModelGetSimilarProductsClosure1x3(private val model: MakeupCamViewModel) : FlowCollector<ProductResponse> {
    override suspend fun emit(value: ProductResponse) {
        model.showProgressBar(false)
        model.slugProductStateFlow.value = value
    }
}
