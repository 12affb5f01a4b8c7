/*
 * Timer callback for the OTP sign-up layout: when its Boolean argument is true, the countdown is
 * hidden and the resend-OTP controls are shown.
 */
package com.ixdaro.ecommerce.common.authentication.bottomsheet

import android.view.View
import com.ixdaro.ecommerce.databinding.LayoutGcOtpSignupBinding

class ResendOtpTimerCallback(private val binding: LayoutGcOtpSignupBinding) : (Int, Boolean) -> Unit {

    override fun invoke(p1: Int, p2: Boolean) {
        if (p2) {
            binding.countdownGroup.visibility = View.GONE
            binding.resendOtpGroup.visibility = View.VISIBLE
        }
    }
}
