/*
 * Turns the server's SKU set list response into a plain list of SKU set ID strings.
 * getSkuSetIdListFromServer maps its Single through this, and SkuSetSyncFunction then receives the
 * list.
 */
package com.renvivel.perfectlib.ph.unit.sku;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetListResponse;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

final class SkuSetIdExtractor implements Function {
    private static final SkuSetIdExtractor INSTANCE = new SkuSetIdExtractor();

    public static Function getInstance() {
        return INSTANCE;
    }

    private SkuSetIdExtractor() {

    }

    @Override
    public Object apply(Object response) throws Exception {
        // Order follows getResult(); an empty result gives an empty list, and duplicate IDs are
        // kept.
        List<String> ids = new ArrayList<>();
        for (SkuSetListResponse.SkuSetItem skuSetItem : ((SkuSetListResponse) response).getResult()) {
            ids.add(skuSetItem.skuSetId);
        }
        return ids;
    }
}
