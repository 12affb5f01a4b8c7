package com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard

/**
 * Which field of a gift card the server's error is about.
 */
enum class GiftCardErrorType {
    CARD_NUMBER,
    PIN,
    BOTH
}
