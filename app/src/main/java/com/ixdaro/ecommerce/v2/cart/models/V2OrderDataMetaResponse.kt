/*
 * Holds order metadata as nullable strings: the client's browser, device type and IP address, a
 * referral code and four UTM values.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so absent JSON keys stay null, and all are vars that callers may
 * overwrite.
 */
data class V2OrderDataMetaResponse(
	@SerializedName("browser")
	var browser: String? = null,
	@SerializedName("deviceType")
	var deviceType: String? = null,
    @SerializedName("ipAddress")
	var ipAddress: String? = null,
	@SerializedName("referralCode")
	var referralCode: String? = null,
	@SerializedName("utmCampaign")
	var utmCampaign: String? = null,
    @SerializedName("utmContent")
	var utmContent: String? = null,
	@SerializedName("utmMedium")
	var utmMedium: String? = null,
	@SerializedName("utmSource")
	var utmSource: String? = null
)
