/*
 * Unchecked exception carrying only a message; no constructor takes a cause.
 */
package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;

@Keep
public final class FunStickerNotFoundException extends RuntimeException {
    public FunStickerNotFoundException(String message) {
        super(message);
    }
}
