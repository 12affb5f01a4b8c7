package com.ixdaro.ecommerce.social.communityxo

/**
 * What a member does to a community poll.
 */
enum class PollAction {
    LIKE,
    HIDE,
    REPORT
}
