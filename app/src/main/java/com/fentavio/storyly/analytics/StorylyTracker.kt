package com.fentavio.storyly.analytics

import com.fentavio.storyly.Story
import com.fentavio.storyly.StoryComponent
import com.fentavio.storyly.StoryGroup
import com.fentavio.storyly.data.StoryDataItem
import com.fentavio.storyly.data.StoryGroupItem

/**
 * Turns the SDK's events into listener events for the group and story they concern.
 */
internal class StorylyTracker(
    private val onStoryEvent: (StorylyEvent, StoryGroup?, Story?, StoryComponent?) -> Unit
) {
    fun track(event: AnalyticsEvent, group: StoryGroupItem?, storyItem: StoryDataItem?, component: StoryComponent? = null) {
        val storylyEvent = event.storylyEvent ?: return
        onStoryEvent(storylyEvent, group?.storyGroup, storyItem?.let { group?.storyOf(it) }, component)
    }
}
