/*
 * Indexes SkuSet entries by id: this shared BiConsumer puts each SkuSet into the Map given as its
 * first argument, keyed by the SkuSet's skuSetId field.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetCatalogResponse;
import com.renvivel.thirdparty.io.reactivex.functions.BiConsumer;

import java.util.Map;

final class SkuHandlerLambda66 implements BiConsumer {

    private static final SkuHandlerLambda66 INSTANCE = new SkuHandlerLambda66();

    private SkuHandlerLambda66() {

    }

    public static BiConsumer get() {

        return INSTANCE;
    }

    /**
     * A later SkuSet with the same skuSetId replaces the earlier entry, so the map keeps the last
     * one seen for each id.
     */
    @Override
    public void accept(Object t1, Object t2) throws Exception {

        ((Map) t1).put(((SkuSetCatalogResponse.SkuSet) t2).skuSetId, (SkuSetCatalogResponse.SkuSet) t2);
    }
}
