/*
 * Turns a nullable payment-mode response into display text using its type's toString; a null
 * response or a null type gives the text "null".
 */
package com.ixdaro.ecommerce.product.orders

import com.ixdaro.ecommerce.v2.orderlisting.models.response.OrderListingPaymentModeResponse

internal object OrderSummaryFragmentShowPaymentInfoClosure1x1 : (OrderListingPaymentModeResponse?) -> CharSequence {
    override fun invoke(response: OrderListingPaymentModeResponse?): CharSequence =
        response?.type.toString()
}
