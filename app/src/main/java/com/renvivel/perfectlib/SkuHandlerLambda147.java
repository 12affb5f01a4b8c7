/*
 * Reactive Function that, whatever argument it gets, reports one more step of progress and then
 * returns the captured payload list.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class SkuHandlerLambda147 implements Function {

    private final List payloads;
    private final AtomicInteger counter;
    private final Map palettes;
    private final ProgressCallback callback;
    private final int total;

    private SkuHandlerLambda147(final List payloads,
            final AtomicInteger counter,
            final Map palettes,
            final ProgressCallback callback,
            final int total) {
        this.payloads = payloads;
        this.counter = counter;
        this.palettes = palettes;
        this.callback = callback;
        this.total = total;
    }

    public static Function create(List payloads, AtomicInteger counter, Map palettes, ProgressCallback callback,
            int total) {
        return new SkuHandlerLambda147(payloads, counter, palettes, callback, total);
    }

    @Override
    public Object apply(Object throwable) throws Exception {
        // Progress is reported before the list is returned, so the step still counts even though
        // its result is replaced by the captured list. With a total of 5 and the counter at 2,
        // this reports 3/5 = 0.6, and a total of 0 gives Infinity.
        callback.onProgress((double) counter.incrementAndGet() / total);
        // Returns the same list reference on every call, not a copy.
        return payloads;
    }
}
