/*
 * Clears the gift card number field's error as soon as its text changes, so a stale validation
 * message disappears while the user retypes.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard

import android.text.Editable
import android.text.TextWatcher

import com.ixdaro.ecommerce.databinding.LayoutAddGiftCardDetailsBinding

class GiftCardBottomsheetFragmentClosure(private val binding: LayoutAddGiftCardDetailsBinding) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Assigns only when an error is shown, so keystrokes with no error leave the layout
        // untouched.
        if (binding.giftCardNumberLayout.error != null) binding.giftCardNumberLayout.error =
            null
    }

}
