/*
 * An animator listener whose four callbacks all have empty bodies, so attaching it gives start,
 * end, cancel and repeat events no effect.
 */
package com.ixdaro.ecommerce.scratchcard

import android.animation.Animator

class PromoCodeViewAnimationCallbackClosure2 internal constructor() : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
    }
}
