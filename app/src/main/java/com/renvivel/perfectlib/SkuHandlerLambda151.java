/*
 * Reports step-wise progress from inside a reactive pipeline. Each apply bumps a counter shared
 * with its creator and sends counter/count to the progress callback. It then emits an empty string
 * as the stage's result. Because the counter is an AtomicInteger, parallel applications each
 * report a distinct step.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class SkuHandlerLambda151 implements Function {
    private final DownloadTaskCancelable downloadTaskCancelable;
    private final SkuDataForProtocol.DownloadComponent downloadComponent;
    private final SkuDataForProtocol skuDataForProtocol;
    private final Map map;
    private final AtomicInteger atomicInteger;
    private final Map map2;
    private final ProgressCallback progressCallback;
    private final int count;

    private SkuHandlerLambda151(DownloadTaskCancelable downloadTaskCancelable, SkuDataForProtocol.DownloadComponent downloadComponent, SkuDataForProtocol skuDataForProtocol, Map map, AtomicInteger atomicInteger, Map map2, ProgressCallback progressCallback, int count) {
        this.downloadTaskCancelable = downloadTaskCancelable;
        this.downloadComponent = downloadComponent;
        this.skuDataForProtocol = skuDataForProtocol;
        this.map = map;
        this.atomicInteger = atomicInteger;
        this.map2 = map2;
        this.progressCallback = progressCallback;
        this.count = count;
    }

    public static Function create(DownloadTaskCancelable downloadTaskCancelable, SkuDataForProtocol.DownloadComponent downloadComponent, SkuDataForProtocol skuDataForProtocol, Map map, AtomicInteger atomicInteger, Map map2, ProgressCallback progressCallback, int count) {
        return new SkuHandlerLambda151(downloadTaskCancelable, downloadComponent, skuDataForProtocol, map, atomicInteger, map2, progressCallback, count);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // incrementAndGet yields the new value, so with count 4 the calls report 0.25, 0.5, 0.75
        // and 1.0. The double cast keeps the division fractional, and a count of 0 would report
        // Infinity.
        this.progressCallback.onProgress((double) this.atomicInteger.incrementAndGet() / this.count);
        // The input is dropped and the empty string is emitted, so later stages receive a
        // placeholder instead of the incoming item.
        return "";
    }
}
