package com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard

/**
 * The payment screen behind the gift card sheet: told when the sheet closes, and when the gift
 * cards cover the whole amount so the order can be placed.
 */
interface GiftCardBottomsheetInteractor {
    fun onGiftCardFlowFinished()

    fun onPlaceOrderRequested()
}
