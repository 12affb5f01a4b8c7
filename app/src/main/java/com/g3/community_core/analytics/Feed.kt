/*
 * Builds analytics payloads for community feed activity: taps produce an AdobeTrackActionEvent and
 * screen loads produce an AdobeTrackStateEvent. Each object pairs private builders with one public
 * factory. The builders put ordered text segments into a list and pass it to
 * Analytics.joinEventData with a boolean flag. The factory places those joined strings into the
 * event and fills the remaining fields with fixed literals. No object holds state, so the
 * factories can be called in any order. They only return event objects and send nothing.
 */
package com.g3.community_core.analytics

/**
 * The nested objects do not extend Feed or its inner sealed classes, so this hierarchy only groups
 * them by name. A when over Feed, Adobe, OnClick or OnLoad cannot match these objects.
 */
sealed class Feed {

    /**
     * Groups the payload builders by tap versus page load. Fields such as subSection, assetType
     * and newAssetType repeat as literals in each factory, so a change to the taxonomy must be
     * made in every object.
     */
    sealed class Adobe {

        /**
         * Each factory here returns an AdobeTrackActionEvent. Its ctaname comes from a segment
         * list that usually ends in the action label, and its linkPageName comes from the same
         * list without that label.
         */
        sealed class OnClick {
            /**
             * Tracks the add-post tap on the feed; topic is the only caller-supplied value.
             */
            object WritePost {
                /**
                 * For topic "recipes" the segments are community, community feed, recipes, add
                 * post, in that order; the order is kept in the joined result passed to
                 * joinEventData.
                 */
                private fun buildAddPostName(topic: String) : String {
                    return Analytics.joinEventData(
                        true,
                        listOf("community", "community feed", topic, "add post")
                    )
                }
                /**
                 * Builds the same list as buildAddPostName but without the trailing "add post",
                 * giving the page the tap came from.
                 */
                private fun buildPageName(topic: String) : String {
                    return Analytics.joinEventData(
                        true,
                        listOf("community", "community feed", topic)
                    )
                }
                /**
                 * Unlike the post actions below, newLinkPageName and pageLocation are fixed to
                 * "community feed" rather than taken from a parameter.
                 */
                fun createActionEvent(topic: String) : AdobeTrackActionEvent {
                    return AdobeTrackActionEvent(
                        ctaname = buildAddPostName(topic),
                        linkPageName = buildPageName(topic),
                        cta = "add post",
                        newLinkPageName = "community feed",
                        subSection = "community",
                        assetType = "community",
                        newAssetType = "community",
                        pageLocation = "community feed",
                        adobeEvent = "event129"
                    )
                }
            }
            /**
             * Tracks a like on a post. Here from is the screen name, and it is placed both in the
             * segment lists and in newLinkPageName.
             */
            object LikePost {
                /**
                 * With from "community feed" and topic "pets", the list is community, community
                 * feed, pets, post likes. Empty strings are passed through unchanged to
                 * joinEventData.
                 */
                private fun buildLikesPageName(from: String, topic: String) : String {
                    return Analytics.joinEventData(
                        true,
                        listOf("community", from, topic, "post likes")
                    )
                }
                private fun buildPageName(from: String, topic: String) : String {
                    return Analytics.joinEventData(
                        true,
                        listOf("community", from, topic)
                    )
                }
                /**
                 * pageLocation is the fixed "community", not from. Callers that need the
                 * originating screen must read it from newLinkPageName or the joined names.
                 */
                fun createActionEvent(from: String, topic: String) : AdobeTrackActionEvent {
                    return AdobeTrackActionEvent(
                        ctaname = buildLikesPageName(from, topic),
                        linkPageName = buildPageName(from, topic),
                        cta = "post likes",
                        newLinkPageName = from,
                        subSection = "community",
                        assetType = "community",
                        newAssetType = "community",
                        pageLocation = "community",
                        adobeEvent = "event130"
                    )
                }
            }
            /**
             * Has the same structure as LikePost, differing only in the "post comments" label and
             * its own adobeEvent literal.
             */
            object CommentPost {
                private fun buildCommentsPageName(from: String, topic: String) : String {
                    return Analytics.joinEventData(
                        true,
                        listOf("community", from, topic, "post comments")
                    )
                }
                private fun buildPageName(from: String, topic: String) : String {
                    return Analytics.joinEventData(
                        true,
                        listOf("community", from, topic)
                    )
                }
                /**
                 * ctaname and linkPageName use the same from and topic, so they differ only by the
                 * trailing "post comments" segment.
                 */
                fun createActionEvent(from: String, topic: String) : AdobeTrackActionEvent {
                    return AdobeTrackActionEvent(
                        ctaname = buildCommentsPageName(from, topic),
                        linkPageName = buildPageName(from, topic),
                        cta = "post comments",
                        newLinkPageName = from,
                        subSection = "community",
                        assetType = "community",
                        newAssetType = "community",
                        pageLocation = "community",
                        adobeEvent = "event131"
                    )
                }
            }
            /**
             * Tracks a post share. The destination platform is added as a fifth segment after the
             * "post share" label.
             */
            object SharePost {
                /**
                 * For from "community feed", topic "pets" and platform "whatsapp", the segments
                 * are community, community feed, pets, post share, whatsapp. The platform is in
                 * ctaname only, not in linkPageName.
                 */
                private fun buildSharePageName(from: String, topic: String, socialPlatform: String) : String {
                    return Analytics.joinEventData(
                        true,
                        listOf("community", from, topic, "post share", socialPlatform)
                    )
                }
                private fun buildPageName(from: String, topic: String) : String {
                    return Analytics.joinEventData(
                        true,
                        listOf("community", from, topic)
                    )
                }
                /**
                 * socialPlatform affects only ctaname. The cta stays "post share" whatever
                 * platform is chosen.
                 */
                fun createActionEvent(from: String, topic: String, socialPlatform: String) : AdobeTrackActionEvent {
                    return AdobeTrackActionEvent(
                        ctaname = buildSharePageName(from, topic, socialPlatform),
                        linkPageName = buildPageName(from, topic),
                        cta = "post share",
                        newLinkPageName = from,
                        subSection = "community",
                        assetType = "community",
                        newAssetType = "community",
                        pageLocation = "community",
                        adobeEvent = "event132"
                     )
                }
            }
            /**
             * Tracks a vote on a poll. The from parameter is used only as pageLocation and is not
             * part of any joined name.
             */
            object VotePoll {
                /**
                 * Produces the same segment list as buildPollPageName (community, topic, polls,
                 * pollName), so ctaname and linkPageName receive identical input.
                 */
                private fun buildVotePageName(topicName: String, pollName: String) : String {
                    return Analytics.joinEventData(
                        true,
                        listOf("community", topicName, "polls", pollName)
                    )
                }
                private fun buildPollPageName(topicName: String, pollName: String) : String {
                    return Analytics.joinEventData(
                        true,
                        listOf("community", topicName, "polls", pollName)
                    )
                }
                /**
                 * subSection and newLinkPageName are "poll", but assetType is the plural "polls".
                 * Reports that filter by asset type must match that exact spelling.
                 */
                fun createActionEvent(from: String, topicName: String, pollName: String) : AdobeTrackActionEvent {
                    return AdobeTrackActionEvent(
                        ctaname = buildVotePageName(topicName, pollName),
                        linkPageName = buildPollPageName(topicName, pollName),
                        cta = "vote",
                        newLinkPageName = "poll",
                        subSection = "poll",
                        assetType = "polls",
                        newAssetType = "community",
                        pageLocation = from,
                        adobeEvent = "event160"
                    )
                }
            }
            /**
             * Tracks answering a question. Its structure matches VotePoll, with question segments
             * in place of poll ones.
             */
            object  AnswerQuestion {
                private fun buildAnswerPageName(topic: String, questionName: String) : String {
                    return Analytics.joinEventData(
                        true,
                        listOf("community", topic, "question", questionName)
                    )
                }
                private fun buildQuestionPageName(topic: String, questionName: String) : String {
                    return Analytics.joinEventData(
                        true,
                        listOf("community", topic, "question", questionName)
                    )
                }
                /**
                 * Both builders receive the list community, topic, question, questionName. from
                 * goes only to pageLocation, as in VotePoll.
                 */
                fun createActionEvent(from: String, topic: String, questionName: String) : AdobeTrackActionEvent {
                    return AdobeTrackActionEvent(
                        ctaname = buildAnswerPageName(topic, questionName),
                        linkPageName = buildQuestionPageName(topic, questionName),
                        cta = "answer",
                        newLinkPageName = "question",
                        subSection = "question",
                        assetType = "question",
                        newAssetType = "community",
                        pageLocation = from,
                        adobeEvent = "event161"
                    )
                }
            }
            /**
             * Tracks a video play from the feed; it takes no parameters, so every call returns
             * equal field values.
             */
            object Video {
                private fun buildPageName() : String {
                    return Analytics.joinEventData(
                        true,
                        listOf("community", "community feed")
                    )
                }
                /**
                 * The feed page name goes into ctaname, while linkPageName is the literal empty
                 * string and is not built through joinEventData.
                 */
                fun createActionEvent() : AdobeTrackActionEvent {
                    return AdobeTrackActionEvent(
                        ctaname = buildPageName(),
                        linkPageName = "",
                        cta = "video play",
                        newLinkPageName = "community feed",
                        subSection = "community",
                        assetType = "community",
                        newAssetType = "community",
                        pageLocation = "community feed",
                        adobeEvent = "event59"
                    )
                }
            }
            object Search {}
            /**
             * Tracks following a member. No member identity is passed in, so the payload is the
             * same for every member followed.
             */
            object FollowMember {
                private fun buildFollowPageName() : String {
                    return Analytics.joinEventData(
                        true,
                        listOf("community", "community feed", "follow member")
                    )
                }
                private fun buildPageName() : String {
                    return Analytics.joinEventData(
                        true,
                        listOf("community", "community feed")
                    )
                }
                /**
                 * ctaname adds the "follow member" segment to the base community, community feed
                 * list used for linkPageName.
                 */
                fun createActionEvent() : AdobeTrackActionEvent {
                    return AdobeTrackActionEvent(
                        ctaname = buildFollowPageName(),
                        linkPageName = buildPageName(),
                        cta = "follow member",
                        newLinkPageName = "community feed",
                        subSection = "community",
                        assetType = "community",
                        newAssetType = "community",
                        pageLocation = "community feed",
                        adobeEvent = "event202"
                    )
                }
            }
            /**
             * Mirrors FollowMember segment for segment, differing only in the "unfollow member"
             * label and its adobeEvent literal.
             */
            object UnfollowMember {
                private fun buildUnfollowPageName() : String {
                    return Analytics.joinEventData(
                        true,
                        listOf("community", "community feed", "unfollow member")
                    )
                }
                private fun buildPageName() : String {
                    return Analytics.joinEventData(
                        true,
                        listOf("community", "community feed")
                    )
                }
                /**
                 * Any change to the shared fields here must also be made in FollowMember to keep
                 * the two payloads aligned.
                 */
                fun createActionEvent() : AdobeTrackActionEvent {
                    return AdobeTrackActionEvent(
                        ctaname = buildUnfollowPageName(),
                        linkPageName = buildPageName(),
                        cta = "unfollow member",
                        newLinkPageName = "community feed",
                        subSection = "community",
                        assetType = "community",
                        newAssetType = "community",
                        pageLocation = "community feed",
                        adobeEvent = "event203"
                    )
                }
            }
            /**
             * Tracks a like on a question. Without topic or question parameters, the names are
             * only community, question plus the label.
             */
            object LikeQuestion {
                private fun buildLikesPageName() : String {
                    return Analytics.joinEventData(
                        true,
                        listOf("community", "question", "question likes")
                    )
                }
                private fun buildPageName() : String {
                    return Analytics.joinEventData(
                        true,
                        listOf("community", "question")
                    )
                }
                /**
                 * adobeEvent is the same literal used by AnswerQuestion and ShareQuestion, so
                 * these three actions differ only in cta and the joined names.
                 */
                fun createActionEvent() : AdobeTrackActionEvent {
                    return AdobeTrackActionEvent(
                        ctaname = buildLikesPageName(),
                        linkPageName = buildPageName(),
                        cta = "question likes",
                        newLinkPageName = "question",
                        subSection = "community",
                        assetType = "community",
                        newAssetType = "community",
                        pageLocation = "community",
                        adobeEvent = "event161"
                    )
                }
            }
            /**
             * Tracks a question share; the platform becomes the last ctaname segment, as in
             * SharePost.
             */
            object ShareQuestion {
                private fun buildSharePageName(sharePlatform: String) : String {
                    return Analytics.joinEventData(
                        true,
                        listOf("community", "question", "question share", sharePlatform)
                    )
                }
                private fun buildPageName() : String {
                    return Analytics.joinEventData(
                        true,
                        listOf("community", "question")
                    )
                }
                /**
                 * For sharePlatform "email" the ctaname segments are community, question, question
                 * share, email, while linkPageName has only community, question.
                 */
                fun createActionEvent(sharePlatform: String) : AdobeTrackActionEvent {
                    return AdobeTrackActionEvent(
                        ctaname = buildSharePageName(sharePlatform),
                        linkPageName = buildPageName(),
                        cta = "question share",
                        newLinkPageName = "question",
                        subSection = "community",
                        assetType = "community",
                        newAssetType = "community",
                        pageLocation = "community",
                        adobeEvent = "event161"
                    )
                }
            }
            /**
             * Mirrors ShareQuestion with "poll" segments. Its adobeEvent literal is the same as
             * VotePoll's.
             */
            object SharePoll {
                private fun buildSharePageName(sharePlatform: String) : String {
                    return Analytics.joinEventData(
                        true,
                        listOf("community", "poll", "poll share", sharePlatform)
                    )
                }
                private fun buildPageName() : String {
                    return Analytics.joinEventData(
                        true,
                        listOf("community", "poll")
                    )
                }
                /**
                 * newLinkPageName and the base page segment are the singular "poll", unlike the
                 * "polls" segment and assetType used by VotePoll.
                 */
                fun createActionEvent(sharePlatform: String) : AdobeTrackActionEvent {
                    return AdobeTrackActionEvent(
                        ctaname = buildSharePageName(sharePlatform),
                        linkPageName = buildPageName(),
                        cta = "poll share",
                        newLinkPageName = "poll",
                        subSection = "community",
                        assetType = "community",
                        newAssetType = "community",
                        pageLocation = "community",
                        adobeEvent = "event160"
                    )
                }
            }
            /**
             * Tracks a tap on a product tag in a post. The post id is the last segment of every
             * joined name, so each post yields distinct names.
             */
            object ProductTag {
                private fun buildTagPageName(topic: String, postId: String) : String {
                    return Analytics.joinEventData(
                        true,
                        listOf("community", "Community Feed", topic, "Post", postId)
                    )
                }
                private fun buildTagBasePageName(topic: String, postId: String) : String {
                    return Analytics.joinEventData(
                        true,
                        listOf("community", "Community Feed", topic, "Post", postId)
                    )
                }
                /**
                 * Of all the builders here, only this one passes false to joinEventData, and it
                 * leaves out the leading "community" segment. For topic "pets" and postId "42" the
                 * list is Community Feed, pets, Post, 42.
                 */
                private fun buildTagPropertyName(topic: String, postId: String) : String {
                    return Analytics.joinEventData(
                        false,
                        listOf("Community Feed", topic, "Post", postId)
                    )
                }
                /**
                 * newLinkPageName is built from the false-flag join, unlike the other factories,
                 * which set it to a literal or to from. ctaname and linkPageName share one
                 * identical segment list.
                 */
                fun createActionEvent(topic: String, postId: String) : AdobeTrackActionEvent {
                    return AdobeTrackActionEvent(
                        ctaname = buildTagPageName(topic, postId),
                        linkPageName = buildTagBasePageName(topic, postId),
                        cta = "product tag",
                        newLinkPageName = buildTagPropertyName(topic, postId),
                        subSection = "Post",
                        assetType = "Post",
                        newAssetType = "community",
                        pageLocation = "community feed",
                        adobeEvent = "event205"
                    )
                }
            }
        }
        /**
         * Each factory here returns an AdobeTrackStateEvent with a joined pageName and a literal
         * newPageName. These events have no cta or link fields.
         */
        sealed class OnLoad {
            /**
             * Reports that the community feed has been shown; the caller supplies where it was
             * opened from.
             */
            object FeedLoaded {
                private fun buildPageName() : String {
                    return Analytics.joinEventData(
                        true,
                        listOf("community", "community feed")
                    )
                }
                /**
                 * pageName is always community, community feed after joining; only pageLocation
                 * varies between calls.
                 */
                fun createStateEvent(pageLocation: String) : AdobeTrackStateEvent {
                    return AdobeTrackStateEvent(
                        pageName = buildPageName(),
                        newPageName = "community feed",
                        subSection = "community",
                        assetType = "community",
                        newAssetType = "community",
                        pageLocation = pageLocation,
                        adobeEvent = "event125"
                    )
                }
            }
            /**
             * Reports a question that has just been created; topic and questionName become the
             * third and fourth pageName segments.
             */
            object QuestionCreated {
                private fun buildPageName(topic: String, questionName: String) : String {
                    return Analytics.joinEventData(
                        true,
                        listOf("community", topic, "Questions", questionName)
                    )
                }
                /**
                 * For topic "garden" and questionName "Soil?", pageName is joined from community,
                 * garden, Questions, Soil?. The capitalised "Questions" segment is passed exactly
                 * as written.
                 */
                fun createStateEvent(topic: String, questionName: String, pageLocation: String) : AdobeTrackStateEvent {
                    return AdobeTrackStateEvent(
                        pageName = buildPageName(topic, questionName),
                        newPageName = "Questions Created",
                        subSection = "question",
                        assetType = "question",
                        newAssetType = "community",
                        pageLocation = pageLocation,
                        adobeEvent = "event159"
                    )
                }
            }
            /**
             * Reports that a question page has loaded, keyed by topic alone.
             */
            object QuestionPageLoaded {
                private fun buildPageName(topic: String) : String {
                    return Analytics.joinEventData(
                        true,
                        listOf("community", topic, "community question")
                    )
                }
                /**
                 * pageLocation is the literal "feed" rather than a parameter, and adobeEvent is
                 * shared with PollPageLoaded. The two events are told apart by pageName and
                 * newPageName.
                 */
                fun createStateEvent(topic: String) : AdobeTrackStateEvent {
                    return AdobeTrackStateEvent(
                        pageName = buildPageName(topic),
                        newPageName = "community question",
                        subSection = "community",
                        assetType = "community",
                        newAssetType = "community",
                        pageLocation = "feed",
                        adobeEvent = "event127"
                    )
                }
            }
            /**
             * Reports that the create-question screen has opened. Its pageName is fixed, and the
             * caller supplies only pageLocation.
             */
            object QuestionCreatePageOpened {
                private fun buildPageName() : String {
                    return Analytics.joinEventData(
                        true,
                        listOf("community", "Questions", "Createquestions")
                    )
                }
                /**
                 * subSection and assetType are "question" here, while QuestionPageLoaded uses
                 * "community" for both.
                 */
                fun createStateEvent(pageLocation: String) : AdobeTrackStateEvent {
                    return AdobeTrackStateEvent(
                        pageName = buildPageName(),
                        newPageName = "Create Question",
                        subSection = "question",
                        assetType = "question",
                        newAssetType = "community",
                        pageLocation = pageLocation,
                        adobeEvent = "event157"
                    )
                }
            }
            /**
             * Reports a poll that has just been created. The parameter is named questionName but
             * holds the poll's name, placed after the "poll" segment.
             */
            object PollCreated {
                private fun buildPageName(topic: String, questionName: String) : String {
                    return Analytics.joinEventData(
                        true,
                        listOf("community", topic, "poll", questionName)
                    )
                }
                /**
                 * For topic "garden" and questionName "Best tool", pageName is joined from
                 * community, garden, poll, Best tool. newPageName is the plural "Polls Created".
                 */
                fun createStateEvent(topic: String, questionName: String, pageLocation: String) : AdobeTrackStateEvent {
                    return AdobeTrackStateEvent(
                        pageName = buildPageName(topic, questionName),
                        newPageName = "Polls Created",
                        subSection = "poll",
                        assetType = "poll",
                        newAssetType = "community",
                        pageLocation = pageLocation,
                        adobeEvent = "event158"
                    )
                }
            }
            /**
             * Reports that a poll page has loaded; it has the same shape as QuestionPageLoaded,
             * with "community poll" in place of "community question".
             */
            object PollPageLoaded {
                private fun buildPageName(topic: String) : String {
                    return Analytics.joinEventData(
                        true,
                        listOf("community", topic, "community poll")
                    )
                }
                /**
                 * pageLocation is the literal "feed", and the adobeEvent value equals
                 * QuestionPageLoaded's.
                 */
                fun createStateEvent(topic: String) : AdobeTrackStateEvent {
                    return AdobeTrackStateEvent(
                        pageName = buildPageName(topic),
                        newPageName = "community poll",
                        subSection = "community",
                        assetType = "community",
                        newAssetType = "community",
                        pageLocation = "feed",
                        adobeEvent = "event127"
                    )
                }
            }
            /**
             * Reports that the create-poll screen has opened, mirroring QuestionCreatePageOpened
             * with poll segments.
             */
            object PollCreatePageOpened {
                private fun buildPageName() : String {
                    return Analytics.joinEventData(
                        true,
                        listOf("community", "poll", "Createpoll")
                    )
                }
                /**
                 * pageName is fixed as community, poll, Createpoll; only the pageLocation passed
                 * in changes between calls.
                 */
                fun createStateEvent(pageLocation: String) : AdobeTrackStateEvent {
                    return AdobeTrackStateEvent(
                        pageName = buildPageName(),
                        newPageName = "Create Poll",
                        subSection = "poll",
                        assetType = "poll",
                        newAssetType = "community",
                        pageLocation = pageLocation,
                        adobeEvent = "event156"
                    )
                }
            }
        }
    }
}
