/*
 * Receives a collector and a throwable and hands only the throwable to the view model's error
 * handling. It emits nothing, so no fallback product reaches collectors and productStateFlow keeps
 * its previous value.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel

import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import kotlinx.coroutines.flow.FlowCollector

internal class MakeupCamViewModelGetProductByIdClosure1x2(private val model: MakeupCamViewModel) : suspend (FlowCollector<ProductResponse>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<ProductResponse>, throwable: Throwable) {
        model.handleErrorWithFlow(throwable)
    }
}
