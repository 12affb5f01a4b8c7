/*
 * Groups a character list, a salt string and two integers together.
 */
package com.ixdaro.ecommerce.common.utility

private data class ShuffleData(
    val alphabet: List<Char>,
    val salt: String,
    val cumulative: Int,
    val saltReminder: Int
)
