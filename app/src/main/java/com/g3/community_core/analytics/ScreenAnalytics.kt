/*
 * Helpers that record screen events by building AnalyticsData and passing it to
 * Analytics.publishEvent. Profile, tab, topic and post calls build an Adobe state or action event
 * and send it as the only provider, with no event data. Poll and question calls send no provider
 * and carry their details only in the event-data string. Every helper is suspend, so callers must
 * run it inside a coroutine.
 */
package com.g3.community_core.analytics

/**
 * Wraps the state in an Adobe TrackState provider and leaves eventData null, so subscribers read
 * everything from the state event itself.
 */
private suspend fun publishState(event: Event, state: AdobeTrackStateEvent) =
    Analytics.publishEvent(event, null, listOf(AnalyticsProvider.Adobe(AdobeEvent.TrackState(state))))

/**
 * Same as publishState, but the event is wrapped as an Adobe TrackAction.
 */
private suspend fun publishAction(event: Event, action: AdobeTrackActionEvent) =
    Analytics.publishEvent(event, null, listOf(AnalyticsProvider.Adobe(AdobeEvent.TrackAction(action))))

/** Profile screen events. */
object ProfileAnalytics {
    // createEvent receives the tab first and the user id second, the reverse of this function's
    // parameter order.
    suspend fun trackProfileTabLoaded(userId: String, tab: String) =
        publishState(Event.COMMUNITY_PROFILE, Profile.Adobe.OnLoad.ProfileTabLoaded.createEvent(tab, userId))

    suspend fun trackPageView(pageLocation: String) =
        publishState(Event.COMMUNITY_PROFILE, Profile.Adobe.OnLoad.InterestedTagsBottomSheetLoaded.createEvent(pageLocation))

    suspend fun trackTagsSubmitted() =
        publishAction(Event.COMMUNITY_PROFILE, Profile.Adobe.OnClick.InterestedTagsSubmitClicked.createEvent())

    suspend fun trackOnboardingSkipped() =
        publishAction(Event.COMMUNITY_PROFILE, Profile.Adobe.OnClick.InterestedTagsSkipped.createEvent())
}

/** Feed tab events. */
object TabAnalytics {
    /**
     * The tab is passed before the screen, the reverse of this function's parameter order.
     */
    suspend fun trackTabLoaded(screen: String, tab: String) =
        publishState(Event.COMMUNITY_TAB, Tab.Adobe.OnLoad.TabLoaded.createEvent(tab, screen))
}

/** Topic page events. */
object TopicsAnalytics {
    suspend fun logTopics(topicId: String) =
        publishState(Event.COMMUNITY_TOPICS, Topics.Adobe.OnLoad.TopicsLoaded.createEvent(topicId))
}

/** Post detail events. */
object PostAnalytics {
    /**
     * A null id is still published, as an empty string.
     */
    suspend fun trackLoadPost(id: String?) =
        publishState(Event.COMMUNITY_POST, Post.Adobe.OnLoad.PostLoaded.createEvent(id.orEmpty()))
}

/** Poll events. */
object PollAnalytics {
    /**
     * Publishes the poll event with no data and an empty provider list.
     */
    suspend fun trackCreatePollViewed() = Analytics.publishEvent(Event.COMMUNITY_POLL, null, emptyList())

    /**
     * Null parts are dropped before joining: ("p1", null) gives "p1", and two nulls give an empty
     * string rather than null.
     */
    suspend fun trackPollCreated(postId: String?, postTitle: String?) =
        Analytics.publishEvent(Event.COMMUNITY_POLL, listOfNotNull(postId, postTitle).joinToString("|"), emptyList())

    /**
     * The topic is passed through unchanged, so a null topic gives null event data.
     */
    suspend fun trackPollLoaded(topic: String?) =
        Analytics.publishEvent(Event.COMMUNITY_POLL, topic, emptyList())
}

/** Question events. */
object QuestionAnalytics {
    suspend fun trackQuestionTypeSelected() = Analytics.publishEvent(Event.COMMUNITY_QUESTION, null, emptyList())

    /**
     * Joined the same way as trackPollCreated: ("q1", "text") gives "q1|text", and a null part is
     * left out.
     */
    suspend fun trackQuestionPosted(postId: String?, description: String?) =
        Analytics.publishEvent(Event.COMMUNITY_QUESTION, listOfNotNull(postId, description).joinToString("|"), emptyList())

    suspend fun logQuestionView(topic: String?) =
        Analytics.publishEvent(Event.COMMUNITY_QUESTION, topic, emptyList())
}
