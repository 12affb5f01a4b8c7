/*
 * Drives a SuccessTickView by rewriting its stroke lengths and left-bar anchoring on each frame
 * and invalidating it. view is lateinit and must be set before the animation starts. Frames at or
 * before 0.54 change nothing.
 */
package com.ixdaro.ecommerce.common.utility

import android.view.animation.Animation
import android.view.animation.Transformation

class TickAnimation : Animation() {
    lateinit var view: SuccessTickView


    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        super.applyTransformation(interpolatedTime, t)
        if (interpolatedTime > .54 && interpolatedTime <= .7) {
            view.drawLeftStroke = true
            // Over 0.54 to 0.7 the left bar grows from the edge toward tickCenterX; at 0.62 it is
            // half way, since (0.62 - 0.54) / 0.16 = 0.5.
            view.leftStrokeLength = view.tickCenterX * ((interpolatedTime - .54f) / .16f)
            if (interpolatedTime > .65) view.rightStrokeLength =
                view.endOffset * ((interpolatedTime - .65f) / .19f)
            view.invalidate()
        } else if (interpolatedTime > .7 && interpolatedTime <= .84) {
            view.drawLeftStroke = false
            view.leftStrokeLength = view.tickCenterX * (1 - (interpolatedTime - .7f) / .14f)
            if (view.leftStrokeLength < view.padding) view.leftStrokeLength = view.padding
            view.rightStrokeLength = view.endOffset * ((interpolatedTime - .65f) / .19f)
            view.invalidate()
        } else if (interpolatedTime > .84 && interpolatedTime <= 1f) {
            view.drawLeftStroke = false
            view.leftStrokeLength =
                    view.padding + (view.shortLength - view.padding) * ((interpolatedTime - .84f) / .16f)
            view.rightStrokeLength =
                    view.longLength + (view.endOffset - view.longLength) * (1 - ((interpolatedTime - .84f) / .16f))
            view.invalidate()
        }
    }
}
