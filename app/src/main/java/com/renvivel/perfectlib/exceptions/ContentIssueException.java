/*
 * Unchecked exception built from either a message or a wrapped cause; neither constructor takes
 * both.
 */
package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;

@Keep
public final class ContentIssueException extends RuntimeException {
    public ContentIssueException(String message) {
        super(message);
    }

    public ContentIssueException(Throwable throwable) {
        super(throwable);
    }
}
