package com.ixdaro.ecommerce.common.request

import com.google.gson.annotations.SerializedName

/** The member's skin-preference answers, sent to save or update them. */
data class InsertOrUpdateSkinPrefRequestBody(
    @SerializedName("userInfo")
    val userInfo: UserInfo? = null,
    @SerializedName("skinPreferenceAnswers")
    val skinPreferenceAnswers: List<SkinPrefAnswer>? = null
)
