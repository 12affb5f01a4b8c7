package com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentdescription

import androidx.annotation.Keep
import androidx.viewpager2.widget.ViewPager2

@Keep
class PagerHintMovement(
    private val viewPager2: ViewPager2,
    private val goal: Float
) {

    var progress = 0f
        set(value) {
            // The drag is applied only while a fake drag is running. The stored value is still updated either
            // way.
            if (viewPager2.isFakeDragging) {
                viewPager2.fakeDragBy(goal * progress)
            }
            field = value
        }
}
