/*
 * Shared stateless Callable that returns SkuHandler.clearAllCompletable each time it is called, so
 * the clear is requested at call time.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class PerfectLibLambda41
implements Callable {
    private static final PerfectLibLambda41 instance = new PerfectLibLambda41();

    private PerfectLibLambda41() {
    }

    public static Callable create() {
        return instance;
    }

    @Override
    public Object call() throws Exception {
        return SkuHandler.clearAllCompletable();
    }
}
