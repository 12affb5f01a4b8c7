/*
 * When an animation ends, applies the stored visibility to view; view must be set before then.
 */
package com.ixdaro.android.shared.utility

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class UtilityAnimateViewVisibilityClosure : AnimatorListenerAdapter() {
    lateinit var view: View
    var visibility: Int = 0
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = visibility
    }

}
