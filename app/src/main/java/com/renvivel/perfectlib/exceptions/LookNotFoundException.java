/*
 * Unchecked exception that carries a detail message and no other data.
 */
package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;

@Keep
public final class LookNotFoundException extends RuntimeException {
    public LookNotFoundException(String message) {
        super(message);
    }
}
