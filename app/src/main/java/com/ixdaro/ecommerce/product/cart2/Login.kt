/*
 * Router case for login, carrying one optional untyped payload.
 */
package com.ixdaro.ecommerce.product.cart2

data class Login(val any: Any?) : Router()
