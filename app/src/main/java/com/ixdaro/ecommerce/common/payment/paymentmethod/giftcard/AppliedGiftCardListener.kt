package com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard

/**
 * The screen behind the applied gift card rows: a row's remove button asks to take it off.
 */
interface AppliedGiftCardListener {
    fun onGiftCardRemoveRequested(data: GiftCardData)
}
