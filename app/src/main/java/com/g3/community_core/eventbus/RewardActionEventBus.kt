package com.g3.community_core.eventbus

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Hot stream of reward actions: the SDK credits rewards and the host app refreshes them.
 */
object RewardActionEventBus {
    private val _events = MutableSharedFlow<RewardActionEvent>()
    val events: SharedFlow<RewardActionEvent> = _events.asSharedFlow()

    suspend fun publish(event: RewardActionEvent) = _events.emit(event)
}
