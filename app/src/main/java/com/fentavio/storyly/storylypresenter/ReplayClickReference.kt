/*
 * Records a replay-button analytics event tagged with the presenter's current group and current
 * item. It does not itself restart playback.
 */
package com.fentavio.storyly.storylypresenter

import com.fentavio.storyly.analytics.AnalyticsEvent

internal class ReplayClickReference(private val receiver: StorylyPresenter) : (() -> Unit) {
    override fun invoke() = receiver.run {
        analyticsTracker.track(
            event = AnalyticsEvent.IVodReplayButtonClicked,
            group = storylyGroupItem,
            storyItem = currentItem
        )
    }
}
