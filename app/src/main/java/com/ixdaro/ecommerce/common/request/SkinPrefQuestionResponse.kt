/*
 * Response envelope whose status is private, so callers read only data, the question list wrapper.
 */
package com.ixdaro.ecommerce.common.request

import com.google.gson.annotations.SerializedName

data class SkinPrefQuestionResponse(
    @SerializedName("status")
    private val status: String? = null,
    @SerializedName("data")
    val data: SkinPrefQuestionMasterData? = null)
