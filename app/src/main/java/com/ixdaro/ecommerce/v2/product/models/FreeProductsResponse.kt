/*
 * Parcelable Gson model nested in DiscountValueResponse, listing free product ids as strings
 * alongside a type string.
 */
package com.ixdaro.ecommerce.v2.product.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A missing ids key leaves ids null rather than empty, so callers must handle null.
 */
@Parcelize
data class FreeProductsResponse(
    @SerializedName("ids")
    var ids: List<String>? = null,
    @SerializedName("type")
    var type: String? = null
) : Parcelable
