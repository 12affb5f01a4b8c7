/*
 * Carries a total and its description for indirect referrals, and Parcelize lets it travel in
 * bundles and intents.
 */
package com.ixdaro.ecommerce.v2.profile.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class IndirectReferralsResponse (
	@SerializedName("total")
    val total: Int? = null,
	@SerializedName("description")
    val description: String? = null
) : Parcelable
