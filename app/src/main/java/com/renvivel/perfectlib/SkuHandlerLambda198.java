/*
 * Stateless filter that keeps only SKU sets with a non-empty set id.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetCatalogResponse;
import com.renvivel.thirdparty.io.reactivex.functions.Predicate;
import android.text.TextUtils;

final class SkuHandlerLambda198 implements Predicate {
    private static final SkuHandlerLambda198 instance = new SkuHandlerLambda198();

    private SkuHandlerLambda198() {
    }

    public static Predicate create() {
        return instance;
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Predicate
    public boolean test(Object obj) throws Exception {
        // TextUtils.isEmpty is true for both null and "", so sets whose id is either of those are
        // removed from the stream.
        return !TextUtils.isEmpty(((SkuSetCatalogResponse.SkuSet) obj).skuSetId);
    }
}
