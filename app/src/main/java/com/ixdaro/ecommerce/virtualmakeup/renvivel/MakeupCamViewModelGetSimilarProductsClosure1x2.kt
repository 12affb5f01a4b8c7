/*
 * Handles a similar-products failure in two steps: the throwable goes to the view model's error
 * handling, then slugProductStateFlow is reset to a default ProductResponse. Observers therefore
 * see the earlier slug or similar result replaced rather than kept.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel

import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import kotlinx.coroutines.flow.FlowCollector

internal class MakeupCamViewModelGetSimilarProductsClosure1x2(private val model: MakeupCamViewModel) : suspend (FlowCollector<ProductResponse>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<ProductResponse>, throwable: Throwable) {
        model.handleErrorWithFlow(throwable)
        model.slugProductStateFlow.value = ProductResponse()
    }
}
