package com.g3.community_core.eventbus

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Product taps in the SDK, for the host app to open its product page. */
object G3ProductEventBus {
    private val _events = MutableSharedFlow<G3ProductActionEvent>()
    val events: SharedFlow<G3ProductActionEvent> = _events.asSharedFlow()

    suspend fun publish(event: G3ProductActionEvent) = _events.emit(event)
}
