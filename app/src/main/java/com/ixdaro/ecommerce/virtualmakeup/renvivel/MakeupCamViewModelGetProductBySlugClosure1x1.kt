/*
 * Suspending callback for the slug lookup that only turns the progress bar on. It emits nothing to
 * the collector it receives, so collectors get no value from it.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel

import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import kotlinx.coroutines.flow.FlowCollector

internal class MakeupCamViewModelGetProductBySlugClosure1x1(private val model: MakeupCamViewModel) : suspend (FlowCollector<ProductResponse>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<ProductResponse>) {
        model.showProgressBar(true)
    }
}
