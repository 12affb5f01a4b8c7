/*
 * Gson request body for creating a user, carrying contact details, profile URL, member and vendor
 * codes and attached tags, all nullable.
 */
package com.g3.community_core.data.model.user

import com.g3.community_core.data.model.tag.TagResponse
import com.google.gson.annotations.SerializedName

/**
 * Names go out under the lowercase keys "firstname" and "lastname", and each tag's transient
 * isSelected is left out.
 */
data class CreateUserRequest (
    @SerializedName("email")
    val email: String?,

    @SerializedName("firstname")
    val firstName: String?,

    @SerializedName("lastname")
    val lastName: String?,

    @SerializedName("memberId")
    val memberId: String?,

    @SerializedName("mobileNo")
    val mobileNo: String?,

    @SerializedName("profileUrl")
    val profileUrl: String?,

    @SerializedName("sourceVendorCode")
    val sourceVendorCode: String?,

    @SerializedName("vendorCode")
    val vendorCode: String?,

    @SerializedName("tags")
    val tags: MutableList<TagResponse>?
)
