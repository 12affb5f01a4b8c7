/*
 * UiMessage variant that carries a single text string in msg.
 */
package com.ixdaro.ecommerce.base

data class CustomSnackBar(val msg: kotlin.String) : UiMessage()
