/*
 * Stateless function that pulls the payloads out of a SKU set catalog response.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetCatalogResponse;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkuHandlerLambda197 implements Function {
    private static final SkuHandlerLambda197 instance = new SkuHandlerLambda197();

    private SkuHandlerLambda197() {
    }

    public static Function create() {
        return instance;
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Function
    public Object apply(Object obj) {
        // Only the payloads move on, and the rest of the response is dropped at this step. Input
        // of another type fails the cast.
        return ((SkuSetCatalogResponse) obj).getPayloads();
    }
}
