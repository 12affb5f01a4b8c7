package com.ixdaro.ecommerce.product.checkout

/**
 * Shows the checkout screen's generic failure for answers that carry no message of their own.
 */
object ErrorHelper {
    private const val GENERIC_ERROR = "Something went wrong. Please try again"

    fun showGenericError(view: CheckoutScreenContract.View) {
        view.showCheckoutError(GENERIC_ERROR)
    }
}
