/*
 * Shared, stateless filter that keeps only SKU records carrying a non-empty GUID.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.thirdparty.com.google.common.base.Predicate;
import android.text.TextUtils;

final class SkuHandlerLambda182 implements Predicate {
    private static final SkuHandlerLambda182 instance = new SkuHandlerLambda182();

    private SkuHandlerLambda182() {
    }

    public static Predicate create() {
        return instance;
    }

    @Override // com.renvivel.thirdparty.com.google.common.base.Predicate
    public boolean apply(Object obj) {
        // TextUtils.isEmpty is true for null as well as "", so records with a missing GUID are
        // dropped too.
        return !TextUtils.isEmpty(((SkuRecord) obj).getSkuGuid());
    }
}
