package com.ixdaro.ecommerce.photoslurp

/** Outcome of a gallery's first page load: whether it worked and how many items it brought. */
data class InitialLoadStatus(private val success: Boolean, val count: Int) {
    fun isSuccess(): Boolean = success
}
