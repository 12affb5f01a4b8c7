/*
 * Passes the throwable from a slug lookup to the view model's error handling. It emits nothing and
 * leaves slugProductStateFlow unchanged, so observers keep whatever product they last saw.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel

import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import kotlinx.coroutines.flow.FlowCollector

internal class MakeupCamViewModelGetProductBySlugClosure1x2(private val model: MakeupCamViewModel) : suspend (FlowCollector<ProductResponse>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<ProductResponse>, throwable: Throwable) {
        model.handleErrorWithFlow(throwable)
    }
}
