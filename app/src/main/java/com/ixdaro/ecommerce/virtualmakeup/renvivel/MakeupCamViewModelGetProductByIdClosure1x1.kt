/*
 * Suspending callback that receives a product flow collector and only turns the view model's
 * progress bar on. It emits nothing, so collectors get no value from it.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel

import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import kotlinx.coroutines.flow.FlowCollector

internal class MakeupCamViewModelGetProductByIdClosure1x1(private val model: MakeupCamViewModel) : suspend (FlowCollector<ProductResponse>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<ProductResponse>) {
        model.showProgressBar(true)
    }
}
