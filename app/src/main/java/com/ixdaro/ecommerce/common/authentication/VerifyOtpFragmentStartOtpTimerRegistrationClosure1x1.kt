/*
 * Works like the plain OTP countdown, but drives the registration layout's tvOtpTimer1 and
 * tvResendOtp1 views. It counts down 30 seconds in 1-second ticks, shows the formatted remaining
 * seconds on each tick, and reveals the resend text when it finishes. It starts only when a caller
 * calls start().
 */
package com.ixdaro.ecommerce.common.authentication

import android.os.CountDownTimer
import android.view.View
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.databinding.LayoutOtpG3RegistrationBinding
import com.orhanobut.logger.Logger

class VerifyOtpFragmentStartOtpTimerRegistrationClosure1x1 internal constructor(
    private val binding: LayoutOtpG3RegistrationBinding,
    private val fragment: VerifyOtpFragment
) : CountDownTimer(30000, 1000) {
    override fun onFinish() {
        binding.tvOtpTimer1.visibility = View.INVISIBLE
        binding.tvResendOtp1.visibility = View.VISIBLE
    }

    override fun onTick(millisUntilFinished: Long) {
        Logger.d("Timer is Running $millisUntilFinished")
        // For example, a tick at 15,800 ms left fills the "seconds" placeholder with "15", since
        // the division drops the remainder.
        binding.tvOtpTimer1.text = fragment.sharedPreferencesManager.getFormattedString(
            "havingTrouble", R.string.having_trouble,
            Pair("seconds",Pair((millisUntilFinished / 1000).toString(),false))

        )
    }

}
