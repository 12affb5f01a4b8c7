/*
 * Event carrying one token string, mapped by Gson to the JSON key token.
 */
package com.g3.community_core.util.eventbus

import com.google.gson.annotations.SerializedName

data class MGTokenEvent(
    @SerializedName("token")
    val token: String = ""
)
