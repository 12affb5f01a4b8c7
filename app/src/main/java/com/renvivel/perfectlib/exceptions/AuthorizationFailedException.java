/*
 * IllegalStateException that keeps an integer status code next to a message built from it; the
 * no-argument form stores -1 to mean the code is unknown.
 */
package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

@Keep
@KeepPublicClassMembers
public final class AuthorizationFailedException extends IllegalStateException {
    private final int statusCode;

    public AuthorizationFailedException(int statusCode) {
        super("status code is " + statusCode);
        this.statusCode = statusCode;
    }

    public AuthorizationFailedException() {
        super("unknown status code");
        this.statusCode = -1;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Replaces the default class-name-plus-message text, so the output shows only this fixed
     * prefix and the code.
     */
    @Override
    public String toString() {
        return "Authorization failed. statusCode=" + statusCode;
    }
}
