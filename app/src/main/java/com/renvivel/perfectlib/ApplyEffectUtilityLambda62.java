/*
 * Maps each List from the stream to the result of ApplyEffectUtility.querySkuSetsWithCache for
 * that list. It holds no fields, so lambdaFactory$ returns one object.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

/**
 * Stateless list mapper, shared as one instance.
 */
final class ApplyEffectUtilityLambda62 implements Function {
    private static final ApplyEffectUtilityLambda62 instance = new ApplyEffectUtilityLambda62();

    private ApplyEffectUtilityLambda62() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object list) throws Exception {
        // Input that is not a List throws ClassCastException before the helper is called, and the
        // helper's result is returned unchanged.
        return ApplyEffectUtility.querySkuSetsWithCache((List) list);
    }
}
