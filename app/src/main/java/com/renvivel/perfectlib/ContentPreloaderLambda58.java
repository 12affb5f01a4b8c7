/*
 * A Callable that returns the string captured at creation, so a fixed value can be supplied where
 * a Callable is expected.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class ContentPreloaderLambda58 implements Callable {
    private final String value;

    private ContentPreloaderLambda58(String value) {
        this.value = value;
    }

    public static Callable create(String value) {
        return new ContentPreloaderLambda58(value);
    }

    @Override
    public Object call() throws Exception {
        // The same reference is returned on every call, including null if it was created with
        // null.
        return this.value;
    }
}
