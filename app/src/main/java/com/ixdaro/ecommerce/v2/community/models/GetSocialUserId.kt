/*
 * Holds the getSocial id string and a nullable Boolean sync flag parsed from JSON.
 */
package com.ixdaro.ecommerce.v2.community.models

import com.google.gson.annotations.SerializedName

data class GetSocialUserId(
    @SerializedName("getSocialID")
    val getSocialId: String? = null,

    @SerializedName("getSocialSynced")
    val getSocialSyncedId: Boolean? = null
)
