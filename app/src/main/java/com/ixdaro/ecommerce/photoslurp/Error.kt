/*
 * Carries an error message as one of the ProductOperations results.
 */
package com.ixdaro.ecommerce.photoslurp

data class Error(val errorMessage: String) : ProductOperations()
