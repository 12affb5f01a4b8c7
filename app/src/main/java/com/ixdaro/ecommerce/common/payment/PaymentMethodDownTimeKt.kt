/*
 * Converts a Downtimes model into PaymentMethodDownTime by mapping its status string and copying
 * the message and unavailable methods.
 */
@file:JvmName("PaymentMethodDownTimeKt")

package com.ixdaro.ecommerce.common.payment

import com.ixdaro.ecommerce.v2.product.models.Downtimes

fun Downtimes.toPaymentMethodDownTime(): PaymentMethodDownTime {
    return PaymentMethodDownTime(
        status.toPaymentMethodStatus(),
        message,
        unavaliablePaymentMethods
    )
}
