package com.ixdaro.ecommerce.v2.product.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Rating for  Product
 */

@Parcelize
data class Rating(
  @SerializedName("avgRating")
  val avgRating: Double? = null,
  @SerializedName("totalCount")
  val totalCount: Int? = null
) : Parcelable
