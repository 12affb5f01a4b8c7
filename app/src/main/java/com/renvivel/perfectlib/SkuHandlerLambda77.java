/*
 * Defers a product-info query: call invokes getProductInfosByGuids on the captured SkuHandler with
 * the captured list and flag and returns the result. The query therefore runs only when call runs,
 * on whichever thread invokes it.
 */
package com.renvivel.perfectlib;

import java.util.List;
import java.util.concurrent.Callable;

final class SkuHandlerLambda77 implements Callable {

    private final SkuHandler handler;
    private final boolean flag;
    private final List list;

    private SkuHandlerLambda77(SkuHandler handler, boolean flag, List list) {

        this.handler = handler;
        this.flag = flag;
        this.list = list;
    }

    public static Callable create(SkuHandler handler, boolean flag, List list) {

        return new SkuHandlerLambda77(handler, flag, list);
    }

    @Override
    public Object call() throws Exception {

        return this.handler.getProductInfosByGuids(this.list, this.flag);
    }
}
