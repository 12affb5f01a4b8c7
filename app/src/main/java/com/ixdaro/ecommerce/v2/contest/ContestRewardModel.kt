/*
 * Gson-mapped contest reward entry, one item of the data list in ContestRewardParentModel; every
 * field is a nullable string defaulting to null.
 */
package com.ixdaro.ecommerce.v2.contest

import com.google.gson.annotations.SerializedName

/**
 * cta holds a plain string rather than a ContestRewardCTAModel, and this class is not Parcelable.
 */
data class ContestRewardModel(
    @SerializedName(value = "id")
    val id: String? = null,
    @SerializedName(value = "vendorCode")
    val vendorCode: String? = null,
    @SerializedName(value = "country")
    val country: String? = null,
    @SerializedName(value = "week")
    val week: String? = null,
    @SerializedName(value = "title")
    val title: String? = null,
    @SerializedName(value = "subtitle")
    val subtitle: String? = null,
    @SerializedName(value = "cta")
    val cta: String? = null
)
