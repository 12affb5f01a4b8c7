/*
 * Routing payload holding only a vendor code, so two instances are equal exactly when their vendor
 * codes match.
 */
package com.ixdaro.ecommerce.common.router

data class RouterCountry(
    override val vendorCode: String? = null
) : RouterData(vendorCode)
