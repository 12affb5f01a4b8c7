package com.ixdaro.ecommerce.v2.socials.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Gson fills these fields from JSON by their serialized names; a missing key leaves the field
 * null. If the lifestage or its code is null, the lookup matches a BabyLifestage entry whose
 * code is also null, if any.
 */
@Parcelize
data class BabyDetailsResponse(
        @SerializedName("dob")
        private val dob: String? = null,

        @SerializedName("dobDateMonth")
        private val dobDateMonth: String? = null,

        @SerializedName("dobFormatted")
        private val dobFormatted: String? = null,

        @SerializedName("firstName")
        private val firstName: String? = null,

        @SerializedName("gender")
        private val gender: String? = null,

        @SerializedName("lastName")
        private val lastName: String? = null,

        @SerializedName("lifestage")
        val lifestage: Lifestage? = null,

        @SerializedName("name")
        private val serverName: String? = null,
        @SerializedName("weekNumber")
        private val weekNumber: Int? = null
): Parcelable {

        // Returns the BabyLifestage entry whose code matches the lifestage's code, or null if none does.
        fun findBabyLifestage() = lifestage?.code.let { lifeStageStr -> BabyLifestage.values().firstOrNull { it.code == lifeStageStr } }
}
