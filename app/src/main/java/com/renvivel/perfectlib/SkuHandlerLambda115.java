/*
 * Stateless Function that maps a SkuItemRef to its itemGuid field.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetCatalogResponse.SkuItemRef;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkuHandlerLambda115 implements Function {
    private static final SkuHandlerLambda115 instance = new SkuHandlerLambda115();

    private SkuHandlerLambda115() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The field is returned as is, so a null itemGuid comes out as null; a non-SkuItemRef
        // input fails the cast.
        return ((SkuItemRef) obj).itemGuid;
    }
}
