package com.fentavio.storyly.storylypresenter.storylylayer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/** Starts a burst emoji from the bottom (endY) of the parent and puts it back when it is done. */
internal class EmojiTranslationListener(private val emoji: View, private val endY: Float) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        emoji.translationY = endY
    }

    override fun onAnimationEnd(animation: Animator) {
        emoji.translationY = 0f
    }
}

/** A burst emoji shows only while it flies. */
internal class EmojiVisibilityListener(private val emoji: View) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        emoji.alpha = 1f
        emoji.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        emoji.visibility = View.INVISIBLE
    }
}

/** Once the burst is over, the emoji options (the row, the view's first child) take taps again. */
internal class ReactionAnimationListener(private val view: EmojiReactionView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        (view.getChildAt(0) as? ViewGroup)?.children?.forEach { it.isClickable = true }
    }
}
