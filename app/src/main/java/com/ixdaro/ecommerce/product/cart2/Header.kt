/*
 * Cart interaction carrying a header's position, message, type and optional widget title.
 */
package com.ixdaro.ecommerce.product.cart2

data class Header (
    val position: Int,
    val message:String?,
    val type:Int,
    var widgetTitle : String? = null
) : CartInteraction()
