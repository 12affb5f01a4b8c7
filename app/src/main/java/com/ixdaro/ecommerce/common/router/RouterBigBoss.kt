/*
 * Routing data with section, slug and vendor code, all nullable and null by default; the vendor
 * code is passed to RouterData.
 */
package com.ixdaro.ecommerce.common.router

data class RouterBigBoss(
    val section: String? = null,
    val slug: String? = null,
    override val vendorCode: String? = null
) : RouterData(vendorCode)
