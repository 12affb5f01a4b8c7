/*
 * Pairs gender and dob strings under matching JSON keys, and neither may be null.
 */
package com.ixdaro.ecommerce.v2.profile.models

import com.google.gson.annotations.SerializedName

data class EditUserDobGender(
        @SerializedName("gender")
        val gender: String,
        @SerializedName("dob")
        val dob: String
)
