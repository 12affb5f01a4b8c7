/*
 * Stateless BiConsumer that puts a ProductMappingRow into a HashMap under the row's SKU GUID, as
 * needed to collect rows into a map.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.mcsdk.ProductMappingDatabase.ProductMappingRow;
import com.renvivel.thirdparty.io.reactivex.functions.BiConsumer;

import java.util.HashMap;

final class SkuHandlerLambda124 implements BiConsumer {
    private static final SkuHandlerLambda124 instance = new SkuHandlerLambda124();

    private SkuHandlerLambda124() {
    }

    public static BiConsumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object obj, Object obj2) throws Exception {
        ((HashMap) obj).put(((ProductMappingRow) obj2).getSkuGuid(), (ProductMappingRow) obj2);
    }
}
