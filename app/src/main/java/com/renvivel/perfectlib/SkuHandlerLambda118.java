/*
 * Function that turns a Throwable for one fixed key into whatever SkuHandler.onSkuSetFailed
 * returns, passing the key, a map, a callback, a counter and a total captured at creation. It
 * pairs per key with the success Consumer, which holds the same kinds of state.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class SkuHandlerLambda118 implements Function {
    private final SkuHandler.DownloadSkuSetsCallback callback;
    /**
     * Held by reference, so the count onSkuSetFailed sees reflects updates made elsewhere on this
     * same AtomicInteger.
     */
    private final AtomicInteger counter;
    private final int total;
    private final String key;
    private final Map map;

    private SkuHandlerLambda118(String key, Map map, SkuHandler.DownloadSkuSetsCallback downloadSkuSetsCallback, AtomicInteger atomicInteger, int total) {
        this.key = key;
        this.map = map;
        this.callback = downloadSkuSetsCallback;
        this.counter = atomicInteger;
        this.total = total;
    }

    public static Function create(String key, Map map, SkuHandler.DownloadSkuSetsCallback downloadSkuSetsCallback, AtomicInteger atomicInteger, int total) {
        return new SkuHandlerLambda118(key, map, downloadSkuSetsCallback, atomicInteger, total);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The error is cast to Throwable and goes last; the return value is passed back unchanged.
        return SkuHandler.onSkuSetFailed(this.key, this.map, this.callback, this.counter, this.total, (Throwable) obj);
    }
}
