/*
 * Stateless RxJava Function that flattens a SkuSet into an Observable emitting each element of its
 * getItems collection in iteration order.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetCatalogResponse.SkuSet;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ApplyEffectUtilityLambda34 implements Function {
    private static final ApplyEffectUtilityLambda34 instance = new ApplyEffectUtilityLambda34();

    private ApplyEffectUtilityLambda34() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Function
    public Object apply(Object input) throws Exception {
        // An empty item collection yields an Observable that completes at once without emitting
        // anything.
        return Observable.fromIterable(((SkuSet) input).getItems());
    }

}
