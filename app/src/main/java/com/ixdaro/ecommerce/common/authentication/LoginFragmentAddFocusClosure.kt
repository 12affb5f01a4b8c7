/*
 * Moves focus between two fields as the watched field's text changes: text that becomes empty
 * sends focus to firstField, and exactly one character sends it to secondField.
 */
package com.ixdaro.ecommerce.common.authentication

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class LoginFragmentAddFocusClosure internal constructor(val firstField: EditText?, val secondField: EditText?) : TextWatcher {

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        if (charSequence.isEmpty()) {
            firstField?.requestFocus()
        } else if (charSequence.length == 1) {
            secondField?.requestFocus()
        }
    }

    override fun afterTextChanged(editable: Editable) {
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

}
