/*
 * Sealed base for cart destinations; subclasses such as RemoveProductBottomsheet must stay in this
 * package.
 */
package com.ixdaro.ecommerce.product.cart2

sealed class Router
