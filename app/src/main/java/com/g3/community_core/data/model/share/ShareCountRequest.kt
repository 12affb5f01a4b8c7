/*
 * Request body for Gson carrying an entity's id and type as nullable strings.
 */
package com.g3.community_core.data.model.share

import com.google.gson.annotations.SerializedName

data class ShareCountRequest(
    @SerializedName("entityId")
    val entityId: String?,

    @SerializedName("entityType")
    val entityType: String?
)
