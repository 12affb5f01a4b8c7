/*
 * Models a reward-points response for one consumer: name, membership and reward levels with
 * display labels, network count, referral code, share links and title, and point balance. It also
 * carries a nested points history, sales and chart data. Gson fills each field from its annotated
 * key and reads the nested types the same way.
 */
package com.ixdaro.ecommerce.product.response.rewardpoint

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor. Gson uses that
 * constructor, which keeps the 0 and 0.0 defaults for any key the JSON omits.
 */
data class ResponseRewardPoints(

	@SerializedName("lastName")
	var lastName: String? = null,

	@SerializedName("currentMembershipLevel")
	var currentMembershipLevel: Int? = 0,

	@SerializedName("consumerId")
	var consumerId: Int? = 0,

	@SerializedName("glammpointHistory")
	var glammpointHistory: GlammpointHistory? = null,

	@SerializedName("networkCount")
	var networkCount: Int? = 0,

	@SerializedName("currentRewardLevelDetailLabel")
	var currentRewardLevelDetailLabel: String? = null,

	@SerializedName("sales")
	var sales: Sales? = null,

	@SerializedName("firstName")
	var firstName: String? = null,

	@SerializedName("currentMembershipLevelDetailLabel")
	var currentMembershipLevelDetailLabel: String? = null,

	@SerializedName("currentRewardLevel")
	var currentRewardLevel: Int? = 0,

	@SerializedName("referralCode")
	var referralCode: String? = null,

	@SerializedName("glammPoints")
	var glammPoints: Double? = 0.0,
	
	@SerializedName("graphData")
	var graphData: GraphData? = null,

	@SerializedName("shareUrl")
	var shareUrl: String? = null,

	@SerializedName("shareUrlV1")
	var shareUrlV1: String? = null,

	@SerializedName("tw_shareTitle")
	var twShareTitle: String? = null,

){
	/**
	 * The share URLs and share title are not included in this text.
	 */
	override fun toString(): String {
		return "MyNetwork{lastName = '$lastName',currentMembershipLevel = '$currentMembershipLevel',consumerId = '$consumerId',glammpointHistory = '$glammpointHistory',networkCount = '$networkCount',currentRewardLevelDetailLabel = '$currentRewardLevelDetailLabel',sales = '$sales',firstName = '$firstName',currentMembershipLevelDetailLabel = '$currentMembershipLevelDetailLabel',currentRewardLevel = '$currentRewardLevel',referralCode = '$referralCode',glammPoints = '$glammPoints',graphData = '$graphData'}"
	}
}
