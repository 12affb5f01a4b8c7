/*
 * Gson model for one survey record: creation and update times, ids, a vendor code, a key, and a
 * nested Value holding the survey result.
 */
package com.ixdaro.ecommerce.g3.models

import com.google.gson.annotations.SerializedName

data class G3SurveyData(
    @SerializedName("createdAt")
    var createdAt: String?,
    @SerializedName("id")
    var id: String?,
    @SerializedName("identifier")
    var identifier: String?,
    @SerializedName("key")
    var key: String?,
    @SerializedName("updatedAt")
    var updatedAt: String?,
    @SerializedName("value")
    var value: Value?,
    @SerializedName("vendorCode")
    var vendorCode: String?
)
