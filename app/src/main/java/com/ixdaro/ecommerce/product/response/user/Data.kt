/*
 * Gson model for the user record nested in ResponseGetUserDetails.data.
 */
package com.ixdaro.ecommerce.product.response.user

import com.google.gson.annotations.SerializedName

/**
 * id and enabled are non-null primitives without defaults, so Gson sets the fields directly
 * instead of calling this constructor, and a missing key gives 0 or false instead of an error; the
 * other fields are left null.
 */
data class Data(

    @field:SerializedName("createdAt")
    var createdAt: String?,

    @field:SerializedName("role")
    var role: List<String>?,

    @field:SerializedName("gender")
    var gender: String?,

    @field:SerializedName("name")
    var name: String?,

    @field:SerializedName("mobile")
    var mobile: String?,

    @field:SerializedName("_id")
    var id: Int,

    @field:SerializedName("referenceCode")
    var referenceCode: String?,

    @field:SerializedName("shareUrl")
    var shareUrl: String?,

    @field:SerializedName("email")
    var email: String?,

    @field:SerializedName("enabled")
    var enabled: Boolean,

    @field:SerializedName("updatedAt")
    var updatedAt: String?,

    @field:SerializedName("memberId")
    var memberId: String?
)
