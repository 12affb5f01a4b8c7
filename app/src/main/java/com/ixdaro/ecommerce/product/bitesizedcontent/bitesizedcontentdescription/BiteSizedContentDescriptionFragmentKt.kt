/*
 * Plays a swipe hint on a ViewPager2 by animating the progress property of a PagerHintMovement
 * built with 20f, inside a fake drag that the animator listener begins on start and ends on
 * finish.
 */
package com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentdescription

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2

// Nudges the pager back and forth to hint that it can be swiped, then settles on targetPosition
fun animateViewPager(viewPager2: ViewPager2, targetPosition: Int) {
    val animator = ObjectAnimator.ofFloat(
        PagerHintMovement(viewPager2, 20f), "progress", *floatArrayOf(-1f, 1f)
    )
    animator.interpolator = AccelerateInterpolator()
    animator.duration = 500L
    // Three repeats in REVERSE mode give four 500 ms passes, -1 to 1, 1 to -1, -1 to 1 and 1 to
    // -1, about 2000 ms in all, ending at -1.
    animator.repeatCount = 3
    animator.repeatMode = ValueAnimator.REVERSE
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            viewPager2.endFakeDrag()
            // Jumps without smooth scrolling; the fragment passes the pager's current item, so the
            // pager lands where the hint began.
            viewPager2.setCurrentItem(targetPosition, false)
        }

        override fun onAnimationRepeat(animation: Animator) {
            // Swapped at each repeat, so the four passes run accelerate, decelerate, accelerate,
            // decelerate.
            val interpolator = animation.interpolator
            if(interpolator is AccelerateInterpolator){
                animation.interpolator = DecelerateInterpolator()
            } else {
                animation.interpolator = AccelerateInterpolator()
            }
        }

        // A cancel is followed by onAnimationEnd, which still ends the drag and jumps to
        // targetPosition.
        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
            viewPager2.beginFakeDrag()
        }
    })
    animator.start()
}
