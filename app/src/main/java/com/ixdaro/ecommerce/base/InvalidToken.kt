/*
 * UiMessage that BaseViewModel emits with "Login Again" on HTTP 401 or 403.
 */
package com.ixdaro.ecommerce.base

data class InvalidToken(val msg: kotlin.String) : UiMessage()
