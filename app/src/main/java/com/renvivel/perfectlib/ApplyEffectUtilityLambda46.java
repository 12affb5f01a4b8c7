/*
 * Turns one SkuSetEntity into an Observable that emits each item
 * PanelDataCenter.SkuSetDataCenter.getSkuSetItems returns for that entity's sku-set id; callers
 * get the same instance from lambdaFactory$.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.template.PanelDataCenter;
import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetEntity;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

/**
 * Stateless mapper over SkuSetEntity values, shared because it keeps no state.
 */
final class ApplyEffectUtilityLambda46 implements Function {
    private static final ApplyEffectUtilityLambda46 instance = new ApplyEffectUtilityLambda46();

    private ApplyEffectUtilityLambda46() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object entity) throws Exception {
        // The lookup runs each time apply is called, not when the instance is built. Input that is
        // not a SkuSetEntity throws ClassCastException before any lookup.
        return Observable.fromIterable(PanelDataCenter.SkuSetDataCenter.getSkuSetItems(((SkuSetEntity) entity).getSkuSetId()));
    }
}
