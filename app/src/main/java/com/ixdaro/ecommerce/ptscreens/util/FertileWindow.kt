/*
 * Start and end dates of a fertile window, serialised under Gson field names.
 */
package com.ixdaro.ecommerce.ptscreens.util

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

data class FertileWindow(
    @SerializedName("startDate")
    val startDate: LocalDate,

    @SerializedName("endDate")
    val endDate: LocalDate,
)
