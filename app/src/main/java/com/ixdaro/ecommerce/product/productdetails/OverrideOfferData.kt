package com.ixdaro.ecommerce.product.productdetails

import com.google.gson.annotations.SerializedName

/**
 * Holds offer display overrides that Gson fills from JSON keys of the same names. Every field is
 * nullable and defaults to null, so a missing key leaves its field null.
 */
data class OverrideOfferData(
        @SerializedName("offerImageUrl")
        val offerImageUrl: String? = null,
        @SerializedName("smallIconTitle")
        val smallIconTitle: String? = null,
        @SerializedName("smallIconUrl")
        val smallIconUrl: String? = null,
        @SerializedName("offerIconUrl")
        val offerIconUrl: String? = null,
        @SerializedName("rewardWasApplied")
        val rewardWasApplied: Boolean? = null,
        @SerializedName("ruleId")
        val ruleId: Int? = null
)
