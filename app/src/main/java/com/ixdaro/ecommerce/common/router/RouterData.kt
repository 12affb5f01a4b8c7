/*
 * Abstract base for every routing payload; vendorCode is open so each data class overrides it with
 * its own constructor property.
 */
package com.ixdaro.ecommerce.common.router

abstract class RouterData(open val vendorCode: String? = null)
