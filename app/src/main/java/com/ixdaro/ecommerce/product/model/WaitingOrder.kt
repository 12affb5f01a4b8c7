/*
 * Pairs a V2OrderResponse with its PGMode and a payment JSONObject; it is not parcelable, so it
 * lives only in memory.
 */
package com.ixdaro.ecommerce.product.model

import com.ixdaro.ecommerce.common.payment.paymentmethod.PGMode
import com.ixdaro.ecommerce.v2.cart.models.V2OrderResponse
import org.json.JSONObject

data class WaitingOrder(
    var mOrder: V2OrderResponse,
    var pgMode: PGMode?,
    var paymentData: JSONObject
) {

    /**
     * paymentData prints through JSONObject.toString, so the full payment JSON appears in the
     * string.
     */
    override fun toString(): String {
        return "WaitingOrder(mOrder=$mOrder, pgMode=$pgMode, paymentData=$paymentData)"
    }
}
