/*
 * Holds one interval's sales and commission totals as read from JSON by Gson, and can be passed
 * between Android components because Parcelize writes every field to the parcel.
 */
package com.ixdaro.ecommerce.product.response.rewardpoint

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SalesInterval(
    @SerializedName("circleSales")
    var circleSales:Double? = 0.0,
    @SerializedName("companySales")
    var companySales:Double? = 0.0,
    @SerializedName("personalCommission")
    var personalCommission:Double? = 0.0,
    @SerializedName("circleCommission")
    var circleCommission:Double? = 0.0,
    @SerializedName("extendedSales")
    var extendedSales:Double? = 0.0,
    @SerializedName("personalSales")
    var personalSales:Double? = 0.0
):Parcelable {
    /**
     * Prints only the four sales totals, each wrapped in single quotes; a null total shows as
     * null.
     */
    override fun toString(): String {
        return "SalesInterval{circleSales = '" + circleSales + "',companySales = '" + companySales +
                "',extendedSales = '" + extendedSales + "',personalSales = '" + personalSales + "'}"
    }
}
