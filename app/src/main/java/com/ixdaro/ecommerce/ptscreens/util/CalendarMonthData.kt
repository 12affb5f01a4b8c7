/*
 * Pairs a month's reference date with an optional selected day, under Gson field names.
 */
package com.ixdaro.ecommerce.ptscreens.util

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

data class CalendarMonthData(
    @SerializedName("date")
    val date: LocalDate,

    @SerializedName("selectedDate")
    val selectedDate: LocalDate?,
)
