package com.ixdaro.ecommerce.common.payment

/**
 * Health of a payment method as the server reports it; status is the server's lowercase text.
 */
enum class PaymentMethodStatus(val status: String) {
    UP("up"),
    PARTIAL("partial"),
    DOWN("down")
}
