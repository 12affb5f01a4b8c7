/*
 * Holds one price filter bucket as lower and upper bounds in paise plus a selection flag. It is
 * parcelable so it can be passed between Android components, and its rupee bounds are computed
 * fresh on each read.
 */
package com.ixdaro.ecommerce.product.response.filter

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import kotlinx.android.parcel.Parcelize
import kotlin.math.roundToInt

@Parcelize
data class FilterPriceResponse(
    @SerializedName("maxAmount")
    val maxAmount: Int? = null,

    @SerializedName("minAmount")
    val minAmount: Int? = null,

    @SerializedName("isSelected")
    val isSelected: Boolean = false)
    : Parcelable {
    override fun toString(): String {
        return "FilterPriceResponse(maxAmountInPaisa=$maxAmount, minAmountInPaisa=$minAmount, isSelected=$isSelected)"
    }

     /**
      * Recomputed on every access. A null maxAmount is treated as 0 before conversion, and the
      * converted value is rounded to the nearest whole rupee.
      */
     val maxAmountInRupees: Int
         get() = IxdaRoUtility.paiseToRupees(maxAmount ?: 0).roundToInt()

    val minAmountInRupees: Int
        get() = IxdaRoUtility.paiseToRupees(minAmount ?: 0).roundToInt()

}
