/*
 * Maps the post-type strings used in routes to enum entries. value is the string NavigationUtil
 * writes into route JSON, and the SerializedName tags give Gson the same strings. fromValue is the
 * lenient reader used when parsing routes and URL path segments.
 */
package com.g3.community_core.navigation

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class NavigationPostType(val value: String) {
    @SerializedName("post")
    POST("post"),

    @SerializedName("question")
    QUESTION("question"),

    @SerializedName("poll")
    POLL("poll"),

    @SerializedName("topic")
    TOPIC("topic"),

    @SerializedName("liveVideo")
    LIVE_VIDEO("liveVideo"),

    @SerializedName("hashtag")
    HASHTAG("hashtag");

    companion object {
        /**
         * Each singular form equals an entry's value; each extra form is either a plural or a
         * lower-case spelling.
         */
        private const val STRING_POST = "post"
        private const val STRING_POSTS = "posts"
        private const val STRING_QUESTION = "question"
        private const val STRING_QUESTIONS = "questions"
        private const val STRING_POLL = "poll"
        private const val STRING_POLLS = "polls"
        private const val STRING_TOPIC = "topic"
        private const val STRING_TOPICS = "topics"
        private const val STRING_LIVE_VIDEO = "liveVideo"
        private const val STRING_LIVE_VIDEO_LOWER_CASE = "livevideo"
        private const val STRING_HASHTAG = "hashtag"
        private const val STRING_TAGS = "tags"

        // Finds the enum by its string value, also accepting the plural and lower-case spellings.
        fun fromValue(value: String?): NavigationPostType? {
            // Matching is exact and case-sensitive apart from the listed variants: "posts" gives
            // POST and "livevideo" gives LIVE_VIDEO, but "Posts" or "" gives null, which
            // routeToDestination handles in its user-profile branch.
            if (value == null) return null
            return when (value) {
                STRING_POST, STRING_POSTS -> POST
                STRING_QUESTION, STRING_QUESTIONS -> QUESTION
                STRING_POLL, STRING_POLLS -> POLL
                STRING_TOPIC, STRING_TOPICS -> TOPIC
                STRING_LIVE_VIDEO, STRING_LIVE_VIDEO_LOWER_CASE -> LIVE_VIDEO
                STRING_HASHTAG, STRING_TAGS -> HASHTAG
                else -> null
            }
        }
    }
}
