/*
 * Groups a member's attributes from JSON: affinity records keyed by string in userGraph (JSON key
 * userGraphVc), plus segment, offer-segment and tag lists.
 */
package com.ixdaro.ecommerce.v2.socials.models

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * Every field defaults to null, so callers must handle absent keys.
 */
@Parcelize
data class UserAttributesResponse(
    @SerializedName("userGraphVc")
    val userGraph: HashMap<String, UserAffinityResponse>? = null,

    @SerializedName("userSegment")
    val userSegment: List<String>? = null,

    @SerializedName("pdpOfferSegment")
    val pdpOfferSegment: List<String>? = null,

    @SerializedName("tags")
    val tags: List<String>? = null
) : Parcelable
