/*
 * Holds one address as exchanged in JSON, with each property mapped to a key by Gson's
 * SerializedName, and made Parcelable so it can be passed between Android components. Most
 * computed properties return their field unchanged, and formatAddress reads them to build a
 * one-line, comma-separated address. Which fields go into that line depends on what
 * isIndianAddress returns for the given SharedPreferencesManager, so the same object can render
 * differently depending on stored preferences.
 */
package com.ixdaro.ecommerce.v2.socials.models

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.isIndianAddress
import com.ixdaro.ecommerce.v2.request.MetaRequest
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class AddressResponse (
    @SerializedName("addressNickName") var addressNickName: String? = null,
    @SerializedName("buildingNumber") var buildingNumber: String? = null,
    @SerializedName("cityId") var cityId: String? = null,
    @SerializedName("cityName") var cityName: String? = null,
    @SerializedName("countryId") var countryId: String? = null,
    @SerializedName("countryName") var countryName: String? = null,
    @SerializedName("defaultFlag") var defaultFlag: String? = "false",
    @SerializedName("email") var email: String? = null,
    @SerializedName("flatNumber") var flatNumber: String? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("identifier") var identifier: String? = null,
    @SerializedName("landmark") var landmark: String? = null,
    @SerializedName("latitude") var latitude: String? = null,
    @SerializedName("longitude") var longitude: String? = null,
    @SerializedName("location") var location: String? = null,
    @SerializedName("meta") var meta: MetaRequest? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("phoneNumber") var phoneNumber: String? = null,
    @SerializedName("societyName") var societyName: String? = null,
    @SerializedName("stateId") var stateId: String? = null,
    @SerializedName("stateName") var stateName: String? = null,
    @SerializedName("selected") var selected: Boolean? = false,
    @SerializedName("zipcode") var zipcode: String? = null,
    @SerializedName("consumerName") var consumerName: String? = null,
    @SerializedName("statusId") var statusId : Int?=null,
    @SerializedName("countryCode") var countryCode : String? = null,
    @SerializedName("area") var area : String? = null,
    @SerializedName("apartment") var apartment : String? = null,
    @SerializedName("uiTemplate") var uiTemplate : String? = null,
    /** The member the address belongs to, and the guest address reference (cleared once the guest's number is verified). */
    @SerializedName("consumerId") var consumerId : String? = null,
    @SerializedName("referenceId") var referenceId : String? = null,
    /** The free-text address line (the Middle-East form sends it). */
    @SerializedName("address") var address : String? = null,
    /** The code of the address's area (used where an address has no zipcode, e.g. Middle-East addresses). */
    @SerializedName("areaCode") var areaCode : String? = null
): Parcelable {

    val zipcodeText: String?
        get() = zipcode

    // Never null: a missing nickname becomes the empty string.
    val addressNickNameOrEmpty: String
        get() = addressNickName ?: ""

    val defaultFlagValue: String?
        get() = defaultFlag

    val emailValue: String?
        get() = email

    val flatNumberValue: String?
        get() = flatNumber

    val idValue: String?
        get() = id

    val locationValue: String?
        get() = location

    val nameValue: String?
        get() = name

    // Trims whitespace first, then drops at most one leading plus sign, so " +44" gives "44",
    // while "+ 44" keeps its inner space as " 44".
    val countryCodeDigits: String?
        get() = countryCode?.trim()?.removePrefix("+")

    val phoneNumberValue: String?
        get() = phoneNumber

    // Always null; no field backs it.
    val fallbackValue: String?
        get() = null

    // Collects the non-blank parts in a fixed order and joins them with ", ", so empty or
    // whitespace-only fields leave no gap or doubled comma. If every part is blank, the result is
    // the empty string.
    fun formatAddress(mPref: SharedPreferencesManager): String {
        val addressArray = arrayListOf<String>()
        // When isIndianAddress(mPref) is true, the order is flat, society, location, landmark,
        // city, state, zipcode, then fallbackValue. For example, flat "12B", a blank society,
        // location "MG Road", city "Pune", no state and zipcode "411001" yield "12B, MG Road,
        // Pune, 411001".
        if (isIndianAddress(mPref)) {
            // The ?: "" never applies once the blank check passes; it is needed because Kotlin
            // does not smart-cast var properties or custom getters to non-null.
            if (!this.flatNumberValue.isNullOrBlank()) addressArray.add(this.flatNumberValue ?: "")
            if (!this.societyName.isNullOrBlank()) addressArray.add(this.societyName ?: "")
            if (!this.locationValue.isNullOrBlank()) addressArray.add(this.locationValue ?: "")
            if (!this.landmark.isNullOrBlank()) addressArray.add(this.landmark ?: "")
            if (!this.cityName.isNullOrBlank()) addressArray.add(this.cityName ?: "")
            if (!this.stateName.isNullOrBlank()) addressArray.add(this.stateName ?: "")
            if (!this.zipcodeText.isNullOrBlank()) addressArray.add(this.zipcodeText ?: "")
            if (!this.fallbackValue.isNullOrBlank()) addressArray.add(this.fallbackValue ?: "")
        } else { //formatted Intl Address
            // Otherwise the line uses apartment, area, location, city and country, and leaves out
            // flatNumber, societyName, landmark, stateName, zipcode, address and areaCode.
            if (!this.apartment.isNullOrBlank()) addressArray.add(this.apartment ?: "")
            if (!this.area.isNullOrBlank()) addressArray.add(this.area ?: "")
            if (!this.locationValue.isNullOrBlank()) addressArray.add(this.locationValue ?: "")
            if (!this.cityName.isNullOrBlank()) addressArray.add(this.cityName ?: "")
            if (!this.countryName.isNullOrBlank()) addressArray.add(this.countryName ?: "")
        }
        // A single part comes back with no separator, so an address with only city "Dubai" gives
        // "Dubai".
        return addressArray.joinToString(", ")
    }
}
