/*
 * Sets the Simpl row's secondary text to the string given at construction each time it is invoked.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod

import com.ixdaro.ecommerce.databinding.ItemPaymentOptionSimplBinding

internal class SimplSecondaryTextSetter(
    private val binding: ItemPaymentOptionSimplBinding,
    private val text: String
) : () -> Unit {
    override fun invoke() {
        binding.secondaryText.text = text
    }
}
