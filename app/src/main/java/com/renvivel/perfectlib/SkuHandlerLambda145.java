/*
 * Reactive Function that wraps a DownloadComponent in a Single that emits it at once, for steps
 * that must return a Single, such as flatMap. The factory stores eleven captured values in final
 * fields: the handler, the cancelable task, the protocol data, three maps, a progress counter, a
 * callback and a total, a queue and a force flag.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicInteger;
import com.renvivel.thirdparty.io.reactivex.Single;

final class SkuHandlerLambda145 implements Function {

    private final SkuHandler handler;
    private final DownloadTaskCancelable cancelable;
    private final SkuDataForProtocol protocol;
    private final Map palettes;
    private final AtomicInteger counter;
    /**
     * The queue is shared by reference with the creator, so this function and its creator see the
     * same elements.
     */
    private final Queue queue;
    private final Map skuRecords;
    private final boolean force;
    private final ProgressCallback callback;
    private final int total;
    private final Map map;

    private SkuHandlerLambda145(final SkuHandler handler,
            final DownloadTaskCancelable cancelable,
            final SkuDataForProtocol protocol,
            final Map palettes,
            final AtomicInteger counter,
            final Queue queue,
            final Map skuRecords,
            final boolean force,
            final ProgressCallback callback,
            final int total,
            final Map map) {
        this.handler = handler;
        this.cancelable = cancelable;
        this.protocol = protocol;
        this.palettes = palettes;
        this.counter = counter;
        this.queue = queue;
        this.skuRecords = skuRecords;
        this.force = force;
        this.callback = callback;
        this.total = total;
        this.map = map;
    }

    /**
     * create forwards its arguments to the constructor in the same order. Three parameters are of
     * type Map, so swapping two of them at a call site still compiles and silently mixes the maps
     * up.
     */
    public static Function create(SkuHandler handler, DownloadTaskCancelable cancelable, SkuDataForProtocol protocol,
            Map palettes, AtomicInteger counter, Queue queue, Map skuRecords, boolean force, ProgressCallback callback,
            int total, Map map) {
        return new SkuHandlerLambda145(handler, cancelable, protocol, palettes, counter, queue, skuRecords, force,
                callback, total, map);
    }

    @Override
    public Object apply(Object downloadComponent) throws Exception {
        // Single.just emits the given component once and then succeeds, without subscribing to
        // anything else. A null component makes Single.just throw NullPointerException, and a
        // wrong type fails the cast first.
        return Single.just((SkuDataForProtocol.DownloadComponent) downloadComponent);
    }
}
