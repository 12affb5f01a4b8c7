package com.ixdaro.ecommerce.ptscreens.util

import com.ixdaro.ecommerce.common.periodtracker.QuestionnaireResponse
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * Cycle arithmetic of the period tracker: a cycle starts on the first period day and repeats every
 * periodCycleLength days; ovulation falls 14 days before the next period, and the fertile window
 * runs from 5 days before ovulation to the day after it. Ovulation and next period are those of
 * the cycle today falls in.
 */
fun ovulationDateFor(periodStartDate: LocalDate, periodCycleLength: Int): LocalDate =
    currentCycleStart(periodStartDate, periodCycleLength).plusDays((periodCycleLength - 14).toLong())

fun fertileWindowFor(ovulationDate: LocalDate, periodCycleLength: Int): FertileWindow =
    FertileWindow(startDate = ovulationDate.minusDays(5), endDate = ovulationDate.plusDays(1))

fun nextPeriodDateFor(periodStartDate: LocalDate, periodCycleLength: Int): LocalDate =
    currentCycleStart(periodStartDate, periodCycleLength).plusDays(periodCycleLength.toLong())

/**
 * Start of the cycle today falls in: periodStartDate moved on by whole cycles, or periodStartDate
 * itself while it is still ahead.
 */
fun currentCycleStart(periodStartDate: LocalDate, periodCycleLength: Int): LocalDate {
    val sinceStart = ChronoUnit.DAYS.between(periodStartDate, LocalDate.now())
    if (sinceStart < 0 || periodCycleLength <= 0) return periodStartDate
    return periodStartDate.plusDays(sinceStart - sinceStart % periodCycleLength)
}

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

/**
 * The first answer of the question tagged with one of the PeriodInfo keys ("periodStartDate",
 * "periodLength", "periodCycleLength"); the date answer is yyyy-MM-dd, the lengths are day counts.
 */
fun periodAnswer(questionnaires: List<QuestionnaireResponse>, tag: String): String? =
    questionnaires.firstOrNull { it.tag == tag }?.answers?.firstOrNull()

fun periodStartDateOf(questionnaires: List<QuestionnaireResponse>): LocalDate? =
    periodAnswer(questionnaires, "periodStartDate")?.let { runCatching { LocalDate.parse(it) }.getOrNull() }

fun periodLengthOf(questionnaires: List<QuestionnaireResponse>): Int? =
    periodAnswer(questionnaires, "periodLength")?.toIntOrNull()

fun periodCycleLengthOf(questionnaires: List<QuestionnaireResponse>): Int? =
    periodAnswer(questionnaires, "periodCycleLength")?.toIntOrNull()

/** Start of the cycle today falls in, from the answered start date and cycle length. */
fun lastPeriodDate(questionnaires: List<QuestionnaireResponse>): LocalDate? {
    val start = periodStartDateOf(questionnaires) ?: return null
    val cycleLength = periodCycleLengthOf(questionnaires) ?: return null
    return currentCycleStart(start, cycleLength)
}

/** Today's day of the current cycle, 1 on the first period day. */
fun cycleDayNumber(questionnaires: List<QuestionnaireResponse>): Int? =
    lastPeriodDate(questionnaires)?.let { ChronoUnit.DAYS.between(it, LocalDate.now()).toInt() + 1 }

/** The cycle day ovulation falls on, 14 days before the next period. */
fun ovulationDay(questionnaires: List<QuestionnaireResponse>): Int? =
    periodCycleLengthOf(questionnaires)?.let { it - 14 + 1 }
