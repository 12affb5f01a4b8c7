package com.fentavio.storyly.util

import android.view.animation.Animation

/** An Animation.AnimationListener whose callbacks do nothing until overridden. */
internal open class AnimationListenerAdapter : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {}
    override fun onAnimationRepeat(animation: Animation?) {}
}
