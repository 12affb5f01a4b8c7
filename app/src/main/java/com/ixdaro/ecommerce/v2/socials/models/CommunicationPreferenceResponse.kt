/*
 * Carries email, SMS and WhatsApp preference flags parsed by Gson; each flag defaults to false,
 * and only whatsApp is readable outside.
 */
package com.ixdaro.ecommerce.v2.socials.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CommunicationPreferenceResponse(
        @SerializedName("email")
        private val email : Boolean = false,
        @SerializedName("sms")
        private val sms : Boolean = false,
        @SerializedName("whatsApp")
        val whatsApp : Boolean = false
) : Parcelable
