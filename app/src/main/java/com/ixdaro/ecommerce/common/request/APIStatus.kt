package com.ixdaro.ecommerce.common.request

/** The state of a screen's request: its status, the error when it failed and an optional message. */
data class APIStatus(
    val status: Status,
    val error: Throwable?,
    val message: String? = null
)
