package com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard

/**
 * Whether a gift card has been applied to the order.
 */
enum class GiftCardState {
    USED,
    UNUSED
}
