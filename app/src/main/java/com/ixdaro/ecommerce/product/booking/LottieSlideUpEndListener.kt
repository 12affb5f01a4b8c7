/*
 * Finishes the content slide-up by making contentLayout visible and then handing control to the
 * fragment. Only the end callback does anything.
 */
package com.ixdaro.ecommerce.product.booking

import android.animation.Animator
import android.view.View
import com.ixdaro.ecommerce.databinding.FragmentOrderConfirmationNewBinding

class LottieSlideUpEndListener(
    private val binding: FragmentOrderConfirmationNewBinding,
    private val fragment: OrderConfirmationFragment
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator?) {

    }

    /**
     * Visibility is set on the binding before the fragment callbacks run, so they see the content
     * layout already shown.
     */
    override fun onAnimationEnd(animation: Animator?) {
        binding.contentLayout.visibility = View.VISIBLE
       fragment.showContent()
        fragment.setContentVisible(true)
        fragment.onLottieAnimationComplete()
    }

    override fun onAnimationCancel(animation: Animator?) {

    }

    override fun onAnimationStart(animation: Animator?) {

    }

}
