package com.ixdaro.ecommerce.product.productdetails

import android.animation.Animator
import kotlin.jvm.internal.Ref

/**
 * Flips the sign of the shared direction integer on each repeat of the animation, so an IntRef
 * holding 1 becomes -1 and then 1 again; all other animation events do nothing.
 */
class PDPViewPagerAnimatorListener(private val direction: Ref.IntRef) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) { }

    override fun onAnimationRepeat(animation: Animator) {
        direction.element *= -1
    }

    override fun onAnimationCancel(animation: Animator) { }

    override fun onAnimationEnd(animation: Animator) { }
}
