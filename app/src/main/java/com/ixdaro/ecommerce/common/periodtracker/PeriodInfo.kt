/*
 * Gson model of period start date, length, cycle length and regularity, all held as private
 * strings, with regularity read from the key isPeriodRegular.
 */
package com.ixdaro.ecommerce.common.periodtracker

import com.google.gson.annotations.SerializedName

data class PeriodInfo(
    @SerializedName("periodStartDate") private var periodStartDate: String?,
    @SerializedName("periodLength") private var periodLength: String?,
    @SerializedName("periodCycleLength") private var periodCycleLength: String?,
    @SerializedName("isPeriodRegular") private var periodRegular: String?
)
