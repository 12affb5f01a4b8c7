/*
 * Models a member's referral network as Gson parses it: name, membership and reward levels with
 * their labels, point balance, network size, referral code, share links, and two nested Referral
 * objects for direct and indirect referrals. Each JSON key is bound through SerializedName, so
 * renaming a Kotlin property does not change parsing.
 */
package com.ixdaro.ecommerce.product.response.mynetowk

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys missing from
 * the JSON keep nulls or zeros; a response without glammPoints, for example, leaves 0.0. The
 * property twitterShareTitle is read from the key tw_shareTitle.
 */
data class MyNetwork(
        @SerializedName("firstName")
        private var firstName: String? = null,
        @SerializedName("lastName")
        private var lastName: String? = null,
        @SerializedName("currentMembershipLevelDetailLabel")
        private var currentMembershipLevelDetailLabel: String? = null,
        @SerializedName("currentMembershipLevel")
        private var currentMembershipLevel: Int = 0,
        @SerializedName("currentRewardLevel")
        private var currentRewardLevel: Int = 0,
        @SerializedName("consumerId")
        private var consumerId: Int = 0,
        @SerializedName("referralCode")
        private var referralCode: String? = null,
        @SerializedName("glammPoints")
        private var glammPoints: Double = 0.0,
        @SerializedName("networkCount")
        private var networkCount: Int = 0,
        @SerializedName("currentRewardLevelDetailLabel")
        private var currentRewardLevelDetailLabel: String? = null,
        @SerializedName("directReferral")
        private var directReferral: Referral? = null,
        @SerializedName("indirectReferral")
        private var indirectReferral: Referral? = null,
        @SerializedName("shareUrl")
        private var shareUrl: String? = null,
        @SerializedName("shareUrlV1")
        private var shareUrlV1: String? = null,
        @SerializedName("tw_shareTitle")
        private var twitterShareTitle: String? = null
) {

    /**
     * Prints the profile, level, point and referral fields, each in single quotes, but not the two
     * share URLs or the tweet title.
     */
    override fun toString(): String {
        return "MyNetwork{" +
                "firstName = '" + firstName + '\''+
                ",lastName = '" + lastName + '\''+
                ",currentMembershipLevelDetailLabel = '" + currentMembershipLevelDetailLabel + '\''+
                ",currentMembershipLevel = '" + currentMembershipLevel + '\''+
                ",currentRewardLevel = '" + currentRewardLevel + '\''+
                ",consumerId = '" + consumerId + '\''+
                ",referralCode = '" + referralCode + '\''+
                ",glammPoints = '" + glammPoints + '\''+
                ",networkCount = '" + networkCount + '\''+
                ",currentRewardLevelDetailLabel = '" + currentRewardLevelDetailLabel + '\''+
                ",directReferral = '" + directReferral + '\''+
                ",indirectReferral = '" + indirectReferral + '\''+
                "}"
    }
}
