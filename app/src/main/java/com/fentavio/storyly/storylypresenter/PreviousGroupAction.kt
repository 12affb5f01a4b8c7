/*
 * Moves the group view back one story group, or finishes the viewer when the first group is on
 * screen. Otherwise, it scrolls about one view width in the opposite direction from the next-group
 * action, using the same 200 ms animator and two listeners. Unlike that action, it tracks no
 * analytics events on either path.
 */
package com.fentavio.storyly.storylypresenter

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentavio.storyly.util.isRightToLeft
import com.fentavio.storyly.util.ui.ViewAnimationUtil

internal class PreviousGroupAction(private val view: StorylyGroupView) : () -> Unit {

    override fun invoke() = this.scrollToPreviousGroup()

    fun scrollToPreviousGroup() {
        // A last visible position of 0 means the first group fills the screen. The first child's
        // presenter is paused and the view reports completion.
        if (view.layoutManagerOf().findLastVisibleItemPosition() == 0) {
            (view.getChildAt(0) as? StorylyPresenter)?.pause()
            view.onCompleted()
        } else {
            view.isAnimating = true
            // Scroll offsets 1..width, ordered by layout direction
            val animator = ValueAnimator.ofInt(*(1..view.measuredWidth).toMutableList().apply {
                // This is the mirror of the next-group ordering. Values ascend in left-to-right
                // layouts, giving positive deltas, and descend from the width in right-to-left
                // layouts, giving negative ones.
                if (view.isRightToLeft) reverse()
            }.toIntArray()).apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 200
            }
            // Matches the first value the animator will emit, so the opening frame scrolls
            // nothing.
            var previousValue = if (view.isRightToLeft) view.measuredWidth else 0
            // Only nonzero changes reach scrollBy; each one advances previousValue, so the deltas
            // add up to the total distance.
            animator.addUpdateListener { animation ->
                when {
                    (animation.animatedValue as Int) - previousValue == 0 -> return@addUpdateListener
                    else -> {
                        view.scrollBy((animation.animatedValue as Int) - previousValue, 0)
                        previousValue = animation.animatedValue as Int
                    }
                }
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit

                // Clears isAnimating and picks the page now in view: the first visible position in
                // right-to-left layouts, the last in left-to-right.
                override fun onAnimationEnd(animation: Animator) {
                    view.children.forEach { ViewAnimationUtil.reset(it) }
                    view.isAnimating = false

                    view.selectedStorylyGroupIndex = if (view.isRightToLeft) {
                        view.layoutManagerOf().findFirstVisibleItemPosition()
                    } else {
                        view.layoutManagerOf().findLastVisibleItemPosition()
                    }

                    (view.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                        (layoutManager.findViewByPosition(view.selectedStorylyGroupIndex) as? StorylyPresenter)?.show()
                    }
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            animator.addListener(object : Animator.AnimatorListener {
                // Fires at the start of the animation, before the index changes, so it acts on the
                // presenter being scrolled away from.
                override fun onAnimationStart(animation: Animator) {
                    (view.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                        (layoutManager.findViewByPosition(view.selectedStorylyGroupIndex) as? StorylyPresenter)?.start()
                        (layoutManager.findViewByPosition(view.selectedStorylyGroupIndex) as? StorylyPresenter)?.resume()
                    }
                }

                override fun onAnimationEnd(animation: Animator) = Unit

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            animator.start()
        }
    }
}
