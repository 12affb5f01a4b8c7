/*
 * Holds circle referral points that Gson reads from the JSON keys directReferrals,
 * indirectReferrals and total, and is Parcelable so it can be put in a Bundle.
 */
package com.ixdaro.ecommerce.v2.profile.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CirclePointResponse (
	@SerializedName("directReferrals")
    val directReferrals: DirectReferralsResponse? = null,
	@SerializedName("indirectReferrals")
    val indirectReferrals: IndirectReferralsResponse? = null,
	@SerializedName("total")
    val total: Int? = null
) : Parcelable
