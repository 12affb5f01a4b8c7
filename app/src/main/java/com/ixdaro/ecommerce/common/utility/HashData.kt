/*
 * Holds a mutable hash string together with a Long current value.
 */
package com.ixdaro.ecommerce.common.utility

internal data class HashData(var hash: String, var current: Long)
