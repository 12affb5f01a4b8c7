/*
 * Routing payload for several ids; data class equality compares the id array by reference, not by
 * contents.
 */
package com.ixdaro.ecommerce.common.router

data class RouterIds(
    val id: Array<String>,
    val referralCode: String? = null,
    val couponCode: String? = null,
    override val vendorCode: String? = null

) : RouterData(vendorCode)
