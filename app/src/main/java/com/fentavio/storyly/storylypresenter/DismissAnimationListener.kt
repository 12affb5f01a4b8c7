/*
 * Runs the teardown once a dismiss animation finishes. It pauses the presenter, records a
 * Dismissed analytics event for its group and selected story, and detaches the list's layout
 * manager. After a 200 ms delay on the main thread, it notifies the view and sets the background
 * layout to black.
 */
package com.fentavio.storyly.storylypresenter

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.animation.Animation
import com.fentavio.storyly.analytics.AnalyticsEvent
import com.fentavio.storyly.util.AnimationListenerAdapter

internal class DismissAnimationListener(
    private val presenter: StorylyPresenter,
    private val view: StorylyGroupView
) : AnimationListenerAdapter() {

    override fun onAnimationEnd(animation: Animation?) {
        presenter.pause()
        view.storylyTracker.track(
            AnalyticsEvent.Dismissed, presenter.storylyGroupItem,
            presenter.storylyGroupItem?.selectedStory
        )

        view.layoutManager = null
        Handler(Looper.getMainLooper()).postDelayed({
            view.onDismissed()

            view.backgroundLayout.setBackgroundColor(Color.BLACK)
        }, 200)
    }
}
