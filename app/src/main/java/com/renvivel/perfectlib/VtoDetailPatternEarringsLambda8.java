/*
 * Function that wraps each WearingStyleRecord in a new VtoWearingStyle for a mapping step; the
 * stateless instance is a shared singleton.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class VtoDetailPatternEarringsLambda8 implements Function {
    private static final VtoDetailPatternEarringsLambda8 INSTANCE = new VtoDetailPatternEarringsLambda8();

    private VtoDetailPatternEarringsLambda8() {
    }

    public static Function create() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // Input of any other type fails the cast with ClassCastException.
        return new VtoWearingStyle((SkuRecord.ProductRecord.ItemRecord.WearingStyleRecord) obj);
    }
}
