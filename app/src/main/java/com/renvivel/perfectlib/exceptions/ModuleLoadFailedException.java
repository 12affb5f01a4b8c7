/*
 * Unchecked exception raised with either a message or a wrapped cause; with a cause, the message
 * becomes the cause's toString.
 */
package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;

@Keep
public final class ModuleLoadFailedException extends RuntimeException {
    public ModuleLoadFailedException(String message) {
        super(message);
    }

    public ModuleLoadFailedException(Throwable throwable) {
        super(throwable);
    }
}
