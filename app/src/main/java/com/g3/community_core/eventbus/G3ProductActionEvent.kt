/*
 * Sealed root of product events, so a when over its subclasses can be exhaustive.
 */
package com.g3.community_core.eventbus

sealed class G3ProductActionEvent
