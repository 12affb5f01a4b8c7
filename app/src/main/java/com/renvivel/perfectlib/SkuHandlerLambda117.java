/*
 * Consumer that receives a List for one fixed key and passes it, with a flag, two maps, a
 * callback, a counter and a total, to SkuHandler.onSkuSetDownloaded. Because the key is captured
 * at creation, each key needs its own instance, while the maps, callback and counter objects can
 * be shared among instances.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class SkuHandlerLambda117 implements Consumer {
    private final SkuHandler.DownloadSkuSetsCallback callback;
    private final AtomicInteger counter;
    private final int total;
    private final boolean flag;
    /**
     * Set once per instance, so one Consumer always reports for the same key, whatever list it
     * receives.
     */
    private final String key;
    /**
     * Both maps have the same type, so the order of firstMap and secondMap in create must match
     * the order onSkuSetDownloaded expects.
     */
    private final Map firstMap;
    private final Map secondMap;

    private SkuHandlerLambda117(String key, boolean flag, Map firstMap, Map secondMap, SkuHandler.DownloadSkuSetsCallback downloadSkuSetsCallback, AtomicInteger atomicInteger, int total) {
        this.key = key;
        this.flag = flag;
        this.firstMap = firstMap;
        this.secondMap = secondMap;
        this.callback = downloadSkuSetsCallback;
        this.counter = atomicInteger;
        this.total = total;
    }

    public static Consumer create(String key, boolean flag, Map firstMap, Map secondMap, SkuHandler.DownloadSkuSetsCallback downloadSkuSetsCallback, AtomicInteger atomicInteger, int total) {
        return new SkuHandlerLambda117(key, flag, firstMap, secondMap, downloadSkuSetsCallback, atomicInteger, total);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Captured values come first and the received List goes last; a value that is not a List
        // fails the cast.
        SkuHandler.onSkuSetDownloaded(this.key, this.flag, this.firstMap, this.secondMap, this.callback, this.counter, this.total, (List) obj);
    }
}
