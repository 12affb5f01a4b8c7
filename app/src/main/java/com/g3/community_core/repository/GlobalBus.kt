package com.g3.community_core.repository

import org.greenrobot.eventbus.EventBus

/** Posts the repositories' user events (block, unblock) on the default EventBus. */
object GlobalBus {
    fun post(event: PostedEvent) = EventBus.getDefault().post(event)
}

data class PostedEvent(val eventType: PostedEventType, val data: Any?)

enum class PostedEventType { UserBlocked, UserUnblocked }

/** Messages the repositories return as errors without calling the API. */
object ErrorMessage {
    const val USER_ALERT = "Please log in to continue."
}
