/*
 * Maps a status string to PaymentMethodStatus, ignoring case. Null or unmatched text yields UP.
 */
@file:JvmName("PaymentMethodStatusKt")

package com.ixdaro.ecommerce.common.payment

import java.util.Locale

fun String?.toPaymentMethodStatus(): PaymentMethodStatus {
    // Lowercasing with Locale.ROOT avoids device-locale case rules, so a match needs the enum's
    // status values to be lowercase.
    return when (this?.lowercase(Locale.ROOT)) {
        PaymentMethodStatus.DOWN.status -> PaymentMethodStatus.DOWN
        PaymentMethodStatus.PARTIAL.status -> PaymentMethodStatus.PARTIAL
        else -> PaymentMethodStatus.UP
    }
}
