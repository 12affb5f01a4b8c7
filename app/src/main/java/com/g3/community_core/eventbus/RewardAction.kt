package com.g3.community_core.eventbus

/** The community actions that earn rewards. */
enum class RewardAction(val action: String) {
    LIKE_POST("like_post"),
    VOTE_POLL("vote_poll"),
    COMMENT_COMMUNITY_POST("comment_community_post"),
    CREATE_COMMUNITY_POST("create_community_post"),
    CREATE_POLL("create_poll")
}
