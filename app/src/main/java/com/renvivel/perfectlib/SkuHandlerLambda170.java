/*
 * Supplies a map captured at creation on demand, letting a reactive chain start from that map
 * lazily.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.Map;
import java.util.concurrent.Callable;

final class SkuHandlerLambda170 implements Callable {
    private final SkuHandler skuHandler;
    private final DownloadTaskCancelable downloadTaskCancelable;
    private final Map map;

    private SkuHandlerLambda170(SkuHandler skuHandler, DownloadTaskCancelable downloadTaskCancelable, Map map) {
        this.skuHandler = skuHandler;
        this.downloadTaskCancelable = downloadTaskCancelable;
        this.map = map;
    }

    public static Callable create(SkuHandler skuHandler, DownloadTaskCancelable downloadTaskCancelable, Map map) {
        return new SkuHandlerLambda170(skuHandler, downloadTaskCancelable, map);
    }

    @Override
    public Object call() throws Exception {
        // The same map instance is returned, not a copy, so entries added before or after the call
        // are seen by whoever holds the result.
        return this.map;
    }
}
