/*
 * Holds mutable influencer profile fields, all defaulting to false or null, and is Parcelable so
 * it can travel in a Bundle.
 */
package com.ixdaro.ecommerce.social.profile.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InfluencerData(
    var isInfluencer: Boolean = false,
    var photoslurpTag: String? = null,
    var wishlistTag: String? = null,
    var levelName: String? = null,
    var bioData: String? = null,
    var instagramUserName: String? = null
): Parcelable
