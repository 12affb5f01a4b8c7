package com.ixdaro.android.shared.utility

/**
 * Expiry year as typed, two or four digits.
 */
class Year private constructor(private val year: String) {

    companion object {
        fun parseYear(year: String): Year? =
            if ((year.length == 2 || year.length == 4) && year.all { it.isDigit() }) Year(year) else null
    }

    override fun toString(): String {
        return year
    }
}
