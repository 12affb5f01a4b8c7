/*
 * Pairs an analytics Event with an optional parameter string; both fields are var, so holders can
 * reassign them.
 */
package com.g3.community_core.analytics

data class UIEvent(var event: Event, var eventParams: String?)
