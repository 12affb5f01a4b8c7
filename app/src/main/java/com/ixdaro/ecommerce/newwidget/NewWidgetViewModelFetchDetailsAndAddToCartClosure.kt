/*
 * Receives a product-detail fetch result for NewWidgetViewModel, publishes it, and on success
 * either starts pre-order handling or adds the first product to the cart.
 */
package com.ixdaro.ecommerce.newwidget

import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.v2.product.models.ProductResponse

internal class NewWidgetViewModelFetchDetailsAndAddToCartClosure : Function1<Result<ProductResponse>, Unit> {
    /**
     * viewModel must be set before invoke; onMessage and onComplete are read only when buyNow is
     * true.
     */
    lateinit var viewModel: NewWidgetViewModel
    var buyNow: Boolean = false
    lateinit var onMessage: (String) -> Unit
    lateinit var onComplete: (Boolean) -> Unit

    override fun invoke(result: Result<ProductResponse>) {
        viewModel.productResponseState.value = result

        if (result.status == Result.Status.SUCCESS) {
            val product = result.data?.firstProduct
            if (product != null) {
                if (buyNow) {
                    viewModel.handleProductPreOrder(product, onMessage, onComplete)
                } else {
                    viewModel.addDSProductToCart(product = product)
                }
            }
        }
    }
}
