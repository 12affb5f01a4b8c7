/*
 * A stateless Function, shared through one static instance, that passes a Throwable to
 * InternalErrorRetriever.toSingleError and returns that result. This shape fits an error-resume
 * step of a stream.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.InternalErrorRetriever;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ApplyEffectUtilityLookCacheFirstThenUpdateStrategyLambda7 implements Function {
    private static final ApplyEffectUtilityLookCacheFirstThenUpdateStrategyLambda7 instance = new ApplyEffectUtilityLookCacheFirstThenUpdateStrategyLambda7();

    private ApplyEffectUtilityLookCacheFirstThenUpdateStrategyLambda7() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // Input that is not a Throwable fails here with ClassCastException.
        return InternalErrorRetriever.toSingleError((Throwable) obj);
    }
}
