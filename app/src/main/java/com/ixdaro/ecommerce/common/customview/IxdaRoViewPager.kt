/*
 * A ViewPager whose gestures can be switched off. When swipeable is false, both intercept and
 * touch return false, so the pager neither captures nor handles swipes. Both constructors enable
 * swiping, and setSwipeable changes it at runtime.
 */
package com.ixdaro.ecommerce.common.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class IxdaRoViewPager : ViewPager {
    private var swipeable: Boolean = false
    /**
     * The context must not be null; !! throws otherwise.
     */
    constructor(context: Context?) : super(context!!) {
        swipeable = true
    }
    constructor(context: Context?, attributeSet: AttributeSet?) : super(context!!, attributeSet) {
        swipeable = true
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (swipeable) {
            super.onInterceptTouchEvent(event)
        } else false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (swipeable) {
            super.onTouchEvent(event)
        } else false
    }

    fun setSwipeable(swipeable: Boolean) {
        this.swipeable = swipeable
    }
}
