/*
 * Stateless shared Function that ignores its input and returns Completable.complete(), an RxJava
 * Completable that finishes at once without error, so a step can continue without doing work.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;
import com.renvivel.thirdparty.io.reactivex.Completable;

final class LookHandlerLambda44 implements Function {
    private static final LookHandlerLambda44 INSTANCE = new LookHandlerLambda44();

    private LookHandlerLambda44() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return Completable.complete();
    }
}
