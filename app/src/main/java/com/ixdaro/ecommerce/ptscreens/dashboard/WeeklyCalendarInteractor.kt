/*
 * Callback told which day of the weekly calendar was picked.
 */
package com.ixdaro.ecommerce.ptscreens.dashboard

interface WeeklyCalendarInteractor {
    fun onDaySelected(weeklyCalendarData: WeeklyCalendarData)
}
