/*
 * Stateless BiConsumer that files a SkuRecord into a map, keyed by the record's SKU GUID. The
 * first argument is the map and the second is the record.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.thirdparty.io.reactivex.functions.BiConsumer;

import java.util.Map;

final class SkuHandlerLambda130 implements BiConsumer {

    private static final SkuHandlerLambda130 INSTANCE = new SkuHandlerLambda130();

    private SkuHandlerLambda130() {
    }

    public static BiConsumer getInstance() {
        return INSTANCE;
    }

    /**
     * Map.put replaces any record already stored under the same GUID, so when GUIDs repeat, the
     * last record accepted wins.
     */
    @Override
    public void accept(Object skuRecordMap, Object skuRecord) throws Exception {
        ((Map) skuRecordMap).put(((SkuRecord) skuRecord).getSkuGuid(), (SkuRecord) skuRecord);
    }
}
