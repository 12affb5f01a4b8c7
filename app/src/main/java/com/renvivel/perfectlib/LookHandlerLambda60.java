/*
 * Stateless Function that waits for a Future and returns its value through Guava
 * Futures.getUnchecked, which blocks the calling thread and rethrows a failure as an unchecked
 * exception.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.util.concurrent.Futures;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.concurrent.Future;

final class LookHandlerLambda60 implements Function {
    private static final LookHandlerLambda60 INSTANCE = new LookHandlerLambda60();

    private LookHandlerLambda60() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return Futures.getUnchecked((Future) obj);
    }
}
