package com.renvivel.perfectlib.ph.unit.sku;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

/**
 * Fetches the SKU set details of one batch of SKU set IDs.
 */
final class SkuSetCatalogFetchFunction implements Function {
    private static final SkuSetCatalogFetchFunction INSTANCE = new SkuSetCatalogFetchFunction();

    public static Function getInstance() {
        return INSTANCE;
    }

    private SkuSetCatalogFetchFunction() {
    }

    @Override
    public Object apply(Object skuSetIds) throws Exception {
        return SkuSetUnit.fetchSkuSetCatalog((List<String>) skuSetIds);
    }
}
