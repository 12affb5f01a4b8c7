/*
 * Gson-parsed plain reply with a message, an optional new token and a code held as a string.
 */
package com.g3.community_core.data.model.generic

import com.google.gson.annotations.SerializedName

data class GenericResponse(
    @SerializedName("message") val message: String? = null,
    @SerializedName("newToken") val newToken: String? = null,
    @SerializedName("code") val code: String? = null,
)
