/*
 * Unchecked exception created only with a detail message, never with a cause.
 */
package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;

@Keep
public final class IdSystemDataNotFoundException extends RuntimeException {
    public IdSystemDataNotFoundException(String message) {
        super(message);
    }
}
