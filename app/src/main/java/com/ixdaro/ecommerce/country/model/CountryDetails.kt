/*
 * Holds the vendor, country, language and currency settings that Gson fills from the named JSON
 * keys and Android passes between components as a Parcelable.
 */
package com.ixdaro.ecommerce.country.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor.
 */
@Parcelize
data class CountryDetails(
        @SerializedName("vendorCode") val vendorCode: String = "stb",
        @SerializedName("countryFilter") val countryFilter: String = "IND",
        @SerializedName("languageFilter") val languageFilter: String = "EN",
        @SerializedName("currencyDenomination") val currencyDenomination: Int = 100,
        @SerializedName("defaultCountryId") val defaultCountryId: Int = 0
) : Parcelable
