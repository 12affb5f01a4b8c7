/*
 * Response envelope pairing a status string with SkinPrefAnswerData; each is null when absent from
 * the JSON.
 */
package com.ixdaro.ecommerce.common.request

import com.google.gson.annotations.SerializedName

data class SkinPrefAnswerResponse(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("data")
    val data: SkinPrefAnswerData? = null)
