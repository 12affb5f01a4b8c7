package com.ixdaro.ecommerce.common.authentication.bottomsheet

import android.animation.Animator
import android.view.View
import android.widget.TextView

/**
 * For use with animations. This will stop the animation and hide the supplied textView when the animation finishes.
 */
class HideAfterAnimationListener(val textView: TextView) : Animator.AnimatorListener {
    override fun onAnimationEnd(p0: Animator?) {
        this.textView.clearAnimation()
        this.textView.visibility = View.GONE
    }

    override fun onAnimationRepeat(p0: Animator?) {
    }

    override fun onAnimationCancel(p0: Animator?) {
    }

    override fun onAnimationStart(p0: Animator?) {
    }

}
