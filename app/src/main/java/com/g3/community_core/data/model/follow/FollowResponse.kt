/*
 * Gson-parsed result of a follow action, with entityType mapped straight to the EntityType enum.
 */
package com.g3.community_core.data.model.follow

import androidx.annotation.Keep
import com.g3.community_core.data.model.entity.EntityType
import com.google.gson.annotations.SerializedName

@Keep
data class FollowResponse(
    @SerializedName("entityId")
    val entityId: String?,
    @SerializedName("entityType")
    val entityType: EntityType?,
    @SerializedName("statusId")
    val statusId: Int?
){
    /**
     * Only statusId 1 counts as success, so null or any other value gives false.
     */
    fun isSuccessStatus(): Boolean = statusId == 1
}
