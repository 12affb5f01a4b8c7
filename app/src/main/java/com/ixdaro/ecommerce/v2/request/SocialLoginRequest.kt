/*
 * Gson body for a social sign-in carrying id, type, name, email, dob and gender, all optional and
 * null unless set.
 */
package com.ixdaro.ecommerce.v2.request

import com.google.gson.annotations.SerializedName

data class SocialLoginRequest(
    @SerializedName("dob")
    var dob: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("gender")
    var gender: String? = null
)
