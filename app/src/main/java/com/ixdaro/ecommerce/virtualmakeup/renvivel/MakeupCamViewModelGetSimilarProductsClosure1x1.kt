/*
 * Suspending callback for the similar-products request that only switches the progress bar on. It
 * emits nothing to the collector it is given.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel

import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import kotlinx.coroutines.flow.FlowCollector

internal class MakeupCamViewModelGetSimilarProductsClosure1x1(private val model: MakeupCamViewModel) : suspend (FlowCollector<ProductResponse>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<ProductResponse>) {
        model.showProgressBar(true)
    }
}
