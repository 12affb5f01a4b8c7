package com.ixdaro.ecommerce.photoslurp

/** Outcome of a list's first page load: whether it worked and how many items it brought. */
data class InitialLoadStatus(val isSuccess: Boolean, val totalCount: Int)
