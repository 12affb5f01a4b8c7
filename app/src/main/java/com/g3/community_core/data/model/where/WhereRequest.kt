/*
 * Describes match conditions as optional fields, each written by Gson under a fixed key. Some keys
 * are dotted names such as members.id and urlManager.url. The firstname and name conditions carry
 * an AutoCompleteRequest instead of a plain value.
 */
package com.g3.community_core.data.model.where

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers pass only the conditions they need as named arguments.
 * statusId is the only integer field, and imagePoll and isPublic are the only booleans. All the
 * rest are strings, apart from firstname and name.
 */
data class WhereRequest(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("members.id")
    val membersId: String? = null,
    @SerializedName("tags.id")
    val tagsId: String? = null,
    @SerializedName("entityId")
    val entityId: String? = null,
    @SerializedName("entityType")
    val entityType: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("actions")
    val actions: String? = null,

    @SerializedName("firstname")
    val firstname: AutoCompleteRequest? = null,
    @SerializedName("name")
    val name: AutoCompleteRequest? = null,
    @SerializedName("topicSubscriber")
    val topicSubscriber: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("imagePoll")
    val imagePoll: Boolean? = null,
    @SerializedName("tags.name")
    val tagName: String? = null,
    @SerializedName("topicSlug")
    val topicSlug: String? = null,
    @SerializedName("urlManager.url")
    val urlManagerUrl: String? = null,
    @SerializedName("topicId")
    val topicId: String? = null,
    @SerializedName("statusId")
    val statusId: Int? = null,
    @SerializedName("postType")
    val postType: String? = null,
    @SerializedName("isPublic")
    val isPublic: Boolean? = null

)
