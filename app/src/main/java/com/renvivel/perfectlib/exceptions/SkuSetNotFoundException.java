/*
 * Unchecked exception with a single message constructor and no cause or extra fields.
 */
package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;

@Keep
public final class SkuSetNotFoundException extends RuntimeException {
    public SkuSetNotFoundException(String message) {
        super(message);
    }
}
