/*
 * Function that passes its captured List and the incoming ConcurrentHashMap to
 * ApplyEffectUtility.splitCachedSkuSets and returns that result.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.List;

final class ApplyEffectUtilityLambda39 implements Function {
    private final List list;

    private ApplyEffectUtilityLambda39(List list) {
        this.list = list;
    }

    public static Function lambdaFactory$(List list) {
        return new ApplyEffectUtilityLambda39(list);
    }

    @Override
    public Object apply(Object map) throws Exception {
        // The map must really be a ConcurrentHashMap; any other Map type fails here with
        // ClassCastException.
        return ApplyEffectUtility.splitCachedSkuSets(this.list, (ConcurrentHashMap) map);
    }
}
