/*
 * Error-mapping function for a reactive chain that passes each Throwable to
 * InternalErrorRetriever.toSingleError and returns whatever that produces.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.InternalErrorRetriever;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkinCareLambda5 implements Function {
    private static final SkinCareLambda5 instance = new SkinCareLambda5();

    private SkinCareLambda5() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object object) {
        // The input must be a Throwable, or the cast fails.
        return InternalErrorRetriever.toSingleError((Throwable)object);
    }
}
