/*
 * Unchecked exception that can only be created by wrapping another throwable.
 */
package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;

@Keep
public final class DetectFailedException extends RuntimeException {
    public DetectFailedException(Throwable throwable) {
        super(throwable);
    }
}
