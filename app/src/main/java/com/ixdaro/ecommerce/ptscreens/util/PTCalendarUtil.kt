/*
 * Builds a Sunday-first month grid of CalendarDateData cells for the month of any date. It fills
 * 42 cells with blank padding around the month's days and marks the cell equal to selectedDate. It
 * then drops the last row when that row is blank.
 */
package com.ixdaro.ecommerce.ptscreens.util

import com.ixdaro.ecommerce.common.utility.DateUtil
import java.time.LocalDate
import java.time.YearMonth

fun LocalDate.buildCalendarDates(selectedDate: LocalDate?): List<CalendarDateData> {
    val date = this
    val daysList = arrayListOf<CalendarDateData>()
    val yearMonth = YearMonth.from(date)
    val monthLength = yearMonth.lengthOfMonth()

    val first = date.withDayOfMonth(1)
    // ISO numbering, Monday 1 to Sunday 7, equals the count of blank leading cells except on
    // Sunday.
    val dayOfWeek = first.dayOfWeek.value

    // Six rows of seven cells; cells outside the month stay empty
    for (i in 1..42){
        when {
            // A Sunday start needs no padding: with 31 days, cells 32 to 42 stay blank.
            dayOfWeek == 7 -> {
                if (i > monthLength) {
                    CalendarDateData(
                        date = null,
                        text = "",
                        isSelected = false
                    ).also { daysList.add(it) }
                } else {
                    val date = DateUtil.parseLocalDate("$i-${yearMonth.monthValue}-${yearMonth.year}", "d-M-yyyy")
                    CalendarDateData(
                        date = date,
                        text = i.toString(),
                        isSelected = selectedDate == date
                    ).also { daysList.add(it) }
                }
            }

            // A Wednesday start (3) puts day 1 in cell 4 and day 30 in cell 33.
            i > dayOfWeek && i <= monthLength + dayOfWeek -> {
                val dateNum = i - dayOfWeek
                val date = DateUtil.parseLocalDate("$dateNum-${yearMonth.monthValue}-${yearMonth.year}", "d-M-yyyy")
                CalendarDateData(
                    date = date,
                    text = dateNum.toString(),
                    isSelected = selectedDate == date
                ).also { daysList.add(it) }
            }

            else -> {
                CalendarDateData(
                    date = null,
                    text = "",
                    isSelected = false
                ).also { daysList.add(it) }
            }
        }
    }

    return try {
        // Drop the last row when it holds no day of the month
        val lastWeek = daysList.takeLast(7).dropLastWhile { day ->
            day.date == null
        }
        // A 31-day month starting Sunday returns 35 cells; a Saturday start puts days 30 and 31 in
        // the last row and keeps all 42.
        if (lastWeek.isEmpty()) {
            val trimmed = daysList.toMutableList()
            for (i in 1..7) {
                // Removes indices 41 down to 35 from the copy.
                trimmed.removeAt(daysList.size - i)
            }
            trimmed
        } else {
            daysList
        }
    } catch (e: Throwable){
        daysList
    }
}
