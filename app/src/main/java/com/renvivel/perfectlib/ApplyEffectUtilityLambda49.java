/*
 * Stateless Callable that returns a new empty HashSet from Sets.newHashSet on every call. Callers
 * therefore never share one set object.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.collect.Sets;

import java.util.concurrent.Callable;

final class ApplyEffectUtilityLambda49 implements Callable {
    private static final ApplyEffectUtilityLambda49 instance = new ApplyEffectUtilityLambda49();

    private ApplyEffectUtilityLambda49() {
    }

    public static Callable lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call() {
        return Sets.newHashSet();
    }
}
