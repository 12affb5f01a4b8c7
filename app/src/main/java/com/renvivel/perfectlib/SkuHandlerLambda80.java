/*
 * Shared Function that maps each SkuEntity to the result of its getSkuGuid, turning a stream of
 * entities into a stream of their SKU guids.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkuHandlerLambda80 implements Function {

    private static final SkuHandlerLambda80 INSTANCE = new SkuHandlerLambda80();

    private SkuHandlerLambda80() {

    }

    public static Function get() {

        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {

        return ((SkuEntity) input).getSkuGuid();
    }
}
