package com.ixdaro.ecommerce.common.payment.paymentmethod

import android.view.View
import com.ixdaro.ecommerce.databinding.ItemPaymentOptionUpiBinding

internal class UpiDisableVisibilityLambda(
    private val binding: ItemPaymentOptionUpiBinding
) : (Boolean) -> Unit {
    override fun invoke(isDisable: Boolean) {
        updateDisablePayNowVisibility(isDisable)
    }

    private fun updateDisablePayNowVisibility(disable: Boolean) {
        // The blocking view is shown when disable is false, and UpiPayNowClickListener then
        // refuses clicks.
        binding.disablePayNowButtonView.visibility = if (!disable)  View.VISIBLE else View.GONE
    }
}
