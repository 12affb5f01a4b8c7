/*
 * Unchecked exception; its one constructor passes the detail message unchanged to
 * RuntimeException.
 */
package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;

@Keep
public final class SkuNotSupportedException extends RuntimeException {
    public SkuNotSupportedException(String message) {
        super(message);
    }
}
