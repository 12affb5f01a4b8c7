/*
 * Predicate that accepts a ProductMappingRow when its SKU GUID equals the key captured at
 * creation.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.mcsdk.ProductMappingDatabase.ProductMappingRow;
import com.renvivel.thirdparty.io.reactivex.functions.Predicate;

final class SkuHandlerLambda126 implements Predicate {
    private final String key;

    private SkuHandlerLambda126(String key) {
        this.key = key;
    }

    public static Predicate create(String key) {
        return new SkuHandlerLambda126(key);
    }

    @Override
    public boolean test(Object obj) throws Exception {
        // The call is made on the captured key, so a row with a null GUID is rejected, while a
        // null key throws.
        return this.key.equals(((ProductMappingRow) obj).getSkuGuid());
    }
}
