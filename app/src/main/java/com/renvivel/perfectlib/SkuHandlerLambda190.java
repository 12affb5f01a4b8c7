/*
 * Stateless function that extracts the SKU GUID from an entry of a SKU tree response.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.SkuTreeResponse;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class SkuHandlerLambda190 implements Function {
    private static final SkuHandlerLambda190 instance = new SkuHandlerLambda190();

    private SkuHandlerLambda190() {
    }

    public static Function create() {
        return instance;
    }

    @Override // com.renvivel.thirdparty.com.google.common.base.Function
    public Object apply(Object obj) {
        // A null GUID is passed through unchanged. Any input that is not a SkuEntry fails the cast
        // with ClassCastException.
        return ((SkuTreeResponse.SkuEntry) obj).getSkuGuid();
    }
}
