/*
 * Unchecked wrapper that presents another throwable as itself. Message, localized message, stack
 * trace, string form and printed trace all come from the wrapped throwable, while getCause returns
 * null, so no separate cause chain is reported. The wrapped throwable must be non-null, since
 * every override dereferences it.
 */
package com.renvivel.uma.internal;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class DelegatingRuntimeException extends RuntimeException {

    private final Throwable wrapped;

    public DelegatingRuntimeException(Throwable wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public synchronized Throwable getCause() {
        return null;
    }

    @Override
    public String getLocalizedMessage() {
        return wrapped.getLocalizedMessage();
    }

    @Override
    public String getMessage() {
        return wrapped.getMessage();
    }

    @Override
    public StackTraceElement[] getStackTrace() {
        return wrapped.getStackTrace();
    }

    @Override
    public void printStackTrace() {
        wrapped.printStackTrace();
    }

    @Override
    public String toString() {
        return wrapped.toString();
    }

    @Override
    public void printStackTrace(PrintStream s) {
        wrapped.printStackTrace(s);
    }

    @Override
    public void printStackTrace(PrintWriter s) {
        wrapped.printStackTrace(s);
    }
}
