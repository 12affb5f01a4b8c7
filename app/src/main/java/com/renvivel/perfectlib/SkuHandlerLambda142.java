/*
 * Reactive Function that passes a Guava Optional through unchanged, cast to Optional. Its factory
 * takes eleven values and stores each in a final field: the handler, the cancelable task, three
 * maps, a progress counter, a callback and a total, a queue, a force flag and a payload list.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicInteger;

final class SkuHandlerLambda142 implements Function {

    private final SkuHandler handler;
    private final DownloadTaskCancelable cancelable;
    private final Map skuRecords;
    private final AtomicInteger counter;
    private final Queue queue;
    private final Map palettes;
    private final boolean force;
    private final ProgressCallback callback;
    private final int total;
    private final Map map;
    private final List payloads;

    private SkuHandlerLambda142(final SkuHandler handler,
            final DownloadTaskCancelable cancelable,
            final Map skuRecords,
            final AtomicInteger counter,
            final Queue queue,
            final Map palettes,
            final boolean force,
            final ProgressCallback callback,
            final int total,
            final Map map,
            final List payloads) {
        this.handler = handler;
        this.cancelable = cancelable;
        this.skuRecords = skuRecords;
        this.counter = counter;
        this.queue = queue;
        this.palettes = palettes;
        this.force = force;
        this.callback = callback;
        this.total = total;
        this.map = map;
        this.payloads = payloads;
    }

    /**
     * The parameter order of create matches the constructor exactly, and both must change
     * together. Three parameters share the type Map, so a reordering that misses one side still
     * compiles and mixes the maps up.
     */
    public static Function create(SkuHandler handler, DownloadTaskCancelable cancelable, Map skuRecords,
            AtomicInteger counter, Queue queue, Map palettes, boolean force, ProgressCallback callback, int total,
            Map map, List payloads) {
        return new SkuHandlerLambda142(handler, cancelable, skuRecords, counter, queue, palettes, force, callback,
                total, map, payloads);
    }

    @Override
    public Object apply(Object optional) throws Exception {
        // A non-Optional input throws ClassCastException. Otherwise the same Optional object is
        // returned, so whether it is present or absent is preserved.
        return (Optional) optional;
    }
}
