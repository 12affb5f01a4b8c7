/*
 * Animator listeners for the swipe-up views, with two behaviours. ShowChildListener makes one
 * child of a ViewGroup visible when its animation starts. BackgroundTransitionListener starts a
 * 600 ms TransitionDrawable crossfade at that same moment. Each named subclass only chooses one of
 * these behaviours and, for the first kind, which child index it reveals. RoundedAnimateInListener
 * is the one that combines both: it reveals child 0 at the start and changes the background at the
 * end.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.TransitionDrawable
import android.view.View
import android.view.ViewGroup

/**
 * The listeners of the swipe-up views' animations. The views add their arrow first and their
 * button second; each listener shows the child it names when its animation starts, or starts the
 * button's background change.
 */
internal open class ShowChildListener(private val view: ViewGroup, private val childIndex: Int) : AnimatorListenerAdapter() {
    /**
     * getChildAt returns null for an index past the last child, so if the view does not have that
     * child yet, the safe call does nothing instead of throwing.
     */
    override fun onAnimationStart(animation: Animator) {
        view.getChildAt(childIndex)?.visibility = View.VISIBLE
    }
}

internal open class BackgroundTransitionListener(private val transitionDrawable: TransitionDrawable) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        // The duration is in milliseconds, and startTransition fades from the drawable's first
        // layer to its second.
        transitionDrawable.startTransition(600)
    }
}

/**
 * Index 1 reveals the second child added.
 */
internal class SingleArrowAnimateInListener(view: SwipeActionLayerView.SwipeActionView, layer: SwipeActionLayerView) : ShowChildListener(view, 1)

/**
 * Index 0 reveals the first child, the same way the no-animation variant below does.
 */
internal class SingleArrowFadeListener(view: SwipeActionLayerView.SwipeActionView, layer: SwipeActionLayerView) : ShowChildListener(view, 0)

internal class SingleArrowFadeNoAnimListener(view: SwipeActionLayerView.SwipeActionView, layer: SwipeActionLayerView) : ShowChildListener(view, 0)

internal class SingleArrowTransitionListener(transitionDrawable: TransitionDrawable, view: SwipeActionLayerView.SwipeActionView, layer: SwipeActionLayerView) :
    BackgroundTransitionListener(transitionDrawable)

internal class SingleArrowTransitionNoAnimListener(transitionDrawable: TransitionDrawable, view: SwipeActionLayerView.SwipeActionView, layer: SwipeActionLayerView) :
    BackgroundTransitionListener(transitionDrawable)

internal class ButtonAnimateInListener(view: SwipeActionLayerView.SwipeActionView, layer: SwipeActionLayerView) : ShowChildListener(view, 1)

internal class ButtonSlideListener(view: SwipeActionLayerView.SwipeActionView, layer: SwipeActionLayerView) : ShowChildListener(view, 0)

internal class ButtonSlideNoAnimListener(view: SwipeActionLayerView.SwipeActionView, layer: SwipeActionLayerView) : ShowChildListener(view, 0)

internal class ButtonTransitionListener(transitionDrawable: TransitionDrawable, view: SwipeActionLayerView.SwipeActionView, layer: SwipeActionLayerView) :
    BackgroundTransitionListener(transitionDrawable)

internal class ButtonTransitionNoAnimListener(transitionDrawable: TransitionDrawable, view: SwipeActionLayerView.SwipeActionView, layer: SwipeActionLayerView) :
    BackgroundTransitionListener(transitionDrawable)

/** Shows the rounded button when it starts to slide in, and changes its background once it is in. */
internal class RoundedAnimateInListener(
    view: SwipeActionLayerView.SwipeActionView,
    private val transitionDrawable: TransitionDrawable,
    layer: SwipeActionLayerView
) : ShowChildListener(view, 0) {
    // This waits for the end instead of the start, so the background changes only after the
    // slide-in has finished; child 0 was already shown at the start by ShowChildListener.
    override fun onAnimationEnd(animation: Animator) {
        transitionDrawable.startTransition(600)
    }
}
