/*
 * Describes one credit points record as Gson reads it from JSON: eligibility and crediting flags,
 * a status code, timestamps kept as strings and a nested meta.
 */
package com.ixdaro.ecommerce.v2.creditpoints.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key _id maps to id; creditPoint is a non-null Int defaulting to 0, while every other
 * field is nullable and defaults to null.
 */
data class V2CreditPointsDataDataResponse(
    @SerializedName("comment")
    var comment: String? = null,
    @SerializedName("createdAt")
    var createdAt: String? = null,
    @SerializedName("creditPoint")
    var creditPoint: Int = 0,
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("identifier")
    var identifier: String? = null,
    @SerializedName("isEligible")
    var isEligible: Boolean? = null,
    @SerializedName("isPointsCredited")
    var isPointsCredited: Boolean? = null,
    @SerializedName("meta")
    var meta: V2CreditPointsMetaResponse? = null,
    @SerializedName("module")
    var module: String? = null,
    @SerializedName("platform")
    var platform: String? = null,
    @SerializedName("slug")
    var slug: String? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("uniqueId")
    var uniqueId: String? = null,
    @SerializedName("updatedAt")
    var updatedAt: String? = null
)
