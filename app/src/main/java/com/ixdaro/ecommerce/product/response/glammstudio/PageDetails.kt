/*
 * Holds one page of Gson-parsed items and video items with paging values, made Parcelable through
 * @Parcelize so it can travel in Android bundles.
 */
package com.ixdaro.ecommerce.product.response.glammstudio

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Only dataItems is mutable and may hold null entries; limit and skip arrive as strings,
 * recordsTotal as a non-null Int.
 */
@Parcelize
data class PageDetails(
        @SerializedName("data")
        val dataItems: MutableList<PageDataItem?>?,

        @SerializedName("videoData")
        val videoDataItems: List<PageDataItem>?,

        @SerializedName("limit")
        val limit: String?,

        @SerializedName("skip")
        val skip: String?,

        @SerializedName("recordsTotal")
        val recordsTotal: Int
): Parcelable
