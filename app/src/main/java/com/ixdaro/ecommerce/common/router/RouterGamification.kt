/*
 * Routing payload for gamification; forDashboard defaults to false but is nullable, so callers can
 * still pass null.
 */
package com.ixdaro.ecommerce.common.router

data class RouterGamification(
    val noData: String? = null,
    val forDashboard: Boolean? = false,
    override val vendorCode: String? = null
) : RouterData(vendorCode)
