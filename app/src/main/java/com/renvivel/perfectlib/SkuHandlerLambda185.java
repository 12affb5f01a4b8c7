/*
 * Consumer that reports completed progress to the callback whenever it receives an item.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.thirdparty.com.google.common.collect.Multimap;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicInteger;

final class SkuHandlerLambda185 implements Consumer {
    private final AtomicInteger counter;
    private final ProgressCallback progressCallback;

    private SkuHandlerLambda185(AtomicInteger counter, ProgressCallback progressCallback) {
        this.counter = counter;
        this.progressCallback = progressCallback;
    }

    public static Consumer create(AtomicInteger counter, ProgressCallback progressCallback) {
        return new SkuHandlerLambda185(counter, progressCallback);
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        // The reported value is fixed at 1.0 and independent of the item, so each call reports the
        // same completed state. Two calls report completion twice.
        this.progressCallback.onProgress(1.0);
    }
}
