/*
 * Lists the SDK's own events, each paired with the StorylyEvent it is reported as; StorylyTracker
 * drops any event whose pairing is null.
 */
package com.fentavio.storyly.analytics

/**
 * The SDK's own events; each names the listener event it reports, if any.
 */
internal enum class AnalyticsEvent(val storylyEvent: StorylyEvent?) {
    GroupOpened(StorylyEvent.StoryGroupOpened),
    ItemViewed(StorylyEvent.StoryViewed),
    ItemCompleted(StorylyEvent.StoryCompleted),
    NextClicked(StorylyEvent.StoryNextClicked),
    PreviousClicked(StorylyEvent.StoryPreviousClicked),
    Dismissed(StorylyEvent.StoryGroupClosed),
    GroupComplete(StorylyEvent.StoryGroupCompleted),
    /**
     * Has no listener event, so tracking it reports nothing.
     */
    LastGroupCompleted(null),
    ActionClicked(StorylyEvent.StoryCTAClicked),
    IVodReplayButtonClicked(StorylyEvent.StoryIVodReplayed),
    ReactionClicked(StorylyEvent.StoryEmojiClicked)
}
