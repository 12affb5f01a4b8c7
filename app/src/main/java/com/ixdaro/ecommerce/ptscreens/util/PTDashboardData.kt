/*
 * Builds the PeriodTrackerDashboardData for each dashboard state: fertile window, ovulation day,
 * countdown to ovulation, period, and countdown to period. Each text is read from
 * App.sharedPreferencesManager by key, with a string resource as fallback. A text becomes empty
 * when the manager is null. Day counts fill a "day" placeholder. Each builder also fixes the tint
 * colour, animation and PTDashboardDataType, and passes the date through unchanged.
 */
package com.ixdaro.ecommerce.ptscreens.util

import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.toTitleCase
import java.time.LocalDate
import java.util.Locale

/**
 * Prefix is the postfixDayPlaceholder text filled with the day number, upper-cased with the
 * default locale; the postfix carries the good-time-to-conceive text.
 */
fun fertileWindowDashboardData(
    date: LocalDate,
    day: Int
) = PeriodTrackerDashboardData(
    title = (App.sharedPreferencesManager?.getStringResolved("fertileWindow",
        R.string.fertile_window) ?: ""),
    prefix = (App.sharedPreferencesManager?.getStringWithPlaceholders("postfixDayPlaceholder",
        R.string.prefix_day_placeholder,
        Pair("day", day))?.uppercase(Locale.getDefault()) ?: ""),
    postfix = (App.sharedPreferencesManager?.getStringResolved("goodTimeToConceive",
        R.string.good_time_to_conceive) ?: ""),
    surfaceTint = R.color.fertile_window_event,
    animationRes = R.raw.fertile_window,
    date = date,
    type = PTDashboardDataType.FERTILE_WINDOW
)

/**
 * Has no title. The ovulation label goes in prefix: it is split on single spaces, each word is
 * trimmed and run through toTitleCase, and the words are joined with line breaks. A two-word label
 * therefore fills two lines.
 */
fun ovulationDayDashboardData(
    date: LocalDate,
) = PeriodTrackerDashboardData(
    title = "",
    prefix = (App.sharedPreferencesManager?.getStringResolved("ovulationDay", R.string.ovulation_day) ?: "").split(" ").joinToString(
        "\n",
        transform = { it.trim().toTitleCase() }
    ),
    postfix = (App.sharedPreferencesManager?.getStringResolved("bestChanceToConceive",
        R.string.best_chance_to_conceive) ?: ""),
    surfaceTint = R.color.ovulation_day_event,
    animationRes = R.raw.ovulation_day,
    date = date,
    type = PTDashboardDataType.OVULATION_DAY
)

fun ovulationInDashboardData(
    date: LocalDate,
    day: Int
) = PeriodTrackerDashboardData(
    title = (App.sharedPreferencesManager?.getStringResolved("ovulationIn", R.string.ovulation_in) ?: ""),
    prefix = if (day > 1){
        (App.sharedPreferencesManager?.getStringWithPlaceholders("postfixDaysPlaceholder",
            R.string.postfix_days_placeholder,
            Pair("day", day))?.uppercase(Locale.getDefault()) ?: "")
    } else {
        (App.sharedPreferencesManager?.getStringWithPlaceholders("prefixDayPlaceholder",
            R.string.postfix_day_placeholder,
            Pair("day", day)) ?: "")
    },
    postfix = (App.sharedPreferencesManager?.getStringResolved("lowChanceToGetPregnant",
        R.string.low_chance_to_get_pregnant) ?: ""),
    surfaceTint = R.color.transparent,
    animationRes = R.raw.anim_ovulation_in,
    date = date,
    type = PTDashboardDataType.OVULATION_DAY_IN,
)

/**
 * Uses the same upper-cased day prefix as the fertile window and leaves the postfix empty.
 */
fun periodDashboardData(
    date: LocalDate,
    day: Int
) = PeriodTrackerDashboardData(
    title = (App.sharedPreferencesManager?.getStringResolved("period", R.string.period) ?: ""),
    prefix = (App.sharedPreferencesManager?.getStringWithPlaceholders("postfixDayPlaceholder",
        R.string.prefix_day_placeholder,
        Pair("day", day))?.uppercase(Locale.getDefault()) ?: ""),
    postfix = "",
    surfaceTint = R.color.period_event,
    animationRes = R.raw.period_anim,
    date = date,
    type = PTDashboardDataType.PERIOD
)

/**
 * Follows ovulationInDashboardData, with the same day > 1 choice and the same low-chance postfix,
 * but uses the period title, the period animation and the PERIOD_IN type.
 */
fun periodInDashboardData(
    date: LocalDate,
    day: Int
) = PeriodTrackerDashboardData(
    title = (App.sharedPreferencesManager?.getStringResolved("periodIn", R.string.period_in) ?: ""),
    prefix = if (day > 1){
        (App.sharedPreferencesManager?.getStringWithPlaceholders("postfixDaysPlaceholder",
            R.string.postfix_days_placeholder,
            Pair("day", day))?.uppercase(Locale.getDefault()) ?: "")
    } else {
        (App.sharedPreferencesManager?.getStringWithPlaceholders("prefixDayPlaceholder",
            R.string.postfix_day_placeholder,
            Pair("day", day)) ?: "")
    },
    postfix = (App.sharedPreferencesManager?.getStringResolved("lowChanceToGetPregnant",
        R.string.low_chance_to_get_pregnant) ?: ""),
    surfaceTint = R.color.transparent,
    animationRes = R.raw.period_anim,
    date = date,
    type = PTDashboardDataType.PERIOD_IN,
)
