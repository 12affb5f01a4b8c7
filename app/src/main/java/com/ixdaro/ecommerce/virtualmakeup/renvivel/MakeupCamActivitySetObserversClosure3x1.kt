/*
 * Asks the view model to load similar products once a non-null product response arrives; a null
 * response is ignored.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel

import com.ixdaro.ecommerce.v2.product.models.ProductResponse

internal class MakeupCamActivitySetObserversClosure3x1(
    private val activity: MakeupCamActivity
) : suspend (ProductResponse?) -> Unit {

    override suspend fun invoke(response: ProductResponse?) {
        if (response != null) {
            activity.viewModel.loadSimilarProducts()
        }
    }
}
