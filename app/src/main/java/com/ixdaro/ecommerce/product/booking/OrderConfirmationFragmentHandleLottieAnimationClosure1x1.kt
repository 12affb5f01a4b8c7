/*
 * Handles the end of the order summary Lottie animation by hiding it and sliding the content and
 * blank layouts back to translationY 0. Each slide has its own end listener that reveals the next
 * part of the screen.
 */
package com.ixdaro.ecommerce.product.booking

import android.animation.Animator
import android.view.View
import com.ixdaro.ecommerce.databinding.FragmentOrderConfirmationNewBinding

class OrderConfirmationFragmentHandleLottieAnimationClosure1x1(
    private val binding: FragmentOrderConfirmationNewBinding,
    private val fragment: OrderConfirmationFragment
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator?) {}

    override fun onAnimationEnd(animator: Animator?) {
        binding.orderSummaryAnimation.visibility = View.GONE
        // Both slides start together and last 500 ms.
        binding.contentLayout.animate()
            .translationY(0f)
            .setDuration(500)
            .setListener(LottieSlideUpEndListener(binding, fragment))
        binding.blankLayout.animate()
            .translationY(0f)
            .setDuration(500)
            .setListener(LottieMoreEndListener(binding))
    }

    override fun onAnimationCancel(animator: Animator?) {}

    override fun onAnimationStart(animator: Animator?) {}
}
