/*
 * Stateless function that extracts the item GUID from a SKU item reference in a catalog response.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetCatalogResponse;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class SkuHandlerLambda201 implements Function {
    private static final SkuHandlerLambda201 instance = new SkuHandlerLambda201();

    private SkuHandlerLambda201() {
    }

    public static Function create() {
        return instance;
    }

    @Override // com.renvivel.thirdparty.com.google.common.base.Function
    public Object apply(Object obj) {
        // Reads the public field directly, so a reference without a GUID yields null rather than
        // failing. Other input types fail the cast.
        return ((SkuSetCatalogResponse.SkuItemRef) obj).itemGuid;
    }
}
