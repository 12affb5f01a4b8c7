/*
 * Shows the order summary text group when the blank layout's slide animation ends. It is attached
 * in the Lottie completion listener, and its start, repeat and cancel callbacks do nothing.
 */
package com.ixdaro.ecommerce.product.booking

import android.animation.Animator
import android.view.View
import com.ixdaro.ecommerce.databinding.FragmentOrderConfirmationNewBinding

class LottieMoreEndListener(private val binding: FragmentOrderConfirmationNewBinding) :
    Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator?) {

    }

    override fun onAnimationEnd(animation: Animator?) {
        binding.orderSummaryTextGroup.visibility = View.VISIBLE
    }

    override fun onAnimationCancel(animation: Animator?) {

    }

    override fun onAnimationStart(animation: Animator?) {

    }

}
