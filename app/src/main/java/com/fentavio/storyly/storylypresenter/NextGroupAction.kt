/*
 * Moves the group view forward one story group, or finishes the viewer when the last group is
 * already on screen. When groups remain, it scrolls by about one view width with a 200 ms value
 * animator. As the animation starts, it starts and resumes the current presenter. When the
 * animation ends, it resets the children, logs the finished group, reads the new selected index
 * from the visible range and shows that presenter. The view's isAnimating flag is set for the
 * length of the scroll.
 */
package com.fentavio.storyly.storylypresenter

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentavio.storyly.analytics.AnalyticsEvent
import com.fentavio.storyly.util.isRightToLeft
import com.fentavio.storyly.util.ui.ViewAnimationUtil

internal class NextGroupAction(private val view: StorylyGroupView) : () -> Unit {

    override fun invoke() = this.scrollToNextGroup()

    fun scrollToNextGroup() {
        // Captured before scrolling, so every event below reports the group being left; it is null
        // when the index is out of range.
        val storylyGroupItem = view.storylyGroupItems.getOrNull(view.selectedStorylyGroupIndex)
        // No group follows when the last visible position is the last index. With an empty list,
        // both sides are -1, which matches only when nothing is visible.
        if (view.layoutManagerOf().findLastVisibleItemPosition() == view.storylyGroupItems.size - 1) {
            (view.getChildAt(0) as? StorylyPresenter)?.pause()
            // GroupComplete is tracked before onCompleted, and LastGroupCompleted after it.
            view.storylyTracker.track(
                AnalyticsEvent.GroupComplete, storylyGroupItem,
                storylyGroupItem?.selectedStory
            )

            view.onCompleted()

            view.storylyTracker.track(
                AnalyticsEvent.LastGroupCompleted, storylyGroupItem,
                storylyGroupItem?.selectedStory
            )
        } else {
            view.isAnimating = true
            // Scroll offsets 1..width, ordered by layout direction
            val animator = ValueAnimator.ofInt(*(1..view.measuredWidth).toMutableList().apply {
                // In left-to-right layouts, the values run from the width down to 1, so every
                // scroll delta is negative. In right-to-left layouts, they run from 1 up to the
                // width, so every delta is positive.
                if (!view.isRightToLeft) reverse()
            }.toIntArray()).apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 200
            }
            // Starts at the first value the animator will emit. For a width of 1080 in
            // left-to-right layout, both are 1080, so the first frame's delta is zero.
            var previousValue = if (!view.isRightToLeft) view.measuredWidth else 0
            animator.addUpdateListener { animation ->
                when {
                    (animation.animatedValue as Int) - previousValue == 0 -> return@addUpdateListener
                    else -> {
                        view.scrollBy((animation.animatedValue as Int) - previousValue, 0)
                        previousValue = animation.animatedValue as Int
                    }
                }
            }
            // The first of two listeners; this one finishes the transition once the scroll ends.
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit

                override fun onAnimationEnd(animation: Animator) {
                    view.children.forEach { ViewAnimationUtil.reset(it) }
                    view.isAnimating = false

                    view.storylyTracker.track(
                        AnalyticsEvent.GroupComplete, storylyGroupItem,
                        storylyGroupItem?.selectedStory
                    )

                    // The page that scrolled into view is taken from the visible range: the first
                    // visible position in right-to-left layouts, the last in left-to-right.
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
            // Runs when the animation starts, while selectedStorylyGroupIndex still names the
            // group being left, so that presenter is started and resumed during the scroll.
            animator.addListener(object : Animator.AnimatorListener {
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
