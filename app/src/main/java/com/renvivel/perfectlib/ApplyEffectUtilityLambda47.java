/*
 * Stateless Function that maps each SkuSetItem to its getSkuGuid() value, using one shared
 * instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetItem;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ApplyEffectUtilityLambda47 implements Function {
    private static final ApplyEffectUtilityLambda47 instance = new ApplyEffectUtilityLambda47();

    private ApplyEffectUtilityLambda47() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object item) {
        // Anything other than a SkuSetItem fails on the cast.
        return ((SkuSetItem) item).getSkuGuid();
    }
}
