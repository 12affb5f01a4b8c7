/*
 * A shared guava-style function that maps a SKU record to its SKU guid.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.thirdparty.com.google.common.base.Function;
import com.renvivel.common.java7.Objects;

final class ContentPreloaderLambda55 implements Function {
    private static final ContentPreloaderLambda55 instance = new ContentPreloaderLambda55();

    private ContentPreloaderLambda55() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // A null record is rejected by requireNonNull before getSkuGuid is reached, so every
        // mapped guid comes from an actual record.
        return Objects.requireNonNull((SkuRecord) obj).getSkuGuid();
    }
}
