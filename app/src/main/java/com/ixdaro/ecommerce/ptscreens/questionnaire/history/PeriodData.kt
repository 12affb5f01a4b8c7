/*
 * Carries the period start date, period length and cycle length into the history screen; every
 * field may be null.
 */
package com.ixdaro.ecommerce.ptscreens.questionnaire.history

import android.os.Parcelable
import java.time.LocalDate
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PeriodData(
    val periodStartDate: LocalDate?,
    val periodLength: Int?,
    val periodCycleLength: Int?
) : Parcelable
