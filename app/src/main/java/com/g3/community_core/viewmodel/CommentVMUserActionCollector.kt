package com.g3.community_core.viewmodel

import com.g3.community_core.eventbus.ReactionEvent
import com.g3.community_core.eventbus.UserActionEvent
import kotlinx.coroutines.flow.FlowCollector

/** Applies reaction events from the user action bus to the comments. */
internal class CommentVMUserActionCollector(
    private val vm: CommentVM
) : FlowCollector<UserActionEvent> {

    override suspend fun emit(value: UserActionEvent) {
        if (value !is ReactionEvent) {
            return
        }
        // Only reaction events matter here; applyReaction runs before applyReactionUpdates for
        // each event.
        vm.updateParentReaction(value)
        vm.updateCommentReaction(value)
    }
}
