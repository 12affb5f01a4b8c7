package com.ixdaro.ecommerce.common.payment.paymentmethod

import android.view.View
import com.ixdaro.ecommerce.databinding.ItemPaymentOptionUpiBinding

internal class UpiDisableVisibilityLambda(
    private val binding: ItemPaymentOptionUpiBinding
) : (Boolean) -> Unit {
    override fun invoke(hide: Boolean) {
        updateDisablePayNowVisibility(hide)
    }

    private fun updateDisablePayNowVisibility(hide: Boolean) {
        // The blocking view is shown when hide is false, and UpiPayNowClickListener then
        // refuses clicks.
        binding.disablePayNowButtonView.visibility = if (!hide)  View.VISIBLE else View.GONE
    }
}
