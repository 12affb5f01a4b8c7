/*
 * Gson wrapper pairing a count with the list of contest rewards.
 */
package com.ixdaro.ecommerce.v2.contest

import com.google.gson.annotations.SerializedName

/**
 * Nothing here ties count to the size of data.
 */
data class ContestRewardParentModel(
    @SerializedName(value = "count")
    val count: Int? = null,
    @SerializedName(value = "data")
    val data: ArrayList<ContestRewardModel>? = null
)
