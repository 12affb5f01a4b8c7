package com.fentavio.storyly.util.ui

import android.view.View

internal object ViewAnimationUtil {
    /** Puts a view back where and how it stood before an animation moved it. */
    fun reset(view: View) {
        view.translationX = 0f
        view.translationY = 0f
        view.scaleX = 1f
        view.scaleY = 1f
        view.alpha = 1f
    }
}

internal fun View.setCenterPivot() {
    pivotX = width / 2f
    pivotY = height / 2f
}
