/*
 * Adapts the static LookHandler.checkListChanged into a Callable so the call can be deferred and
 * run later. It holds no state, so a single shared instance serves every caller.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class LookHandlerLambda1 implements Callable {
    private static final LookHandlerLambda1 instance = new LookHandlerLambda1();

    private LookHandlerLambda1() {
    }

    public static Callable create() {
        return instance;
    }

    @Override
    public Object call() throws Exception {
        return LookHandler.checkListChanged();
    }
}
