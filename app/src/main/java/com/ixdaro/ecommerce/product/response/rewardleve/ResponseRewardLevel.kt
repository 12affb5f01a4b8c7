/*
 * Holds the parsed reward-level response. It carries the user's identity, current and next
 * membership and reward levels, the level list, points, referral sharing text and three sales
 * progress blocks that share the Personal shape.
 */
package com.ixdaro.ecommerce.product.response.rewardleve

import com.ixdaro.ecommerce.v2.profile.models.CurrentMonthResponse
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and missing keys keep
 * these defaults.
 */
data class ResponseRewardLevel(

	@field:SerializedName("firstName")
	var firstName: String? = null,

	@field:SerializedName("lastName")
	var lastName: String? = null,

	@field:SerializedName("currentMembershipLevelDetailLabel")
	var currentMembershipLevelDetailLabel: String? = null,

	@field:SerializedName("currentMembershipLevel")
	var currentMembershipLevel: Int = 0,

	@field:SerializedName("currentRewardLevel")
	var currentRewardLevel: Int = 0,

	@field:SerializedName("consumerId")
	var consumerId: Int = 0,

	@field:SerializedName("referralCode")
	var referralCode: String? = null,

	@field:SerializedName("levelDetails")
	var levelDetails: List<LevelDetailsItem>? = null,

	@field:SerializedName("glammPoints")
	var glammPoints: Double = 0.0,

	@field:SerializedName("personal")
	var personal: Personal? = null,

	@field:SerializedName("circle")
	var circle: Personal? = null,

	@field:SerializedName("company")
	var company: Personal? = null,

	@field:SerializedName("networkCount")
	var networkCount: Int = 0,

	@field:SerializedName("currentRewardLevelDetailLabel")
	var currentRewardLevelDetailLabel: String? = null,

	@field:SerializedName("shareUrl")
	var shareUrl: String? = null,

	@field:SerializedName("shareUrlV1")
	var shareUrlV1: String? = null,

	@field:SerializedName("tw_shareTitle")
	var referralMessage: String? = null,

	@field:SerializedName("nextMembershipLevel")
	var nextMembershipLevel: Int = 0,

	@field:SerializedName("currentMonth")
	var currentMonth: CurrentMonthResponse? = null,

	@field:SerializedName("nextRewardLevel")
	var nextRewardLevel: Int = 0,

	@field:SerializedName("nextRewardLevelDetailLabel")
	var nextRewardLevelDetailLabel: String? = null,

	@SerializedName("communicationPreference")
	val communicationPreference: CommunicationPreference? = null
	)
