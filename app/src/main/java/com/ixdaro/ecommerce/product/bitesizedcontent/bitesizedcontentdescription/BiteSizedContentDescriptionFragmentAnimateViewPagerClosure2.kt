/*
 * Animator listener that writes 1 into the shared direction when the animation starts and -1 on
 * every repeat, then ends the pager's fake drag and moves it to targetPosition.
 */
package com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentdescription

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.viewpager2.widget.ViewPager2
import java.util.concurrent.atomic.AtomicReference

class BiteSizedContentDescriptionFragmentAnimateViewPagerClosure2(val direction: AtomicReference<Int?>, val pager: ViewPager2, val targetPosition: Int) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator?) {
        direction.set(1)
    }

    override fun onAnimationRepeat(animation: Animator?) {
        direction.set(-1)
    }

    override fun onAnimationEnd(animation: Animator?) {
        pager.endFakeDrag()
        // The one-argument setCurrentItem scrolls smoothly.
        pager.setCurrentItem(targetPosition)
    }
}
