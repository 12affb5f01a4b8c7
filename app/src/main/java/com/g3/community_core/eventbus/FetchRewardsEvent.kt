/*
 * Reward event that asks to fetch rewards for one RewardAction.
 */
package com.g3.community_core.eventbus

data class FetchRewardsEvent(val action: RewardAction) : RewardActionEvent()
