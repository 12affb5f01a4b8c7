/*
 * Maps a reward's JSON through Gson, and can pass where Java serialization is needed because it
 * implements Serializable.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keys must match the payload exactly as written, including thumbnailImage's key "thumnailImage".
 * Serializing fails if a non-null thumbnailImage is not itself Serializable, and the private
 * fields are reached only by Gson and the generated members.
 */
data class RewardDetailsResponse(
    @SerializedName("burnConfigType")
    private var burnConfigType: Int? = null,
    @SerializedName("redeemablePoints")
    var redeemablePoints: Int? = null,
    @SerializedName("expireAt")
    var expireAt: String? = null,
    @SerializedName("percievedPrice")
    private var percievedPrice: Int? = null,
    @SerializedName("subTitle")
    var subTitle: String? = null,
    @SerializedName("discountCode")
    var discountCode: String? = null,
    @SerializedName("name")
    private var name: String? = null,
    @SerializedName("thumnailImage")
    var thumbnailImage: ThumbnailResponse? = null,
    @SerializedName("id")
    var id: String? = null

):Serializable
