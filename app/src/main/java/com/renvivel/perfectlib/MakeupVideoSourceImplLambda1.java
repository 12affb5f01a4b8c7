/*
 * A Callable that holds a product, pattern and SKU guid and, when called, returns
 * MakeupVideoSourceImpl.resolvePatternGuid for them; that method may replace the pattern with
 * productGuid + "_-1".
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class MakeupVideoSourceImplLambda1 implements Callable {
    private final String productGuid;
    private final String patternGuid;
    private final String skuGuid;

    MakeupVideoSourceImplLambda1(String productGuid, String patternGuid, String skuGuid) {
        this.productGuid = productGuid;
        this.patternGuid = patternGuid;
        this.skuGuid = skuGuid;
    }

    @Override
    public Object call() throws Exception {
        return MakeupVideoSourceImpl.resolvePatternGuid(this.productGuid, this.patternGuid, this.skuGuid);
    }
}
