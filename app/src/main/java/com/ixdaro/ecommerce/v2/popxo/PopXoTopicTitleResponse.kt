/*
 * Reply that can carry Topic lists under "data" or "topics", each null when absent.
 */
package com.ixdaro.ecommerce.v2.popxo

import com.google.gson.annotations.SerializedName

data class PopXoTopicTitleResponse (
        @SerializedName("data")
        val data: List<Topic>? = null,
        @SerializedName("topics")
        val topics: List<Topic>? = null
)
