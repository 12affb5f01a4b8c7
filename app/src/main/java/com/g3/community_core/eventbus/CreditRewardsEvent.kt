/*
 * Reward event that asks to credit an action, optionally tied to a post.
 */
package com.g3.community_core.eventbus

data class CreditRewardsEvent(
    val action: RewardAction,
    val postId: String? = null,
) : RewardActionEvent()
