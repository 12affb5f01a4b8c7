package com.g3.community_core.data.model.poll

/** How a poll's options show: open for voting, voted by the user, or closed. */
enum class PollStatus {
    ACTIVE,
    SUBMITTED,
    INACTIVE
}
