/*
 * Opens the gift card flow through the adapter's giftCardInteractor, but only when
 * GiftCardViewModel reports no used gift cards and the row is not at position 0.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod

import android.view.View
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard.GiftCardViewModel

internal class GiftCardPaymentClickListener(
    private val position: Int,
    private val adapter: PaymentMethodAdapter
) : Debounce() {
    override fun onDebouncedClick(v: View) {
        if (GiftCardViewModel.hasUsedGiftCards().not() && position != 0) {
            adapter.giftCardInteractor?.openGiftCard()
        }
    }
}
