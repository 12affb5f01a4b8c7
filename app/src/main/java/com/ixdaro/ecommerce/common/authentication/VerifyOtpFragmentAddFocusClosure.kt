/*
 * Moves focus between OTP input boxes as their text changes. When a box becomes empty, focus goes
 * to target. When a box holds exactly one character, focus goes to doneTarget. Any other length
 * leaves focus where it is, and a null target makes that move a no-op.
 */
package com.ixdaro.ecommerce.common.authentication

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class VerifyOtpFragmentAddFocusClosure internal constructor(
    private val target: EditText?,
    private val doneTarget: EditText?
) : TextWatcher {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when {
            s.isEmpty() -> target?.requestFocus()
            s.length == 1 -> doneTarget?.requestFocus()
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable) {}
}
