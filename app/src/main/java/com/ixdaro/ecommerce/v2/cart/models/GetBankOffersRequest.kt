/*
 * Builds the Gson request body for a bank-offers lookup, with customer, order, payment-method and
 * shipping-address sections under the keys given. Callers go through the companion's create, which
 * builds the nested Customer and Order and turns a PaymentMethod into the payment_method_info
 * list. All properties are private, so their values are reachable only through serialization and
 * the data-class generated members.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.common.payment.PaymentMethod
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility

data class GetBankOffersRequest(
    @SerializedName("customer")
    private val customer: Customer? = null,
    @SerializedName("order")
    private val order: Order? = null,
    @SerializedName("payment_method_info")
    private val paymentMethodInfo: List<PaymentMethodInfo>? = null,
    @SerializedName("shippingAddressId")
    private val shippingAddressId: String? = null
) {
    companion object {
        /**
         * Channel, method, card BIN and address may all be null; shippingAddressId is passed
         * through unchanged.
         */
        fun create(
            userId : String,
            amount: String,
            paymentChannel: String?,
            method: PaymentMethod?,
            cardBin: String?,
            shippingAddressId:String?
        ) :
                GetBankOffersRequest {
            val cust =
                Customer(
                    userId
                )
            val ord =
                Order(
                    amount, currency = IxdaRoUtility.getCurrencyCode(), paymentChannel = paymentChannel?:""
                )
            // Each supported method becomes a one-element list whose type and reference carry the
            // same code; only DEBIT_CARD also attaches cardBin.
            val paymentMethodInfo = when (method) {
                PaymentMethod.NETBANKING -> listOf(
                    PaymentMethodInfo(
                        paymentMethodType = "NB",
                        paymentMethodReference = "NB"
                    )
                )
                PaymentMethod.UPI -> listOf(
                    PaymentMethodInfo(
                        paymentMethodType = "UPI", paymentMethodReference = "UPI"
                    )
                )
                PaymentMethod.WALLET -> listOf(
                    PaymentMethodInfo(
                        paymentMethodType = "WALLET", paymentMethodReference = "WALLET"
                    )
                )
                PaymentMethod.DEBIT_CARD -> listOf(
                    PaymentMethodInfo(
                        paymentMethodType = "CARD",
                        paymentMethodReference = "CARD",
                        cardBin = cardBin
                    )
                   )
                else -> {
                    // Any other method, including a null one, leaves payment_method_info null
                    // rather than an empty list.
                    null
                }
            }

            return GetBankOffersRequest(
                cust,
                ord,
                paymentMethodInfo,
                shippingAddressId
            )
        }
    }
}
