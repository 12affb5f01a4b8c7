/*
 * Forms the body of a credit points request, with Gson naming each JSON key and a nested Meta
 * holding mobile and name.
 */
package com.ixdaro.ecommerce.v2.creditpoints.request

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a caller sets only those its action needs.
 */
data class V2CreditPointsRequest(
    @SerializedName("identifier")
    val identifier: String? = null,
    @SerializedName("meta")
    val meta: V2CreditPointsRequest.Meta? = null,
    @SerializedName("module")
    val module: String? = null,
    @SerializedName("platform")
    val platform: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("vendorCode")
    val vendorCode: String? = null,
    @SerializedName("comment")
    val comment: String? = null,
    @SerializedName("actionType")
    val actionType: String? = null
) {
    /**
     * Unlike the outer fields, mobile and name are non-null with no default, so both must be
     * given.
     */
    data class Meta(
        @SerializedName("mobile")
        val mobile: String,
        @SerializedName("name")
        val name: String
    )
}
