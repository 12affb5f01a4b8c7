/*
 * Stateless RxJava Function that maps a SkuItemRef to its skuGuid field, shared as one instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetCatalogResponse.SkuItemRef;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ApplyEffectUtilityLambda35 implements Function {
    private static final ApplyEffectUtilityLambda35 instance = new ApplyEffectUtilityLambda35();

    private ApplyEffectUtilityLambda35() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Function
    public Object apply(Object input) throws Exception {
        // The field is read directly, with no getter or check, so a null skuGuid is returned
        // unchanged.
        return ((SkuItemRef) input).skuGuid;
    }

}
