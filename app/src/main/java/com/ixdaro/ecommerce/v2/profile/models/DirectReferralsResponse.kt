/*
 * Holds the direct referral count and its description, read by Gson from total and description,
 * and is Parcelable for Bundles.
 */
package com.ixdaro.ecommerce.v2.profile.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DirectReferralsResponse (
	@SerializedName("total")
    val total: Int? = null,
	@SerializedName("description")
    val description: String? = null
) : Parcelable
