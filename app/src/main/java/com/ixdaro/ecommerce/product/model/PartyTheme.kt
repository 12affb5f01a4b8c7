/*
 * Describes a party theme parsed by Gson and made parcelable; JSON id maps to partyThemeId,
 * offer_image to offerImage, and every field defaults to null.
 */
package com.ixdaro.ecommerce.product.model

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class PartyTheme(
    @SerializedName("thumbnail")
    val thumbnail: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("id")
    val partyThemeId: Long? = null,

    @SerializedName("offer_image")
    val offerImage: String? = null
) : Parcelable
