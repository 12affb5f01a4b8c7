package com.g3.community_core.eventbus

/** The community actions that earn rewards. */
enum class RewardAction {
    LIKE_POST,
    VOTE_POLL,
    COMMENT_COMMUNITY_POST,
    CREATE_COMMUNITY_POST,
    CREATE_POLL
}
