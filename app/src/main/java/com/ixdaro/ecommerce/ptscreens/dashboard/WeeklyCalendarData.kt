/*
 * Pairs one day's dashboard data with whether the weekly calendar shows it selected.
 */
package com.ixdaro.ecommerce.ptscreens.dashboard

import com.ixdaro.ecommerce.ptscreens.util.PeriodTrackerDashboardData

data class WeeklyCalendarData(
    val isSelected: Boolean,
    val periodTrackerDashboardData: PeriodTrackerDashboardData
)
