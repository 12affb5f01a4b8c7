/*
 * Stateless Callable that forwards each call() to SkuHandler.clearAllCompletable and returns its
 * result unchanged.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class SkuHandlerLambda1 implements Callable {
    /**
     * One shared instance is enough because the class holds no state.
     */
    private static final SkuHandlerLambda1 instance = new SkuHandlerLambda1();

    private SkuHandlerLambda1() {
    }

    public static Callable getInstance() {
        return instance;
    }

    @Override
    public Object call() throws Exception {
        return SkuHandler.clearAllCompletable();
    }
}
