/*
 * Drives a row of four single-digit OTP boxes: typing one character moves focus to the next box,
 * clearing a box moves it back, and in the survey and simplified cart login flows each edit
 * rechecks whether all four boxes are filled.
 */
package com.ixdaro.ecommerce.common.authentication.bottomsheet

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.orhanobut.logger.Logger

class AddFocusTextWatcher(private val previousEditText: EditText?,
                          private val nextEditText: EditText?,
                            private val fragment : AuthenticationBottomsheetFragment) : TextWatcher {

    override fun afterTextChanged(editable: Editable) {
 
        if(fragment.isSurveyLogin || fragment.isSimplifiedLoginOnCart) {
            with(fragment.binding) {
                // Leaves without touching the overlay when the fragment's binding or its OTP
                // sign-up layout is null.
                with(this?.otpSignup ?: return) {
                    // The overlay blocks the verify button until every OTP digit is entered
                    if (otpOneInput.text?.isBlank() == true || otpTwoInput.text?.isBlank() == true
                            || otpThreeInput.text?.isBlank() == true || otpFourInput.text?.isBlank() == true) {
                        Logger.d("devlog don't allow click on verify otp")
                        whiteView.visibility = View.VISIBLE
                    }else {
                        Logger.d("devlog allow click on verify otp")
                        whiteView.visibility = View.GONE
                    }
                }
            }

        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        // Text of two or more characters matches neither branch, so focus stays put; a null
        // neighbour, as at either end of the row, is skipped.
        when {
            charSequence.isEmpty() -> previousEditText?.requestFocus()
            charSequence.length == 1 -> nextEditText?.requestFocus()
        }
    }

}
