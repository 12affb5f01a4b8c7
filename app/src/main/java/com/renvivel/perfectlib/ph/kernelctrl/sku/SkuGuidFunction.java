/*
 * Guava function that maps a SkuRecord to its guid; SkuCheckFunction uses it to build the
 * not-found exception message, and a null record is rejected through requireNonNull.
 */
package com.renvivel.perfectlib.ph.kernelctrl.sku;

import com.renvivel.common.java7.Objects;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class SkuGuidFunction implements Function {

    private static final SkuGuidFunction INSTANCE = new SkuGuidFunction();

    private SkuGuidFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object record) {
        return Objects.requireNonNull((SkuRecord) record).getSkuGuid();
    }
}
