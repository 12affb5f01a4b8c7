/*
 * One cell of a calendar grid; padding cells carry a null date and blank text.
 */
package com.ixdaro.ecommerce.ptscreens.util

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

data class CalendarDateData(
    @SerializedName("date")
    val date: LocalDate?,

    @SerializedName("text")
    val text: String,

    @SerializedName("isSelected")
    val isSelected: Boolean,
)
