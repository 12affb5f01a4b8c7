/*
 * Stateless BiConsumer that puts a ProductMappingRow into a HashMap under the row's SKU item GUID,
 * unlike the collector that keys rows by SKU GUID.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.mcsdk.ProductMappingDatabase.ProductMappingRow;
import com.renvivel.thirdparty.io.reactivex.functions.BiConsumer;

import java.util.HashMap;

final class SkuHandlerLambda125 implements BiConsumer {
    private static final SkuHandlerLambda125 instance = new SkuHandlerLambda125();

    private SkuHandlerLambda125() {
    }

    public static BiConsumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object obj, Object obj2) throws Exception {
        ((HashMap) obj).put(((ProductMappingRow) obj2).getSkuItemGuid(), (ProductMappingRow) obj2);
    }
}
