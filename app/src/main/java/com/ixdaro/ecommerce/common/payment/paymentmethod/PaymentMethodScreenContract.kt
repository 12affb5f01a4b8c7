/*
 * Pairs the payment screen's View, which learns whether a gift card code was accepted or rejected,
 * with a Presenter that adds nothing to BasePresenter; both callbacks carry the code entered.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod

import com.ixdaro.android.shared.BasePresenter
import com.ixdaro.android.shared.BaseView
import com.ixdaro.ecommerce.common.response.giftcard.GiftCardResponse

/**
 * The payment screen and its presenter's gift card check.
 */
interface PaymentMethodScreenContract {

    interface View : BaseView<Presenter> {
        fun onGiftCardApplied(giftCardResponse: GiftCardResponse, giftCardCode: String)

        fun onGiftCardError(message: String, giftCardCode: String)
    }

    interface Presenter : BasePresenter
}
