package com.ixdaro.ecommerce.common.utility

import java.io.IOException

/**
 * The recaptcha step failed for a request, with the message to show; a retryable failure may be
 * tried again. An IOException, so it fails the call like any network error.
 */
class RecaptchaException(message: String?, val isRetryable: Boolean = false) : IOException(message)
