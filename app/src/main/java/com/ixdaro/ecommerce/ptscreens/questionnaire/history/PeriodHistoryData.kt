/*
 * Holds one calendar day's date, dashboard data and display text; the calendar adapter shows the
 * text and colours the day from the dashboard data.
 */
package com.ixdaro.ecommerce.ptscreens.questionnaire.history

import com.ixdaro.ecommerce.ptscreens.util.PeriodTrackerDashboardData
import java.time.LocalDate

data class PeriodHistoryData(
    val date: LocalDate?,
    val periodTrackerDashboardData: PeriodTrackerDashboardData?,
    val text: String?
)
