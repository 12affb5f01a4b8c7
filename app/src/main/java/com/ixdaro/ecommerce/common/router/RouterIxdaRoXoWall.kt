/*
 * Routing payload for the wall screen, carrying an optional slug and vendor code.
 */
package com.ixdaro.ecommerce.common.router

data class RouterIxdaRoXoWall(
    val slug: String? = null,
    override val vendorCode: String? = null
) : RouterData(vendorCode)
