/*
 * Parcelable Gson model holding a price range read from a JSON "between" list of nullable
 * integers.
 */
package com.ixdaro.ecommerce.product.response.filter

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PriceOffer(
    @SerializedName("between")
    val between: List<Int?>
) : Parcelable
