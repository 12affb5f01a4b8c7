/*
 * Shared BiConsumer that indexes ProductInfo objects by putting each one into the Map passed as
 * the first argument, keyed by its guid field.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.BiConsumer;

import java.util.Map;

final class SkuHandlerLambda72 implements BiConsumer {

    private static final SkuHandlerLambda72 INSTANCE = new SkuHandlerLambda72();

    private SkuHandlerLambda72() {

    }

    public static BiConsumer get() {

        return INSTANCE;
    }

    /**
     * A duplicate guid overwrites the earlier entry, leaving the last ProductInfo seen for each
     * guid.
     */
    @Override
    public void accept(Object t1, Object t2) throws Exception {

        ((Map) t1).put(((ProductInfo) t2).guid, (ProductInfo) t2);
    }
}
