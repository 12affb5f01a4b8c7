package com.ixdaro.ecommerce.ptscreens.util

import java.time.LocalDate

/**
 * One day of the period tracker: its texts, colour (a colour resource), animation (a raw
 * resource) and kind; a day without an event keeps only its date.
 */
data class PeriodTrackerDashboardData(
    val title: String? = null,
    val prefix: String? = null,
    val postfix: String? = null,
    val surfaceTint: Int? = null,
    val animationRes: Int? = null,
    val date: LocalDate,
    val type: PTDashboardDataType? = null
)
