/*
 * Supplies one shared RxJava Function that ignores its input and maps any value to
 * Completable.complete(), a Completable that is already finished, so the mapped stage ends without
 * error.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;
import com.renvivel.thirdparty.io.reactivex.Completable;

final class NailLookHandlerLambda24 implements Function {
    private static final NailLookHandlerLambda24 instance = new NailLookHandlerLambda24();

    private NailLookHandlerLambda24() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return Completable.complete();
    }
}
