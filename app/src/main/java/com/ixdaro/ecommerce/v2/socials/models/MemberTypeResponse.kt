/*
 * Carries a member's level and type names from JSON, both defaulting to empty strings, and offers
 * the level name capitalized.
 */
package com.ixdaro.ecommerce.v2.socials.models

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class MemberTypeResponse(
    @SerializedName("levelName")
    val levelName: String = "",

    @SerializedName("typeName")
    val typeName: String = ""

) : Parcelable {
    /** The level's name with its first letter upper-cased: "gold" gives "Gold". */
    fun getCapitalizedLevelName(): String = levelName.replaceFirstChar { it.uppercase() }

    val capitalizedLevelName: String
        @JvmName("capitalizedLevelNameValue") get() = getCapitalizedLevelName()
}
