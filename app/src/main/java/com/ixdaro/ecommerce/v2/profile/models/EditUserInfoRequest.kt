package com.ixdaro.ecommerce.v2.profile.models

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.v2.request.MetaRequest

/** The profile fields a member changes; fields left null are not changed. */
data class EditUserInfoRequest(
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("profileImage")
    val profileImage: ProfileImageRequest? = null,
    @SerializedName("meta")
    val meta: MetaRequest? = null
)
