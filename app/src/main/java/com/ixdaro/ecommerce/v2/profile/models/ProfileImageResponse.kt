/*
 * Pairs mobile and web parts parsed by Gson; an absent key leaves its field null.
 */
package com.ixdaro.ecommerce.v2.profile.models

import com.google.gson.annotations.SerializedName

data class ProfileImageResponse(
    @SerializedName("mobile")
    var mobile: MobileResponse? = null,
    @SerializedName("web")
    var web: WebResponse? = null
)
