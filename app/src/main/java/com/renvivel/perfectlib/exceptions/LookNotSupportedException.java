/*
 * Unchecked exception with one constructor, which passes the message to RuntimeException.
 */
package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;

@Keep
public final class LookNotSupportedException extends RuntimeException {
    public LookNotSupportedException(String message) {
        super(message);
    }
}
