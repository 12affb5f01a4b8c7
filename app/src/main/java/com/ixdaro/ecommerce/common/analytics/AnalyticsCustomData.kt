/*
 * A Gson-serializable pair of nullable strings, mapped to the JSON names "value" and "key".
 */
package com.ixdaro.ecommerce.common.analytics

import com.google.gson.annotations.SerializedName

data class AnalyticsCustomData(
        @SerializedName("value")
        val value: String? = null,
        @SerializedName("key")
        val key: String? = null
)
