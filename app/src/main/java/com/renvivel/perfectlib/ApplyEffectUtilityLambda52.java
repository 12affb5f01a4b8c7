/*
 * Each run invokes ApplyEffectUtility.clearSkuAndLookHandlers with no arguments. With no fields to
 * hold, one object made at class load serves every lambdaFactory$ call.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

/**
 * Stateless completion action forwarded to ApplyEffectUtility, shared as one instance.
 */
final class ApplyEffectUtilityLambda52 implements Action {
    private static final ApplyEffectUtilityLambda52 instance = new ApplyEffectUtilityLambda52();

    private ApplyEffectUtilityLambda52() {
    }

    public static Action lambdaFactory$() {
        return instance;
    }

    @Override
    public void run() throws Exception {
        // An exception thrown here leaves run and is not caught in this class.
        ApplyEffectUtility.clearSkuAndLookHandlers();
    }
}
