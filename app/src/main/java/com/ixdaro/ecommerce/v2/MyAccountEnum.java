/*
 * Two account choices; @Keep stops code shrinking from renaming them.
 */
package com.ixdaro.ecommerce.v2;

import androidx.annotation.Keep;

@Keep
public enum MyAccountEnum {
    PROFILE,
    ACCOUNT
}
