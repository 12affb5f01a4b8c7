/*
 * Handles the card Pay now tap. It hides the keyboard first, then submits the holder's selected
 * method, but only while the series error note from CardPaymentMethodTextWatcher is not visible.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod

import android.view.View
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.common.utility.hideKeyboard
import com.ixdaro.ecommerce.databinding.ItemPaymentOptionCardBinding
import com.orhanobut.logger.Logger

internal class CardPaymentPayNowClickListener(
    private val binding: ItemPaymentOptionCardBinding,
    private val holder: PaymentMethodAdapter.CardPaymentMethodViewHolder
) : Debounce() {
    override fun onDebouncedClick(v: View) {
        Logger.d("Pay now clicked for card")
        hideKeyboard(binding.root.context, binding.root)
        if (binding.noteText.visibility != View.VISIBLE) {
            // Nothing is submitted when no method is selected.
            holder.selectedPaymentMethod?.let {
                holder.submitCardPayment(it)
            }
        }
    }
}
