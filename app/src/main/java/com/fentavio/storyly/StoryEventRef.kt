/*
 * Wraps the view as a four-argument callback that forwards a story event and its nullable group,
 * story and component to the view.
 */
package com.fentavio.storyly

import com.fentavio.storyly.analytics.StorylyEvent

internal class StoryEventRef(
    private val view: StorylyView
) : Function4<StorylyEvent, StoryGroup?, Story?, StoryComponent?, Unit> {
    override fun invoke(epEvent: StorylyEvent, story: StoryGroup?, currentStory: Story?, currentStoryComponent: StoryComponent?) {
        view.onStoryEvent(epEvent, story, currentStory, currentStoryComponent)
    }
}
