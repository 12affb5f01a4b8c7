/*
 * Reactive Consumer that adds each received string to the captured queue. The factory stores
 * eleven values in final fields: the handler, the cancelable task, the protocol data, a download
 * component, two maps, a progress counter, a callback and a total, the queue and a force flag.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicInteger;

final class SkuHandlerLambda150 implements Consumer {

    private final SkuHandler handler;
    private final DownloadTaskCancelable cancelable;
    private final SkuDataForProtocol protocol;
    private final SkuDataForProtocol.DownloadComponent component;
    private final Map palettes;
    private final AtomicInteger counter;
    /**
     * The queue is shared by reference with the creator, so strings added here are visible to
     * every holder of the same queue.
     */
    private final Queue queue;
    private final Map skuRecords;
    private final boolean force;
    private final ProgressCallback callback;
    private final int total;

    private SkuHandlerLambda150(final SkuHandler handler,
            final DownloadTaskCancelable cancelable,
            final SkuDataForProtocol protocol,
            final SkuDataForProtocol.DownloadComponent component,
            final Map palettes,
            final AtomicInteger counter,
            final Queue queue,
            final Map skuRecords,
            final boolean force,
            final ProgressCallback callback,
            final int total) {
        this.handler = handler;
        this.cancelable = cancelable;
        this.protocol = protocol;
        this.component = component;
        this.palettes = palettes;
        this.counter = counter;
        this.queue = queue;
        this.skuRecords = skuRecords;
        this.force = force;
        this.callback = callback;
        this.total = total;
    }

    /**
     * create forwards its arguments to the constructor in the same order. Two parameters are Map
     * and the progress values travel together, so callers must keep this exact order, because a
     * swap of same-typed arguments would still compile.
     */
    public static Consumer create(SkuHandler handler, DownloadTaskCancelable cancelable, SkuDataForProtocol protocol,
            SkuDataForProtocol.DownloadComponent component, Map palettes, AtomicInteger counter, Queue queue,
            Map skuRecords, boolean force, ProgressCallback callback, int total) {
        return new SkuHandlerLambda150(handler, cancelable, protocol, component, palettes, counter, queue, skuRecords,
                force, callback, total);
    }

    @Override
    public void accept(Object result) throws Exception {
        // The cast requires a String, so any other type throws ClassCastException. Whether a null
        // or an item beyond a capacity limit is accepted depends on the Queue implementation that
        // was passed in.
        queue.add((String) result);
    }
}
