/*
 * Pairs an event with optional string parameters, which default to null.
 */
package com.g3.community_core.analytics

data class CoreEvent(val event: Event, val eventParams: String? = null)
