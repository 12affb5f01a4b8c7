package com.ixdaro.ecommerce.common.data.remote

/**
 * Marks a V2Client call that needs a reCAPTCHA token: [action] names the protected action and
 * [shouldAddToken] asks the interceptor to add the token to the request.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class RECAPTCHA(val action: String = "", val shouldAddToken: Boolean = false)
