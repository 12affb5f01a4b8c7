/*
 * One shared stateless instance maps a SkuRecord to its SKU GUID, for turning collections of
 * records into GUIDs.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class SkuHandlerLambda158 implements Function {
    private static final SkuHandlerLambda158 instance = new SkuHandlerLambda158();

    private SkuHandlerLambda158() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // Input that is not a SkuRecord throws ClassCastException, and null input throws
        // NullPointerException.
        return ((SkuRecord) obj).getSkuGuid();
    }
}
