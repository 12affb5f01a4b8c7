/*
 * Stateless reactive Function that extracts the payloads from a SkuSetCatalogResponse by calling
 * getPayloads on it.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetCatalogResponse;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkuHandlerLambda134 implements Function {

    private static final SkuHandlerLambda134 INSTANCE = new SkuHandlerLambda134();

    private SkuHandlerLambda134() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object skuSetCatalogResponse) {
        // Whatever getPayloads returns, including null, is handed on as is. An input of the wrong
        // type throws ClassCastException.
        return ((SkuSetCatalogResponse) skuSetCatalogResponse).getPayloads();
    }
}
