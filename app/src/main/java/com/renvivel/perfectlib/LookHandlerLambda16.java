/*
 * Stateless Callable that defers LookHandler.queryListGuids until call runs; create always returns
 * the same shared instance.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class LookHandlerLambda16 implements Callable {
    private static final LookHandlerLambda16 instance = new LookHandlerLambda16();

    private LookHandlerLambda16() {
    }

    public static Callable create() {
        return instance;
    }

    @Override
    public Object call() throws Exception {
        // The result is returned unchanged, and exceptions from the query propagate to the caller
        // of call.
        return LookHandler.queryListGuids();
    }
}
