/*
 * Builds the shade list from the current response's first product followed by the received
 * products, and passes it to the view model. Nothing is set if there is no current first product.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel

import com.ixdaro.ecommerce.v2.product.models.ProductResponse

internal class MakeupCamActivitySetObserversClosure4x1(
    private val activity: MakeupCamActivity
) : suspend (ProductResponse?) -> Unit {

    override suspend fun invoke(response: ProductResponse?) {
        // The current product is placed in front of the received products
        activity.viewModel.productResponseFlow.value?.firstProduct?.let { frontProduct ->
            val tmpList = mutableListOf(frontProduct)
            // A null response still produces a one-item list holding only the front product.
            tmpList.addAll(response?.data ?: emptyList())
            activity.viewModel.setShades(tmpList)
        }
    }
}
