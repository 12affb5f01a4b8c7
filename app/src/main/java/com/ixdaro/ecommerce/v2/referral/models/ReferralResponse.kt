package com.ixdaro.ecommerce.v2.referral.models

import com.google.gson.annotations.SerializedName

/** A member's referrals: how many registered, how many only registered, and those members. */
data class ReferralResponse(
    @SerializedName("data")
    val data: ReferralData? = null
) {
    data class ReferralData(
        @SerializedName("totalRegistered")
        val totalRegistered: Int? = null,
        @SerializedName("onlyRegistered")
        val onlyRegistered: Int? = null,
        @SerializedName("onlyRegisteredConsumers")
        val onlyRegisteredConsumers: List<ReferralOnlyRegisteredConsumerResponse>? = null
    )
}
