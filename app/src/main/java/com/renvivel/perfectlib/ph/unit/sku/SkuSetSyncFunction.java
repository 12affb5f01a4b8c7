/*
 * Bridges the fetched ID list into a full sync: syncSkuSetsToDb flatMaps the ID list through it
 * into queryAndSyncToDB.
 */
package com.renvivel.perfectlib.ph.unit.sku;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class SkuSetSyncFunction implements Function {
    private static final SkuSetSyncFunction INSTANCE = new SkuSetSyncFunction();

    public static Function getInstance() {
        return INSTANCE;
    }

    private SkuSetSyncFunction() {
    }

    @Override
    public Object apply(Object o) throws Exception {
        List<String> skuSetIds = (List<String>) o;
        // This path passes true as removeOtherSkuSets on every call.
        final boolean removeOtherSkuSets = true;
        return SkuSetUnit.queryAndSyncToDB(skuSetIds, removeOtherSkuSets);
    }
}
