/*
 * Holds a member's points summary parsed from JSON: circle points, sales profile, balance, member
 * type, earnings text and wallet transactions. Because of @Parcelize, each nested type here must
 * itself be Parcelable.
 */
package com.ixdaro.ecommerce.v2.profile.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.v2.socials.models.MemberTypeResponse
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DataPointResponse (
	@SerializedName("circle")
    val circle: CirclePointResponse? = null,
	@SerializedName("sales")
    val salesProfile: ProfileRewardSalesResponse? = null,
	@SerializedName("currentBalance")
    val currentBalance: Int? = null,
	@SerializedName("memberType")
    val memberType: MemberTypeResponse? = null,
	@SerializedName("personalEarnings")
	val personalEarnings: String? = null,
	   @SerializedName("circleEarnings")
	val circleEarnings: String? = null,
	@SerializedName("walletTransactionsResponses")
	val walletTransactionsResponses: List<WalletTransactionResponse?>? = null
) : Parcelable
