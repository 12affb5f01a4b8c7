/*
 * Holds an optional vendor code, passed to RouterData, plus a private slug that still counts in
 * the generated equality and toString.
 */
package com.ixdaro.ecommerce.common.router

data class RouterAppInApp(
    override val vendorCode: String? = null,
    private val routerSlug: RouterSlug? = null
) : RouterData(vendorCode)
