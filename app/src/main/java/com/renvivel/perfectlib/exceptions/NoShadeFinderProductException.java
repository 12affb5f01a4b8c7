/*
 * Unchecked exception created with a message, optionally together with the throwable that caused
 * it.
 */
package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;

@Keep
public final class NoShadeFinderProductException extends RuntimeException {
    public NoShadeFinderProductException(String message) {
        super(message);
    }

    public NoShadeFinderProductException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
