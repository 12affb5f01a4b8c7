/*
 * Runs a 30-second countdown with 1-second ticks for the OTP screen. Each tick writes the
 * "havingTrouble" text with the remaining whole seconds, and finishing swaps the timer text for
 * the resend link. The timer runs only after start() is called on it.
 */
package com.ixdaro.ecommerce.common.authentication

import android.os.CountDownTimer
import android.view.View
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.databinding.LayoutOtpG3Binding
import com.orhanobut.logger.Logger

class VerifyOtpFragmentStartOtpTimerClosure1x1 internal constructor(
    private val binding: LayoutOtpG3Binding,
    private val fragment: VerifyOtpFragment
) : CountDownTimer(30000, 1000) {
    override fun onFinish() {
        // INVISIBLE keeps the timer's space, so the resend text appearing does not shift the
        // layout.
        binding.otpTimerText.visibility = View.INVISIBLE
        binding.resendOtpText.visibility = View.VISIBLE
    }

    override fun onTick(millisUntilFinished: Long) {
        Logger.d("Timer is Running $millisUntilFinished")
        // Integer division floors the remaining time, so for example 29,400 ms shows as 29. The
        // text is read through the fragment's sharedPreferencesManager.
        binding.otpTimerText.text = fragment.sharedPreferencesManager.getFormattedString(
            "havingTrouble", R.string.having_trouble,
            Pair("seconds",Pair((millisUntilFinished / 1000).toString(),false))
        )
    }

}
