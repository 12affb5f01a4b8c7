/*
 * Debounced click handler for the OTP verify button that chooses between verifying the OTP and
 * submitting sign-up details, based on whether the sign-up form is showing and on the fragment's
 * survey or cart login flags.
 */
package com.ixdaro.ecommerce.common.authentication.bottomsheet

import android.view.View
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.databinding.LayoutGcOtpSignupBinding

class VerifyOtpClickListener(private val binding: LayoutGcOtpSignupBinding,
                             private val fragment:AuthenticationBottomsheetFragment) : Debounce() {

    override fun onDebouncedClick(view: View) {
        if (binding.signupFormGroup.visibility == View.GONE && !(fragment.isSurveyLogin || fragment.isSimplifiedLoginOnCart)) {
            fragment.verifyOtpFromFragment()
        } else if (fragment.presenter.validateSignupDetails(
                binding.nameInput.text.toString().trim(),
                binding.emailInput.text.toString().trim(),
                fragment.isSurveyLogin || fragment.isSimplifiedLoginOnCart
            )
        ) {
            // After the presenter accepts the trimmed name and email, an OTP that is already
            // verified skips straight to finishing with the fragment's loginType.
            if (!fragment.isOtpVerified) {
                fragment.verifyOtpFromFragment()
            } else {
                fragment.onUserInfoReceived(fragment.loginType)
            }
        }
    }

}
