/*
 * Stateless Function that maps a SkuSetRecord to its palette GUID, reused through one static
 * instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetSupportedPattern.SkuSetRecord;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class ApplyEffectUtilityLambda23 implements Function {
    private static final ApplyEffectUtilityLambda23 instance = new ApplyEffectUtilityLambda23();

    private ApplyEffectUtilityLambda23() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override // com.renvivel.thirdparty.com.google.common.base.Function
    public Object apply(Object input) {
        // The input must be a SkuSetRecord; any other type throws ClassCastException.
        return ((SkuSetRecord) input).getPaletteGuid();
    }

}
