/*
 * Reactive Function that returns its input unchanged, cast to Map. Instances come only from
 * create, which gathers the handler, cancelable task, payload list, two maps, a progress counter,
 * a callback and a total into final fields.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class SkuHandlerLambda141 implements Function {

    private final SkuHandler handler;
    private final DownloadTaskCancelable cancelable;
    private final List payloads;
    private final Map skuRecords;
    private final Map palettes;
    /**
     * This counter is shared by reference with the creator, so other holders of the same
     * AtomicInteger can read and advance it while this function exists.
     */
    private final AtomicInteger counter;
    private final ProgressCallback callback;
    private final int total;

    private SkuHandlerLambda141(final SkuHandler handler,
            final DownloadTaskCancelable cancelable,
            final List payloads,
            final Map skuRecords,
            final Map palettes,
            final AtomicInteger counter,
            final ProgressCallback callback,
            final int total) {
        this.handler = handler;
        this.cancelable = cancelable;
        this.payloads = payloads;
        this.skuRecords = skuRecords;
        this.palettes = palettes;
        this.counter = counter;
        this.callback = callback;
        this.total = total;
    }

    /**
     * create forwards its arguments to the constructor in the same order. Because two parameters
     * are Map, swapping them at a call site still compiles and silently mixes the maps up.
     */
    public static Function create(SkuHandler handler, DownloadTaskCancelable cancelable, List payloads,
            Map skuRecords, Map palettes, AtomicInteger counter, ProgressCallback callback, int total) {
        return new SkuHandlerLambda141(handler, cancelable, payloads, skuRecords, palettes, counter, callback, total);
    }

    @Override
    public Object apply(Object map) throws Exception {
        // A non-Map input throws ClassCastException. Null passes through, and the same map object
        // is returned, not a copy.
        return (Map) map;
    }
}
