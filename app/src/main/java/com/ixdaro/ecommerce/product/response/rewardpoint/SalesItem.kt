/*
 * Pairs a month label with its sales figure as one reward-point data point, read by Gson and
 * parcelable.
 */
package com.ixdaro.ecommerce.product.response.rewardpoint

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SalesItem(
    @SerializedName("month")
    var month:String? = null,
    @SerializedName("sales")
    var sales:Float? = 0f
):Parcelable {
    /**
     * Both values are quoted in the output, even when null.
     */
    override fun toString(): String {
        return "SalesItem{month = '" + month + "',sales = '" + sales + "'}"
    }
}
