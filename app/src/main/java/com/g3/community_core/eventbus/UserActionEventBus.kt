package com.g3.community_core.eventbus

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Hot stream of user actions (follow, reaction, share, block, post created...) that every open
 * screen listens to.
 */
object UserActionEventBus {
    private val _events = MutableSharedFlow<UserActionEvent>()
    val events: SharedFlow<UserActionEvent> = _events.asSharedFlow()

    suspend fun publish(event: UserActionEvent) = _events.emit(event)
}
