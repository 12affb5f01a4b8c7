/*
 * Stateless Function that passes a GetProductGuidBySkuGuidResponse to
 * ApplyEffectUtility.checkedProducts and returns that result. One shared instance serves every
 * caller.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.GetProductGuidBySkuGuidResponse;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ApplyEffectUtilityLambda44 implements Function {
    private static final ApplyEffectUtilityLambda44 instance = new ApplyEffectUtilityLambda44();

    private ApplyEffectUtilityLambda44() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object response) throws Exception {
        // Input of any other type fails on the cast with ClassCastException.
        return ApplyEffectUtility.checkedProducts((GetProductGuidBySkuGuidResponse) response);
    }
}
