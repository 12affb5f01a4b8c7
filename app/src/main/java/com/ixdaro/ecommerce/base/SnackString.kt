/*
 * UiMessage that the error handlers emit with server or validation error text.
 */
package com.ixdaro.ecommerce.base

data class SnackString(val msg: kotlin.String) : UiMessage()
