/*
 * When run as an Action, calls ApplyEffectUtility.clearSkuAndLookHandlers and nothing else. It
 * captures no values, so lambdaFactory$ always returns one object.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

/**
 * Stateless completion action forwarded to ApplyEffectUtility, shared as one instance.
 */
final class ApplyEffectUtilityLambda50 implements Action {
    /**
     * Created once when the class loads and handed out on every factory call.
     */
    private static final ApplyEffectUtilityLambda50 instance = new ApplyEffectUtilityLambda50();

    private ApplyEffectUtilityLambda50() {
    }

    public static Action lambdaFactory$() {
        return instance;
    }

    @Override
    public void run() throws Exception {
        // Any exception the helper throws propagates out of run to the caller.
        ApplyEffectUtility.clearSkuAndLookHandlers();
    }
}
