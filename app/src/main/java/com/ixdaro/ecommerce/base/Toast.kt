package com.ixdaro.ecommerce.base

/**
 * Toast message holding a string resource id.
 */
data class Toast(val msg: Int) : UiMessage()
