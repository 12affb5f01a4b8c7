package com.ixdaro.ecommerce.common.utility

import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager

private const val SERVER_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

/**
 * The delivery window, e.g. "13 Dec - 16 Dec, 2026", in the stored "deliveryDateRange" text; with
 * one date only that date is given, with none null.
 */
fun formatDeliveryDateRange(mPrefs: SharedPreferencesManager, minDate: String?, maxDate: String?): String? {
    val min = DateUtil.convertDateFormat(minDate, SERVER_DATE_PATTERN, "d MMM")
    val max = DateUtil.convertDateFormat(maxDate, SERVER_DATE_PATTERN, "d MMM, yyyy")
    return when {
        min != null && max != null -> mPrefs.getStringWithPlaceholders("deliveryDateRange", R.string.delivery_date_range, "min" to min, "max" to max)
        max != null -> max
        else -> DateUtil.convertDateFormat(minDate, SERVER_DATE_PATTERN, "d MMM, yyyy")
    }
}
