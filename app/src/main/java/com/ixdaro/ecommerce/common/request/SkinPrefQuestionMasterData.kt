/*
 * Question list wrapper: data holds QuestionDetail entries, while the private totalCount is
 * reachable only through Gson.
 */
package com.ixdaro.ecommerce.common.request

import com.google.gson.annotations.SerializedName

data class SkinPrefQuestionMasterData(
    @SerializedName("totalCount")
    private val totalCount: Int? = null,
    @SerializedName("data")
    val data: List<QuestionDetail>? = null
)
