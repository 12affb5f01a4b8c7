/*
 * Routing payload whose code must be given; the vendor code is optional and defaults to null.
 */
package com.ixdaro.ecommerce.common.router

data class RouterCode(
    val code: String,
    override val vendorCode: String? = null
) : RouterData(vendorCode)
