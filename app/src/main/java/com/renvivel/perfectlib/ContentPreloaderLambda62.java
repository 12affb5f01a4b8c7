/*
 * A Callable that yields the string captured at creation, unchanged, on every call.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class ContentPreloaderLambda62 implements Callable {
    private final String value;

    private ContentPreloaderLambda62(String value) {
        this.value = value;
    }

    public static Callable create(String value) {
        return new ContentPreloaderLambda62(value);
    }

    @Override
    public Object call() throws Exception {
        // No copy or lookup happens, so each call returns the same reference.
        return this.value;
    }
}
