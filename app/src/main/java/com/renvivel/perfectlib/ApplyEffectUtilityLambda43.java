/*
 * Captures a List, then for each incoming Map calls ApplyEffectUtility.applyProductGuids(list,
 * map) and returns its result.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

final class ApplyEffectUtilityLambda43 implements Function {
    private final List list;

    private ApplyEffectUtilityLambda43(List list) {
        this.list = list;
    }

    public static Function lambdaFactory$(List list) {
        return new ApplyEffectUtilityLambda43(list);
    }

    @Override
    public Object apply(Object map) throws Exception {
        // The list is fixed at creation while the map arrives per call, so one instance can be
        // applied to several maps.
        return ApplyEffectUtility.applyProductGuids(this.list, (Map) map);
    }
}
