package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;

/**
 * Extends Error, so catch (Exception) blocks do not intercept it.
 */
@Keep
public final class VersionMismatchError extends Error {
    /**
     * Constructs a <code>VersionMismatchError</code> with the specified detail
     * message.
     *
     * @param s the detail message
     */
    public VersionMismatchError(String s) {
        super(s);
    }
}
