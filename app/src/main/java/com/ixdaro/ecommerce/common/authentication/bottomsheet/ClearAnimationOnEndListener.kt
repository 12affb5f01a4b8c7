/*
 * Animator listener that clears any view animation left on the given TextView once the animator
 * ends; start, repeat and cancel are ignored.
 */
package com.ixdaro.ecommerce.common.authentication.bottomsheet

import android.animation.Animator
import android.widget.TextView

class ClearAnimationOnEndListener(val textView: TextView) : Animator.AnimatorListener {
    override fun onAnimationEnd(p0: Animator?) {
        this.textView.clearAnimation()
    }

    override fun onAnimationRepeat(p0: Animator?) {
    }

    override fun onAnimationCancel(p0: Animator?) {
    }

    override fun onAnimationStart(p0: Animator?) {
    }

}
