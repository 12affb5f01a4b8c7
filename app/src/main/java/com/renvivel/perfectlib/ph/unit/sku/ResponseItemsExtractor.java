/*
 * Maps a catalog response to its payload list; queryAndSyncToDB applies it in flatMapIterable, so
 * the payloads of every batch response are flattened into one stream before toList collects them.
 */
package com.renvivel.perfectlib.ph.unit.sku;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetCatalogResponse;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ResponseItemsExtractor implements Function {
    private static final ResponseItemsExtractor INSTANCE = new ResponseItemsExtractor();

    public static Function getInstance() {
        return INSTANCE;
    }

    private ResponseItemsExtractor() {

    }

    @Override
    public Object apply(Object o) {
        // The cast throws ClassCastException for anything other than a SkuSetCatalogResponse.
        SkuSetCatalogResponse response = (SkuSetCatalogResponse) o;
        return response.getPayloads();
    }
}
