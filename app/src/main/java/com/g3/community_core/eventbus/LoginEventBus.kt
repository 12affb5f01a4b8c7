package com.g3.community_core.eventbus

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** A login request from the SDK to the host app. */
object LoginEvent

/** Posted on the EventBus once a user is logged in. */
object UserLoggedIn

/** Tells the host app that the SDK needs a logged-in user. */
object LoginEventBus {
    private val _events = MutableSharedFlow<LoginEvent>()
    val events: SharedFlow<LoginEvent> = _events.asSharedFlow()

    suspend fun publish(event: LoginEvent) = _events.emit(event)
}
