/*
 * Checked exception, being an IOException, so callers must catch or declare it; it is created bare
 * or wrapping a cause.
 */
package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;

import java.io.IOException;

@Keep
public final class NoNetworkConnectionException extends IOException {
    public NoNetworkConnectionException() {
    }

    public NoNetworkConnectionException(Throwable throwable) {
        super(throwable);
    }

}
