/*
 * Parsed answer data with an id and a result map from string keys to string lists.
 */
package com.ixdaro.ecommerce.common.request

import com.google.gson.annotations.SerializedName

data class SkinPrefAnswerData(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("result")
    var result: HashMap<String, ArrayList<String>>? = null
)
