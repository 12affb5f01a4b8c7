/*
 * Gson-parsed, parcelable display settings for an item, covering colour, label, link, skip
 * options, month ranges, a user attribute and short texts. Month ranges arrive as strings, and the
 * two helpers turn them into counts.
 */
package com.ixdaro.ecommerce.common.periodtracker

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Meta(

    @SerializedName("color") val color: String?,

    @SerializedName("colorType") val colorType: String?,

    @SerializedName("label") val label: String?,

    @SerializedName("url") val url: String?,

    @SerializedName("containsImage") val containsImage: Boolean?,

    @SerializedName("postfix") val postfix: String?,

    @SerializedName("selectedIndex") val selectedIndex: String?,

    @SerializedName("skipType") val skipType: QuestionSkipType?,

    @SerializedName("previousMonths") val previousMonths: String?,

    @SerializedName("nextMonths") val nextMonths: String?,

    @SerializedName("skipText") val skipText: String?,

    @SerializedName("userAttribute") val userAttribute: UserAttribute?,

    @SerializedName("shortTitle") val shortTitle: String?,

    @SerializedName("shortDescription") val shortDescription: String?
): Parcelable {
    /**
     * A null or non-integer value such as "3.5" gives 0 rather than throwing, and the same holds
     * for the next-months helper below.
     */
    fun getPreviousMonthsCount(): Int {
        return previousMonths?.toIntOrNull() ?: 0
    }

    fun getNextMonthsCount(): Int {
        return nextMonths?.toIntOrNull() ?: 0
    }
}
