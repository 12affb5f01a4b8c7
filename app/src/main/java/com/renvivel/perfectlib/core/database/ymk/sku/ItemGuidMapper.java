/*
 * Maps each SkuItem to its item guid through one shared stateless instance, which
 * SkuItemDao.getItemGuids passes to an Observable map step to collect guids.
 */
package com.renvivel.perfectlib.core.database.ymk.sku;

import androidx.annotation.NonNull;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

/*package*/ final class ItemGuidMapper implements Function<SkuItem, String> {

    private static final ItemGuidMapper INSTANCE = new ItemGuidMapper();

    private ItemGuidMapper() {
    }

    @NonNull
    public static Function<SkuItem, String> getInstance() {
        return INSTANCE;
    }

    @Override public String apply(SkuItem itemDetail) {
        return itemDetail.getItemGuid();
    }
}
