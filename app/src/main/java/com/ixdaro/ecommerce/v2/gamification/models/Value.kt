/*
 * Holds the nested counts and a map from string keys to Level rewards, each nullable.
 */
package com.ixdaro.ecommerce.v2.gamification.models

import com.google.gson.annotations.SerializedName

data class Value(
        @SerializedName("count")
        val count: Int? = null,
        @SerializedName("rewards")
        val rewards: HashMap<String, Level>? = null,
        @SerializedName("usedCount")
        val usedCount: Int? = null
)
