/*
 * Wraps the static fetch of the sku set id list in a Callable, so the fetch runs only when call is
 * invoked.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;
import com.renvivel.perfectlib.ph.unit.sku.SkuSetUnit;

/**
 * A stateless Callable, so one shared instance serves every caller.
 */
final class SkuHandlerLambda13 implements Callable {

    private static final SkuHandlerLambda13 INSTANCE = new SkuHandlerLambda13();

    private SkuHandlerLambda13() {
    }

    public static Callable getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call() throws Exception {
        // Nothing is cached here, so each call repeats the fetch and lets any exception it throws
        // propagate.
        return SkuSetUnit.getSkuSetIdListFromServer();
    }
}
