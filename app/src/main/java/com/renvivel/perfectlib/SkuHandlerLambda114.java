/*
 * Function that maps each String key to the result of downloadSkuSet on a specific SkuHandler
 * instance, passing along state captured at creation: a concurrent map, a download cancelable, a
 * flag, two maps, a callback, a counter and a total. The same captured objects go to every key, so
 * one cancelable and one counter serve the whole batch of keys this Function handles.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class SkuHandlerLambda114 implements Function {
    private final SkuHandler.DownloadSkuSetsCallback callback;
    private final AtomicInteger counter;
    private final int total;
    /**
     * Unlike the static-delegating adapters, this one needs a live SkuHandler instance because
     * downloadSkuSet is called on it.
     */
    private final SkuHandler handler;
    private final ConcurrentHashMap concurrentMap;
    private final DownloadTaskCancelable cancelable;
    private final boolean flag;
    /**
     * firstMap and secondMap share a type, so swapping them in create would still compile but hand
     * each map to the wrong parameter.
     */
    private final Map firstMap;
    private final Map secondMap;

    private SkuHandlerLambda114(SkuHandler skuHandler, ConcurrentHashMap concurrentHashMap, DownloadTaskCancelable downloadTaskCancelable, boolean flag, Map firstMap, Map secondMap, SkuHandler.DownloadSkuSetsCallback downloadSkuSetsCallback, AtomicInteger atomicInteger, int total) {
        this.handler = skuHandler;
        this.concurrentMap = concurrentHashMap;
        this.cancelable = downloadTaskCancelable;
        this.flag = flag;
        this.firstMap = firstMap;
        this.secondMap = secondMap;
        this.callback = downloadSkuSetsCallback;
        this.counter = atomicInteger;
        this.total = total;
    }

    public static Function create(SkuHandler skuHandler, ConcurrentHashMap concurrentHashMap, DownloadTaskCancelable downloadTaskCancelable, boolean flag, Map firstMap, Map secondMap, SkuHandler.DownloadSkuSetsCallback downloadSkuSetsCallback, AtomicInteger atomicInteger, int total) {
        return new SkuHandlerLambda114(skuHandler, concurrentHashMap, downloadTaskCancelable, flag, firstMap, secondMap, downloadSkuSetsCallback, atomicInteger, total);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Arguments go out in create's order with the key last; for example key "A" becomes the
        // ninth argument after total.
        return this.handler.downloadSkuSet(this.concurrentMap, this.cancelable, this.flag, this.firstMap, this.secondMap, this.callback, this.counter, this.total, (String) obj);
    }
}
