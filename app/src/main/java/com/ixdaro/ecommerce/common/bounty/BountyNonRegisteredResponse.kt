/*
 * Wraps the member list read from the nonRegistered key, which stays null when the key is missing.
 */
package com.ixdaro.ecommerce.common.bounty

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BountyNonRegisteredResponse(
    @SerializedName("nonRegistered")
    val members:ArrayList<BountyNonRegisteredMember>? = null
): Parcelable
