/*
 * Checks the typed card number against the allowed card series as it changes, and uses the note
 * text as the error display. Once the number reaches validateLength characters, onTextChanged
 * shows the localized error if no series string appears in it, and hides the note otherwise. Below
 * hideBelowLength the note is hidden, and between the two lengths it is left as it was.
 * CardPaymentPayNowClickListener reads this visibility to block payment.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.databinding.ItemPaymentOptionCardBinding
import com.orhanobut.logger.Logger

internal class CardPaymentMethodTextWatcher(
    private val binding: ItemPaymentOptionCardBinding,
    private val validateLength: Int,
    private val binSeries: List<String>,
    private val adapter: PaymentMethodAdapter,
    private val hideBelowLength: Int
) : TextWatcher {
    override fun afterTextChanged(p0: Editable?) {

    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
        Logger.d("Card number length is ;:: ${binding.cardNumberEditText.cardNumber.length}")
        if(binding.cardNumberEditText.cardNumber.length >= validateLength) {
            // Stays true only when the card number matches none of the allowed series
            var found = false
            // A series may match anywhere in the number, not only at its start. For example, with
            // ["4111","5200"] and "5200…", the first pass sets found to true and the second sets
            // it to false and breaks. An empty binSeries leaves found false, so the note is
            // hidden.
            for(series in binSeries) {
                found = !binding.cardNumberEditText.cardNumber.contains(series)
                if(!found)
                    break
            }
            if (found) {
                binding.noteText.text = adapter.prefs.getLocalizedString("binSeriesCardNumberErrorMsg",R.string.coupon_code_card_number_error)
                binding.noteText.visibility = View.VISIBLE
            } else {
                binding.noteText.visibility = View.GONE
            }
        }else if(binding.cardNumberEditText.cardNumber.length < hideBelowLength) {
            binding.noteText.visibility = View.GONE
        }
    }
}
