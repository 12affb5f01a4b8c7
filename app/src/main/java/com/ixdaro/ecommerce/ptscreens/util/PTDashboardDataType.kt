package com.ixdaro.ecommerce.ptscreens.util

/**
 * What a day of the period tracker stands for.
 */
enum class PTDashboardDataType {
    FERTILE_WINDOW,
    OVULATION_DAY,
    OVULATION_DAY_IN,
    PERIOD,
    PERIOD_IN
}
