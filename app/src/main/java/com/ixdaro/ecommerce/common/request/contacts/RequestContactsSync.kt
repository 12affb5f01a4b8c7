/*
 * Gson request body for a contacts sync: two flags, a member id, a list of Referral entries and
 * three UTM values.
 */
package com.ixdaro.ecommerce.common.request.contacts

import com.google.gson.annotations.SerializedName

data class RequestContactsSync(
    @SerializedName("explicit")
    var explicit: Boolean? = null,
    @SerializedName("memberId")
    var memberId: String? = null,
    @SerializedName("gamification")
    var gamification: Boolean? = null,
    @SerializedName("referrals")
    var referrals: List<Referral>? = null,
    @SerializedName("utm_source")
    var utm_source: String? = null,
    @SerializedName("utm_campaign")
    var utm_campaign: String? = null,
    @SerializedName("utm_medium")
    var utm_medium: String? = null
 )
