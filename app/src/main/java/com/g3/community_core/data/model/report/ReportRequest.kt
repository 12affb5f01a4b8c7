/*
 * A Gson request body that reports an entity, giving its id and type, the report text and the
 * author. pollId defaults to null, so callers reporting something other than a poll can leave it
 * out.
 */
package com.g3.community_core.data.model.report

import com.google.gson.annotations.SerializedName

data class ReportRequest(
    @SerializedName("entityId")
    private val entityId: String?,
    @SerializedName("entityType")
    private val entityType: String?,
    @SerializedName("reportText")
    private val reportText: String?,
    @SerializedName("authorId")
    private val authorId: String?,
    @SerializedName("pollId")
    private val pollId: String? = null
)
