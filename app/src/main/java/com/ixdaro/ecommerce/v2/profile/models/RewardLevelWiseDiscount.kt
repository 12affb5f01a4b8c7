package com.ixdaro.ecommerce.v2.profile.models

import com.google.gson.annotations.SerializedName

/**
 * "default" is a soft keyword in Kotlin, so it is allowed as a property name.
 */
data class RewardLevelWiseDiscount(
    @SerializedName("default")
    var default: String? = null,
    @SerializedName("goldLevelMsg")
    var goldLevelMsg: String? = null,
    @SerializedName("platinumLevelMsg")
    var platinumLevelMsg: String? = null,
    @SerializedName("silverLevelMsg")
    var silverLevelMsg: String? = null
) {
    /** The message for a level without its own one, the "default" field. */
    val defaultMsg: String?
        get() = default
}
