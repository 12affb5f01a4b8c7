/*
 * Stateless Function that maps a SkuItem to its item GUID, exposed through one shared static
 * instance so callers avoid new allocations.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.sku.SkuItem;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class ApplyEffectUtilityLambda2 implements Function {
    private static final ApplyEffectUtilityLambda2 instance = new ApplyEffectUtilityLambda2();

    private ApplyEffectUtilityLambda2() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override // com.renvivel.thirdparty.com.google.common.base.Function
    public Object apply(Object input) {
        // Any input that is not a SkuItem throws ClassCastException.
        return ((SkuItem) input).getItemGuid();
    }

}
