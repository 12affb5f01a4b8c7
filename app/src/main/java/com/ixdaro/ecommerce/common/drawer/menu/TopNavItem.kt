/*
 * Holds an image URL and a vendor code as mutable data class fields.
 */
package com.ixdaro.ecommerce.common.drawer.menu

data class TopNavItem(var imageUrl: String, var vendorCode: String)
