/*
 * Stateless Function that unwraps a Future through Guava Futures.getUnchecked: the calling thread
 * blocks until the value is ready and a failure surfaces as an unchecked exception.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.util.concurrent.Futures;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.concurrent.Future;

final class LookHandlerLambda67 implements Function {
    private static final LookHandlerLambda67 INSTANCE = new LookHandlerLambda67();

    private LookHandlerLambda67() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return Futures.getUnchecked((Future) obj);
    }
}
