/*
 * Holds a page of comments as Gson maps it, with a count and a relationalData block. parseUser
 * looks up an identifier in that block's identifiers map and converts the JSON object found there
 * into a UserResponse.
 */
package com.g3.community_core.data.model.comment

import com.g3.community_core.G3CommunityCore
import com.g3.community_core.data.model.feed.RelationalData
import com.g3.community_core.data.model.user.UserResponse
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class CommentParentResponse(
    @SerializedName("count")
    var count: Int?,
    @SerializedName("data")
    var data: List<CommentResponse>?,
    @SerializedName("relationalData")
    var relationalData: RelationalData?
) {
    fun parseUser(gson: Gson, identifier: String): UserResponse? {
        return try {
            val user: UserResponse? = gson.fromJson(
                relationalData?.identifiers?.get(identifier)?.asJsonObject,
                UserResponse::class.java
            )
            user
        } catch (exception: Throwable) {
            // If the entry cannot be read as a JSON object or mapped to UserResponse, the
            // throwable is logged with an empty message and null is returned.
            G3CommunityCore.instance.logger.log("", exception)
            null
        }
    }
}
