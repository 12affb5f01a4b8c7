/*
 * Parent type for every result the view model posts.
 */
package com.ixdaro.ecommerce.photoslurp

sealed class ProductOperations
