/*
 * Stateless RxJava Action that runs ApplyEffectUtility.clearSkuAndLookHandlers each time it is
 * invoked, shared as one instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class ApplyEffectUtilityLambda32 implements Action {
    private static final ApplyEffectUtilityLambda32 instance = new ApplyEffectUtilityLambda32();

    private ApplyEffectUtilityLambda32() {
    }

    public static Action getInstance() {
        return instance;
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Action
    public void run() throws Exception {
        // Does the same work as ApplyEffectUtilityLambda36.
        ApplyEffectUtility.clearSkuAndLookHandlers();
    }

}
