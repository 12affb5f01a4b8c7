/*
 * Holds one delivery address that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. Several keys also accept a second spelling, so "mobile_number",
 * "zipcode" or "city" fill the same fields as their camelCase forms. Every property is nullable,
 * so a missing key leaves null. Only isSelected, editable and name can be reassigned after
 * construction.
 */
package com.ixdaro.ecommerce.common.data.local.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Address (

    @SerializedName("isSelected")
    var isSelected: Boolean?,

    @SerializedName("editable")
    var editable: Boolean?,


    @SerializedName("name")
    var name: String?,
    @SerializedName(value = "mobileNumber", alternate = ["mobile_number"])
    val mobileNumber: String?,
    @SerializedName(value = "emailId", alternate = ["email_id"])
    val emailId: String?,
    @SerializedName("addressNickName")
    val addressNickName: String?,
    @SerializedName("societyName")
    val societyName: String?,
    @SerializedName("flatNumber")
    val flatNumber: String?,
    @SerializedName("location")
    val location: String?,
    @SerializedName("landmark")
    val landmark: String?,
    @SerializedName("consumerId")
    val consumerId: String?,
    @SerializedName("cpf")
    val cpf: String?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName(value = "zipCode", alternate = ["zipcode"])
    val zipCode: String?,
    @SerializedName(value = "cityObj", alternate = ["city"])
    val cityObj: City?,
    @SerializedName("addressId")
    val addressId: Long?,
    @SerializedName("cityId")
    val cityId: Long?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("defaultFlag")
    val isDefaultFlag: Boolean?

) : Parcelable
