/*
 * Stateless Guava-style Function that maps a SkuSetCatalogResponse.SkuItemRef to its skuGuid
 * field, so a collection of references can be turned into their GUIDs.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetCatalogResponse;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class SkuHandlerLambda133 implements Function {

    private static final SkuHandlerLambda133 INSTANCE = new SkuHandlerLambda133();

    private SkuHandlerLambda133() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object skuItemRef) {
        // Reads the public field directly. A null reference throws NullPointerException, and a
        // null skuGuid is returned as null.
        return ((SkuSetCatalogResponse.SkuItemRef) skuItemRef).skuGuid;
    }
}
