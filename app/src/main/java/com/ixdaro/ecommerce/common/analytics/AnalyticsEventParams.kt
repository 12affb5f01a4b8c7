package com.ixdaro.ecommerce.common.analytics

/** Values the analytics events send for community posts. */
object AnalyticsEventParams {

    /** What kind of community post an event is about. */
    enum class TypeOfCommunityXoPost(val value: String) {
        POST("Post"),
        POLL("Poll"),
        VOTE("Vote")
    }

    /** What the member did with a community post. */
    enum class TypeOfActionCommunityXoPost(val value: String) {
        LIKE("Like"),
        COMMENT("Comment"),
        SHARE("Share")
    }
}
