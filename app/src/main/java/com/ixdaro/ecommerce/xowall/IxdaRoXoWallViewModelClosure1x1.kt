/*
 * Routes user-action events to the view model. Follow, reaction, share and block events each go to
 * their matching handler, and every other event type is ignored.
 */
package com.ixdaro.ecommerce.xowall

import com.g3.community_core.eventbus.BlockEvent
import com.g3.community_core.eventbus.FollowEvent
import com.g3.community_core.eventbus.ReactionEvent
import com.g3.community_core.eventbus.ShareEvent
import com.g3.community_core.eventbus.UserActionEvent

internal class IxdaRoXoWallViewModelClosure1x1(
    private val model: IxdaRoXoWallViewModel
) : suspend (UserActionEvent) -> Unit {
    /**
     * This is suspending, so each handler runs inside the caller's coroutine. The branches are
     * type checks tried in order.
     */
    override suspend fun invoke(event: UserActionEvent) {
        when (event) {
            is FollowEvent -> model.onFollowEvent(event)
            is ReactionEvent -> model.onReactionEvent(event)
            is ShareEvent -> model.onShareEvent(event)
            is BlockEvent -> model.onBlockEvent(event)
            else -> Unit
        }
    }
}
