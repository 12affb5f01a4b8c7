/*
 * Describes one payment card record that Gson reads from JSON and Android passes between
 * components as a Parcelable. Gson fills each property from the JSON key named in its
 * SerializedName annotation, and the Parcelize plugin generates the code that writes and reads the
 * parcel, so the class holds only data.
 */
package com.ixdaro.ecommerce.v2.cart.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every property is nullable with a null default, so a key missing from the JSON leaves its value
 * null and callers must null-check. Because every parameter has a default, Kotlin also emits a
 * no-argument constructor. The nested Metadata and Token types must be parcelable for the
 * generated code to handle them.
 */
@Parcelize
data class Card(
    @SerializedName("card_brand")
    val card_brand: String? = null,
    @SerializedName("card_exp_month")
    val card_exp_month: String? = null,
    @SerializedName("card_exp_year")
    val card_exp_year: String? = null,
    @SerializedName("card_fingerprint")
    val card_fingerprint: String? = null,
    @SerializedName("card_global_fingerprint")
    val card_global_fingerprint: String? = null,
    @SerializedName("card_isin")
    val card_isin: String? = null,
    @SerializedName("card_issuer")
    val card_issuer: String? = null,
    @SerializedName("card_issuer_country")
    val card_issuer_country: String? = null,
    @SerializedName("card_number")
    val card_number: String? = null,
    @SerializedName("card_reference")
    val card_reference: String? = null,
    @SerializedName("card_sub_type")
    val card_sub_type: String? = null,
    @SerializedName("card_token")
    val card_token: String? = null,
    @SerializedName("card_type")
    val card_type: String? = null,
    @SerializedName("expired")
    val expired: Boolean? = null,
    @SerializedName("extended_card_type")
    val extended_card_type: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("juspay_bank_code")
    val juspay_bank_code: String? = null,
    @SerializedName("long_label")
    val long_label: String? = null,
    @SerializedName("metadata")
    val metadata: Metadata? = null,
    @SerializedName("name_on_card")
    val name_on_card: String? = null,
    @SerializedName("nickname")
    val nickname: String? = null,
    @SerializedName("provider")
    val provider: String? = null,
    @SerializedName("provider_category")
    val provider_category: String? = null,
    @SerializedName("short_label")
    val short_label: String? = null,
    @SerializedName("token")
    val token: Token? = null,
    @SerializedName("tokenize_support")
    val tokenize_support: Boolean? = null
) : Parcelable
