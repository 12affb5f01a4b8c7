/*
 * Unchecked exception whose single constructor takes a message string and no cause.
 */
package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;

@Keep
public final class FunStickerNotSupportedException extends RuntimeException {
    public FunStickerNotSupportedException(String message) {
        super(message);
    }
}
