/*
 * Groups optional query parts into one object, with a where clause, related entities, ordering,
 * limit and skip.
 */
package com.g3.community_core.data.model.where

import com.google.gson.annotations.SerializedName

/**
 * All five fields default to null, so callers set only the ones they need by name.
 */
data class FilterRequest(
    @SerializedName("where")
    val where: WhereRequest? = null,
    @SerializedName("relationalEntity")
    val relationalEntity: List<String>? = null,
    @SerializedName("order")
    val order: List<String>? = null,
    @SerializedName("limit")
    val limit: Int? = null,
    @SerializedName("skip")
    val skip: Int? = null,
)
