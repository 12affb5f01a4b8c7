package com.ixdaro.ecommerce.common.utility

import androidx.annotation.StringRes
import com.ixdaro.ecommerce.R

/** A day named in words instead of a date; [key] is its remote text, [defaultValue] the app's own. */
enum class DaysInLaymanTerms(val key: String, @StringRes val defaultValue: Int) {
    TODAY("today", R.string.today),
    TOMORROW("tomorrow", R.string.tomorrow)
}
