package com.g3.community_core.viewmodel

import com.g3.community_core.eventbus.FollowEvent
import com.g3.community_core.eventbus.ReactionEvent
import com.g3.community_core.eventbus.ShareEvent
import com.g3.community_core.eventbus.UserActionEvent

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards user action events to the matching handler of [PostDetailVM].
 * A reaction updates both the post and its comments.
 */
internal class UserActionCollector(
    private val vm: PostDetailVM,
) : FlowCollector<UserActionEvent> {
    /**
     * Events arrive in flow order and each one runs its handler before the next emit returns, so a
     * slow handler holds up later events.
     */
    override suspend fun emit(value: UserActionEvent) {
        // Subtypes not listed here are dropped without effect.
        when (value) {
            is FollowEvent -> vm.applyFollow(value)
            is ReactionEvent -> {
                // The post is updated first, then the same event goes to the comments.
                vm.applyPostReaction(value)
                vm.applyCommentReaction(value)
            }
            is ShareEvent -> vm.applyShare(value)
            else -> Unit
        }
    }
}
