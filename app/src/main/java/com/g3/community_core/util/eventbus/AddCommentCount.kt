/*
 * Event payload holding just the identifier of one entity.
 */
package com.g3.community_core.util.eventbus

data class AddCommentCount(val entityID:String)
