/*
 * Each run calls ApplyEffectUtility.clearSkuAndLookHandlers. Nothing is captured, so a single
 * object created at class load is returned by every lambdaFactory$ call.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

/**
 * Stateless completion action forwarded to ApplyEffectUtility, shared as one instance.
 */
final class ApplyEffectUtilityLambda51 implements Action {
    private static final ApplyEffectUtilityLambda51 instance = new ApplyEffectUtilityLambda51();

    private ApplyEffectUtilityLambda51() {
    }

    public static Action lambdaFactory$() {
        return instance;
    }

    @Override
    public void run() throws Exception {
        // No value is passed or returned, so the effect depends only on the helper's own state.
        ApplyEffectUtility.clearSkuAndLookHandlers();
    }
}
