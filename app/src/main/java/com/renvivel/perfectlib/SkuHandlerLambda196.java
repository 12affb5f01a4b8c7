/*
 * Stateless function that passes a list to SkuSetUnit.fetchSkuSetsInBatches and returns what that
 * call produces.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.unit.sku.SkuSetUnit;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class SkuHandlerLambda196 implements Function {
    private static final SkuHandlerLambda196 instance = new SkuHandlerLambda196();

    private SkuHandlerLambda196() {
    }

    public static Function create() {
        return instance;
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Function
    public Object apply(Object obj) {
        // The list is handed over whole. Which element type it must hold is decided by the called
        // method.
        return SkuSetUnit.fetchSkuSetsInBatches((List) obj);
    }
}
