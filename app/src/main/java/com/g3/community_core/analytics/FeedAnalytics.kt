/*
 * Sends community feed analytics to Adobe through the shared Analytics entry point. Every method
 * builds one event from a Feed.Adobe builder, wraps it in AdobeEvent and AnalyticsProvider.Adobe,
 * puts it in a one-element list and calls Analytics.publishEvent with a matching Event constant
 * and null as the second argument. The object holds no state, so the methods can be called in any
 * order. Only the share methods choose their Event from input; each other method maps to one fixed
 * Event.
 */
package com.g3.community_core.analytics

import com.g3.community_core.data.model.post.PostType

object FeedAnalytics {

    /**
     * The only method here that sends a TrackState event; all the others send TrackAction events.
     */
    suspend fun trackFeedLoaded(topic: String) {
        val adobeLoadEvents: List<AnalyticsProvider.Adobe> = listOf(
            AnalyticsProvider.Adobe(
                AdobeEvent.TrackState(Feed.Adobe.OnLoad.FeedLoaded.createStateEvent(topic))
            )
        )
        Analytics.publishEvent(Event.COMMUNITY_FEED, null, adobeLoadEvents)
    }

     suspend fun trackWritePost(postType: String) {

        val adobeEvents: List<AnalyticsProvider.Adobe> =
            listOf(
                AnalyticsProvider.Adobe(
                    AdobeEvent.TrackAction(Feed.Adobe.OnClick.WritePost.createActionEvent(postType))
                )
            )
        Analytics.publishEvent(Event.COMMUNITY_WRITE_POST, null, adobeEvents)

    }

    suspend fun trackLikePost(postId: String, tags: String) {
        val adobeEvents: List<AnalyticsProvider.Adobe> =
            listOf(
                AnalyticsProvider.Adobe(
                    AdobeEvent.TrackAction(Feed.Adobe.OnClick.LikePost.createActionEvent(postId, tags))
                )
            )
        Analytics.publishEvent(Event.COMMUNITY_POST_LIKES, null, adobeEvents)
    }

    /**
     * This method and the two follow/unfollow methods below take no arguments, so their events
     * carry no post or member identifier.
     */
    suspend fun trackLikeQuestion() {
        val adobeEvents: List<AnalyticsProvider.Adobe> =
            listOf(AnalyticsProvider.Adobe(AdobeEvent.TrackAction(Feed.Adobe.OnClick.LikeQuestion.createActionEvent())))
        Analytics.publishEvent(Event.LIKE_QUESTION, null, adobeEvents)
    }

    suspend fun trackFollowMember() {
        val adobeEvents: List<AnalyticsProvider.Adobe> =
            listOf(AnalyticsProvider.Adobe(AdobeEvent.TrackAction(Feed.Adobe.OnClick.FollowMember.createActionEvent())))
        Analytics.publishEvent(Event.FOLLOW_MEMBER, null, adobeEvents)
    }

    suspend fun trackUnfollowMember() {
        val adobeEvents: List<AnalyticsProvider.Adobe> =
            listOf(AnalyticsProvider.Adobe(AdobeEvent.TrackAction(Feed.Adobe.OnClick.UnfollowMember.createActionEvent())))
        Analytics.publishEvent(Event.UNFOLLOW_MEMBER, null, adobeEvents)
    }

    suspend fun trackCommentPost(postId: String, tags: String) {
        val adobeEvents: List<AnalyticsProvider.Adobe> =
            listOf(AnalyticsProvider.Adobe(AdobeEvent.TrackAction(Feed.Adobe.OnClick.CommentPost.createActionEvent(postId, tags))))
        Analytics.publishEvent(Event.COMMUNITY_POST_COMMENT, null, adobeEvents
        )
    }

    /**
     * The branch on postType picks both the Event constant and the builder. `event` is a val that
     * each branch assigns once, so the compiler requires every branch, else included, to set it.
     */
    suspend fun trackSharePost(postType: String, postId: String, tags: String) {
        val event: Event
        val adobeEvent: AdobeTrackActionEvent = when (postType) {
            PostType.POST.value -> {
                event = Event.COMMUNITY_POST_SHARE
                Feed.Adobe.OnClick.SharePost.createActionEvent(
                    postType,
                    postId,
                    tags
                )
            }
            // Questions and polls pass only tags to their builders; postId is not used in these
            // branches.
            PostType.QUESTION.value -> {
                event = Event.COMMUNITY_QUESTION_SHARE
                Feed.Adobe.OnClick.ShareQuestion.createActionEvent(tags)
            }
            PostType.POLL.value -> {
                event = Event.COMMUNITY_POLL_SHARE
                Feed.Adobe.OnClick.SharePoll.createActionEvent(tags)
            }
            else -> {
                // Any postType that matches none of the three values falls back to the POST event
                // and builder, so unknown types are counted as post shares.
                event = Event.COMMUNITY_POST_SHARE
                Feed.Adobe.OnClick.SharePost.createActionEvent(
                    postType,
                    postId,
                    tags
                )
            }
        }
        Analytics.publishEvent(
            event, null, listOf(AnalyticsProvider.Adobe(AdobeEvent.TrackAction(adobeEvent))))
    }

    /** A post shared from the app's share sheet, which knows the post and the target, not its tags. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun logPostShared(postId: String, postType: String, shareTarget: String) {
        // The parameter order differs from trackSharePost, so postType and postId are swapped into
        // place here. Tags are sent as an empty string and shareTarget is not forwarded.
        trackSharePost(postType, postId, "")
    }

    suspend fun trackProductTag(postId: String, tags: String) {
        val value: AnalyticsProvider.Adobe = AnalyticsProvider.Adobe(
            AdobeEvent.TrackAction(Feed.Adobe.OnClick.ProductTag.createActionEvent(postId, tags))
        )
        Analytics.publishEvent(Event.PRODUCT_TAG_CLICKED, null, listOf(value))
    }

    suspend fun trackVideoPlay() {
        Analytics.publishEvent(
            Event.COMMUNITY_PLAY_VIDEO,
            null,
            listOf(
                AnalyticsProvider.Adobe(AdobeEvent.TrackAction(Feed.Adobe.OnClick.Video.createActionEvent()))
            )
        )
    }

    suspend fun trackAnswerQuestion(questionId: String, tags: String, answerText: String) {
        val adobeEvents = listOf(
            AnalyticsProvider.Adobe(
                AdobeEvent.TrackAction(
                    Feed.Adobe.OnClick.AnswerQuestion.createActionEvent(questionId, tags, answerText)
                )
            )
        )
        Analytics.publishEvent(Event.COMMUNITY_ANSWER_QUESTION, null, adobeEvents
        )
    }

    /**
     * postType goes into the builder only; the published Event is COMMUNITY_VOTE for every post
     * type.
     */
    suspend fun trackVotePoll(pollId: String, postType: String, tags: String) {
        val adobeEvents: List<AnalyticsProvider.Adobe> =
            listOf(AnalyticsProvider.Adobe(AdobeEvent.TrackAction(Feed.Adobe.OnClick.VotePoll.createActionEvent(pollId, postType, tags))))
        Analytics.publishEvent(
            Event.COMMUNITY_VOTE,
            null,
            adobeEvents
        )
    }
}
