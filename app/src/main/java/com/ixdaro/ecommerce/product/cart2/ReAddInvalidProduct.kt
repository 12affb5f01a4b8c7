/*
 * Cart interaction that carries only an error message; data class equality compares that message.
 */
package com.ixdaro.ecommerce.product.cart2

data class ReAddInvalidProduct(val errorMessage: String) : CartInteraction()
