/*
 * Lists four recaptcha operation constants; @Keep keeps the enum and its constant names intact
 * through code shrinking.
 */
package com.ixdaro.ecommerce.common;

import androidx.annotation.Keep;

@Keep
public enum RecaptchaOperations {
    BYPASS,
    RETRY,
    SHOW_ERROR,
    NONE
}
