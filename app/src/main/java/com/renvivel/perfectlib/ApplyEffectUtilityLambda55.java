/*
 * Stateless Function that hands the incoming Future to MoreFutures.getUnchecked and returns the
 * value it produces.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.guava.MoreFutures;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.concurrent.Future;

final class ApplyEffectUtilityLambda55 implements Function {
    private static final ApplyEffectUtilityLambda55 instance = new ApplyEffectUtilityLambda55();

    private ApplyEffectUtilityLambda55() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object future) {
        // The input must be a Future, or the cast throws ClassCastException.
        return MoreFutures.getUnchecked((Future) future);
    }
}
