/*
 * A ViewPager that sizes its own height to the page being shown and can have dragging switched
 * off. Each measure pass measures the current fragment's view with unbounded height. It then
 * either fixes the pager at that height or, when the pager already has a nonzero layout height,
 * animates layoutParams.height toward it over 300 ms. The animating flag stays set for the whole
 * animation, so the animation's own layout requests cannot start another one.
 */
package com.ixdaro.ecommerce.common.customview

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

class WrapViewPager : ViewPager {

    /**
     * True while a height animation runs; onMeasure then skips measuring the page and keeps the
     * spec it was given.
     */
    private var animating: Boolean = false
    var headerView: View? = null
        set(value) {
            field = value
            // Assigning a header view re-runs layout so the pager is measured again.
            requestLayout()
        }

    /**
     * When false, both touch entry points return false, so a drag never changes the page.
     */
    private var swipeable = true


    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return swipeable && super.onInterceptTouchEvent(event)
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var tempHeightMeasureSpec = heightMeasureSpec
        if (!animating && adapter != null) {
            var height = 0
            // Reads the view of the fragment the adapter returns for currentItem; the adapter must
            // be a FragmentStatePagerAdapter, and a fragment with no view yet leaves height at 0.
            val view = (adapter as FragmentStatePagerAdapter).getItem(currentItem).view
            if (view != null) {
                // An unspecified height lets the page report its full content height instead of
                // the pager's height.
                view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                height = view.measuredHeight
                // Raises a short page to the pager's floor, e.g. a 120 px page with minimumHeight
                // 200 gives 200.
                if (height < minimumHeight) {
                    height = minimumHeight
                }
            }
            val newHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            // With a layout height of 0, or an incoming spec already equal to the exact target, no
            // animation runs and the target applies at once.
            if (layoutParams.height != 0 && tempHeightMeasureSpec != newHeight) {
                // Animate from the current height to the height of the current page
                val oldHeight = layoutParams.height
                // E.g. old 400 and target 600 give 200; at interpolatedTime 0.5 the height is 400
                // + 100 = 500.
                val heightChange = height - oldHeight
                val anim = object : Animation() {

                    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                        // The last frame sets the exact target, since the toInt() steps truncate.
                        if (interpolatedTime >= 1) {
                            layoutParams.height = height
                        } else {
                            val stepHeight = (heightChange * interpolatedTime).toInt()
                            layoutParams.height = oldHeight + stepHeight
                        }
                        // Each frame changes layoutParams, so a layout is requested for the change
                        // to take effect.
                        requestLayout()
                    }

                    override fun willChangeBounds(): Boolean {
                        return true
                    }
                }
                anim.setAnimationListener(object : Animation.AnimationListener {

                    override fun onAnimationEnd(animation: Animation) {
                        animating = false
                    }

                    override fun onAnimationRepeat(animation: Animation) {

                    }

                    override fun onAnimationStart(animation: Animation) {
                        animating = true
                    }
                })
                anim.duration = 300
                startAnimation(anim)
                // Set at once, not only in onAnimationStart, so the layout pass right after
                // startAnimation does not start a second animation.
                animating = true
            } else {
                tempHeightMeasureSpec = newHeight
            }
        }
        // This second measure applies either the exact target height or, while animating, the
        // original spec.
        super.onMeasure(widthMeasureSpec, tempHeightMeasureSpec)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return swipeable && super.onTouchEvent(event)
    }

    fun setSwipeable(swipeable: Boolean) {
        this.swipeable = swipeable
    }
}
