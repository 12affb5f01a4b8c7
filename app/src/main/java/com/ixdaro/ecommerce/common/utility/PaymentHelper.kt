/*
 * Finds the first payment mode whose gatewayService matches the given mode's v2Type, ignoring
 * case; a null or empty list, a null mode, or no match returns null.
 */
package com.ixdaro.ecommerce.common.utility

import com.ixdaro.ecommerce.common.constants.Constants
import com.ixdaro.ecommerce.v2.cart.models.PaymentModeResponse

class PaymentHelper {
    companion object {
        fun findPaymentMode(paymentModeList: List<PaymentModeResponse>?, paymentMode: Constants.PayModeEcom?): PaymentModeResponse? {
            if (!paymentModeList.isNullOrEmpty()) {
                for (payMode in paymentModeList) {
                    // Entries without a gatewayService are skipped.
                    if (payMode?.gatewayService != null && payMode?.gatewayService.equals(paymentMode?.v2Type,true)) {
                        return payMode
                    }
                }
            }
            return null
        }
    }


    interface PaymentStatusListener {

    }
}
