package com.ixdaro.ecommerce.base

/**
 * Snackbar message holding a string resource id.
 */
data class SnackId(val msg: Int) : UiMessage()
