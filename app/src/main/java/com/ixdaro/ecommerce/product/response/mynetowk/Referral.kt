/*
 * Groups the referral data that MyNetwork holds for direct and indirect referrals: per-level
 * counts, a paged ReferralDetailsResponse and a description; the JSON key referralCount fills
 * referralCounts.
 */
package com.ixdaro.ecommerce.product.response.mynetowk

import com.google.gson.annotations.SerializedName

data class Referral(
        @SerializedName("referralCount")
        private var referralCounts: List<ReferralCount>? = null,
        @SerializedName("referralDetails")
        private var referralDetails: ReferralDetailsResponse? = null,
        @SerializedName("description")
        private var description: String? = null
) {
    override fun toString(): String {
        return "Referral(referralCount=$referralCounts, referralDetailsResponse=$referralDetails, description=$description)"
    }
}
