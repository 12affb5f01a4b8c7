package com.ixdaro.ecommerce.ptscreens.util

import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * Cycle arithmetic of the period tracker: a cycle starts on the first period day and repeats every
 * periodCycleLength days; ovulation falls 14 days before the next period, and the fertile window
 * runs from 5 days before ovulation to the day after it.
 */
fun ovulationDateFor(periodStartDate: LocalDate, periodCycleLength: Int): LocalDate =
    periodStartDate.plusDays((periodCycleLength - 14).toLong())

fun fertileWindowFor(ovulationDate: LocalDate, periodCycleLength: Int): FertileWindow =
    FertileWindow(startDate = ovulationDate.minusDays(5), endDate = ovulationDate.plusDays(1))

fun nextPeriodDateFor(periodStartDate: LocalDate, periodCycleLength: Int): LocalDate =
    periodStartDate.plusDays(periodCycleLength.toLong())

/**
 * One entry per day from startDate to endDate inclusive. Days before periodStartDate carry only
 * their date; later days get the entry of their place in the repeating cycle.
 */
fun periodCalendarDays(
    startDate: LocalDate,
    endDate: LocalDate,
    periodStartDate: LocalDate,
    periodLength: Int,
    periodCycleLength: Int
): List<PeriodTrackerDashboardData> {
    val days = mutableListOf<PeriodTrackerDashboardData>()
    val ovulationDay = periodCycleLength - 14
    var date = startDate
    while (!date.isAfter(endDate)) {
        val sinceStart = ChronoUnit.DAYS.between(periodStartDate, date)
        days.add(
            if (sinceStart < 0 || periodCycleLength <= 0) {
                PeriodTrackerDashboardData(date = date)
            } else {
                val cycleDay = (sinceStart % periodCycleLength).toInt()
                when {
                    cycleDay < periodLength -> periodDashboardData(date, cycleDay + 1)
                    cycleDay == ovulationDay -> ovulationDayDashboardData(date)
                    cycleDay in ovulationDay - 5..ovulationDay + 1 ->
                        fertileWindowDashboardData(date, cycleDay - (ovulationDay - 5) + 1)
                    cycleDay < ovulationDay - 5 -> ovulationInDashboardData(date, ovulationDay - cycleDay)
                    else -> periodInDashboardData(date, periodCycleLength - cycleDay)
                }
            }
        )
        date = date.plusDays(1)
    }
    return days
}
