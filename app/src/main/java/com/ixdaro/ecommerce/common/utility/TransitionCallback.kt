package com.ixdaro.ecommerce.common.utility

import android.transition.Transition

/** A transition listener with empty callbacks: override only the ones needed. */
open class TransitionCallback : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition?) {}
    override fun onTransitionEnd(transition: Transition?) {}
    override fun onTransitionCancel(transition: Transition?) {}
    override fun onTransitionPause(transition: Transition?) {}
    override fun onTransitionResume(transition: Transition?) {}
}
