/*
 * Button that plays a scale-down animation on press and a scale-up animation on release. Both
 * animations are loaded once from resources when the button is constructed.
 */
package com.ixdaro.ecommerce.common.bounty

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatButton
import com.ixdaro.ecommerce.R

class BountyButton(context: Context, attrs : AttributeSet?) : AppCompatButton(context, attrs) {

    private var scaleUpAnimation : Animation
    private var scaleDownAnimation : Animation

    init {
        scaleUpAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_up)
        scaleDownAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_down)

        setupTouchListener()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        // Other actions, such as move or cancel, start no animation.
        this.setOnTouchListener { view, event ->
            if(event?.action == MotionEvent.ACTION_UP){
                view.startAnimation(scaleUpAnimation)
            } else if(event?.action == MotionEvent.ACTION_DOWN) {
                view.startAnimation(scaleDownAnimation)
            }

            // Returning false leaves the event unconsumed, so the button's normal press handling
            // and click listeners still run after the animation starts.
            return@setOnTouchListener false
        }
    }
}
