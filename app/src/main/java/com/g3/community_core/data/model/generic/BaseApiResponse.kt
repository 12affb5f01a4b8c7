/*
 * Generic Gson envelope that wraps an API payload of type T with its code, message, count and
 * relational data.
 */
package com.g3.community_core.data.model.generic

import com.g3.community_core.data.model.feed.RelationalData
import com.google.gson.annotations.SerializedName

/**
 * Gson fills code from either the "code" or the "statusCode" key, and every field is nullable
 * because any key may be absent.
 */
data class BaseApiResponse<T>(
    @SerializedName(value = "code", alternate = ["statusCode"]) var code: Int? = null,
    @SerializedName("data") var data: T? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("relationalData") var relationalData: RelationalData? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("status") var status: Boolean? = null,
    @SerializedName("count") var count: Int? = null
)
