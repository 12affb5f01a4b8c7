/*
 * Serves as a callback that takes a payable amount string and writes it into the UPI pay-now
 * button's label, using the adapter's localized pay_amount text.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod

import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.databinding.ItemPaymentOptionUpiBinding

internal class UpiPayableAmountLambda(
    private val binding: ItemPaymentOptionUpiBinding,
    private val adapter: PaymentMethodAdapter
) : (String) -> Unit {
    override fun invoke(payableAmount: String) {
        setPayableAmountText(payableAmount)
    }

    /**
     * Each call replaces the button's previous label.
     */
    private fun setPayableAmountText(payableAmount: String) {
        // Fills the "total" placeholder of the pay_amount text with the given amount.
        binding.payNowButton.text = adapter.prefs.getLocalizedStringWithArgs("payAmount",R.string.pay_amount, "total" to payableAmount)
    }
}
