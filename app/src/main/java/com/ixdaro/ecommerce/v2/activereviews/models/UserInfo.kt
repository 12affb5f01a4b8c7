/*
 * Carries a user's image and name strings from JSON, each null when absent.
 */
package com.ixdaro.ecommerce.v2.activereviews.models

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @SerializedName("userImage")
    var userImage: String? = null,
    @SerializedName("userName")
    var userName: String? = null
)
