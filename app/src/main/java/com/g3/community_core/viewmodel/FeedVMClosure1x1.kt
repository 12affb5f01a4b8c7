/*
 * Routes each user action event collected from a flow to the matching FeedVM handler for follow,
 * share or block.
 */
package com.g3.community_core.viewmodel

import com.g3.community_core.eventbus.BlockEvent
import com.g3.community_core.eventbus.FollowEvent
import com.g3.community_core.eventbus.ShareEvent
import com.g3.community_core.eventbus.UserActionEvent

import kotlinx.coroutines.flow.FlowCollector

internal class FeedVMClosure1x1(private val vm:FeedVM) : FlowCollector<UserActionEvent> {
    override suspend fun emit(value: UserActionEvent) {
        // An event that is none of these three types passes through with no action.
        when (value) {
            is FollowEvent -> vm.handleFollowEvent(value)
            is ShareEvent -> vm.onShareEvent(value)
            is BlockEvent -> vm.onBlockEvent(value)
        }
    }
}
