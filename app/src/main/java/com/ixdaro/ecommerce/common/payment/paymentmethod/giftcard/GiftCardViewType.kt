package com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard

/**
 * Whether a gift card row shows a title.
 */
enum class GiftCardViewType {
    WITH_TITLE,
    WITHOUT_TITLE
}
