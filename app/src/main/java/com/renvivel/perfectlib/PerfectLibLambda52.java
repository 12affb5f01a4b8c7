/*
 * Callable that returns the Boolean passed to create, unchanged, on every call. A null given at
 * creation is returned as null.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class PerfectLibLambda52 implements Callable {
    private final Boolean value;

    private PerfectLibLambda52(Boolean value) {
        this.value = value;
    }

    public static Callable create(Boolean value) {
        return new PerfectLibLambda52(value);
    }

    @Override
    public Object call() throws Exception {
        return this.value;
    }
}
