/*
 * Describes one country entry parsed from JSON, with its codes, currency, phone-number rules,
 * display ordering and languages, and makes that entry parcelable so it can be passed between
 * Android components in an Intent or Bundle.
 */
package com.ixdaro.ecommerce.country.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CountryAndLanguageResponseItem(
    @SerializedName("countryCapital")
    val countryCapital: String? = null,
    @SerializedName("countryCode")
    val countryCode: String? = null,

    @SerializedName("countryCurrency")
    val countryCurrency: String? = null,
    @SerializedName("countryLabel")
    val countryLabel: String? = null,
    @SerializedName("countryName")
    val countryName: String? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("currencyDenomination")
    val currencyDenomination: Int? = null,
    @SerializedName("defaultHash")
    val defaultHash: String? = null,
    @SerializedName("displayOrder")
    val displayOrder: Int? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("phoneNoLength")
    val phoneNoLength: Int? = null,
    @SerializedName("phoneNumberValidationRegex")
    val phoneNumberValidationRegex: String? = null,
    @SerializedName("shippingCountry")
    val shippingCountry: String? = null,
    @SerializedName("statusId")
    val statusId: Int? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null,
    @SerializedName("countryFlag")
    val countryFlag: String? = null,
    @SerializedName("countryVendorCode")
    val countryVendorCode: String? = null,
    @SerializedName("defaultCountryId")
    val defaultCountryId: Int? = null,
    @SerializedName("defaultLanguageId")
    val defaultLanguageId: Int? = null,
    @SerializedName("isoCode2")
    val isoCode2: String? = null,
    @SerializedName("isoCode3")
    val isoCode3: String? = null,
    @SerializedName("languageLabel")
    val languageLabel: String? = null,
    @SerializedName("languages")
    var languages: List<Language?>? = null,
    @SerializedName("selectionDisplayOrder")
    val selectionDisplayOrder: Int? = null,
    @SerializedName("selectionLabel")
    val selectionLabel: String? = null,
    @SerializedName("uiTemplate")
    val uiTemplate: String? = null,
    @SerializedName("countryVendorCodeTag")
    val countryVendorCodeTag: String? = null,
    @SerializedName("isSelected")
    val isSelected : Boolean = false,
    @SerializedName("isdCode")
    val isdCode: Int? = null,
    @SerializedName("languageCode")
    val languageCode: String? = null,
    @SerializedName("stateName")
    val stateName: String? = null,
    @SerializedName("pinCode")
    val pinCode: Int? = null
): Parcelable
