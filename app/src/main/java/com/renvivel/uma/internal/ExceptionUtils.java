/*
 * Rethrows any throwable, checked or not, without wrapping it; asRuntimeException never returns
 * normally, so callers write throw around it.
 */
package com.renvivel.uma.internal;

public final class ExceptionUtils {
    public static RuntimeException asRuntimeException(Throwable throwable) {
        return sneakyThrow(throwable);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
