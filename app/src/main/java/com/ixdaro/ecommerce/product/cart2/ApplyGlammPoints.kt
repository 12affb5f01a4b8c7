/*
 * Cart interaction carrying an amount of glamm points to apply.
 */
package com.ixdaro.ecommerce.product.cart2

data class ApplyGlammPoints(val glammPoints: Double) : CartInteraction()
