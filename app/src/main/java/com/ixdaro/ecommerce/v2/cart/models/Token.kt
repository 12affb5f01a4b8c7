/*
 * Gson-mapped, Parcelable model of a saved card token, read from snake_case JSON keys into
 * nullable strings, with a custom toString.
 */
package com.ixdaro.ecommerce.v2.cart.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Token(
    @SerializedName("card_fingerprint")
    val cardFingerprint: String? = null,
    @SerializedName("card_isin")
    val cardIsin: String? = null,
    @SerializedName("card_reference")
    val cardReference: String? = null,
    @SerializedName("expiry_month")
    val expiryMonth: String? = null,
    @SerializedName("expiry_year")
    val expiryYear: String? = null,
    @SerializedName("last_four_digits")
    val lastFourDigits: String? = null,
    @SerializedName("par")
    val par: String? = null,
    @SerializedName("tokenization_status")
    val tokenizationStatus: String? = null
): Parcelable {
    /**
     * Replaces the generated data-class toString so that each value is labelled with its JSON key
     * rather than its Kotlin property name; absent fields print as null.
     */
    override fun toString(): String {
        return "Token(" +
                "card_fingerprint=$cardFingerprint, " +
                "card_isin=$cardIsin, " +
                "card_reference=$cardReference, " +
                "expiry_month=$expiryMonth, " +
                "expiry_year=$expiryYear, " +
                "last_four_digits=$lastFourDigits, " +
                "par=$par, " +
                "tokenization_status=$tokenizationStatus)"
    }
}
