@file:JvmName("BinSeriesResponseKt")

package com.ixdaro.ecommerce.v2.cart.models

/**
 * True when any element's field equals "binSeries" ignoring case; a null or empty list gives
 * false.
 */
fun List<BinSeriesResponse>?.hasBinSeries(): Boolean {
    val binSeries = ArrayList<BinSeriesResponse>()
    if (this != null) {
        for (element in this) {
            if (element.field.equals("binSeries", true)) binSeries.add(element)
        }
    }
    return binSeries.isNotEmpty()
}
