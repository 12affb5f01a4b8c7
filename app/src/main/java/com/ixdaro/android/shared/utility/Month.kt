/*
 * Maps months to two-digit numeric text and back: parseMonth accepts padded and unpadded numbers,
 * and toString returns the padded form.
 */
package com.ixdaro.android.shared.utility

import androidx.annotation.Keep

@Keep
enum class Month(private val month: String) {

    JAN("01"),
    FEB("02"),
    MAR("03"),
    APR("04"),
    MAY("05"),
    JUN("06"),
    JUL("07"),
    AUG("08"),
    SEP("09"),
    OCT("10"),
    NOV("11"),
    DEC("12");

    companion object {
        /**
         * Returns null for anything not listed, such as "00", "13", " 1" with a space, or a name
         * like "JAN".
         */
        fun parseMonth(month: String): Month? {
            var parsedMonth: Month? = null
            when(month) {
                "01", "1" -> parsedMonth = Month.JAN
                "02", "2" -> parsedMonth = Month.FEB
                "03", "3" -> parsedMonth = Month.MAR
                "04", "4" -> parsedMonth = Month.APR
                "05", "5" -> parsedMonth = Month.MAY
                "06", "6" -> parsedMonth = Month.JUN
                "07", "7" -> parsedMonth = Month.JUL
                "08", "8" -> parsedMonth = Month.AUG
                "09", "9" -> parsedMonth = Month.SEP
                "10" -> parsedMonth = Month.OCT
                "11" -> parsedMonth = Month.NOV
                "12" -> parsedMonth = Month.DEC
            }
            return parsedMonth
        }
    }

    /**
     * Gives the two-digit code, e.g. SEP prints as "09" rather than its constant name.
     */
    override fun toString(): String {
        return month
    }
}
