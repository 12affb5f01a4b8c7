/*
 * Reports progress once per emitted item. Each call atomically bumps a counter and reports the
 * share of an expected total reached so far, scaled by a factor.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicInteger;

final class SkuHandlerLambda175 implements Consumer {
    /**
     * Incremented atomically on every accept, so calls arriving from several threads each count
     * exactly once.
     */
    private final AtomicInteger firstCounter;
    private final int firstCount;
    private final int secondCount;
    private final AtomicInteger secondCounter;
    private final ProgressCallback progressCallback;
    private final double factor;
    private final AtomicInteger thirdCounter;

    private SkuHandlerLambda175(AtomicInteger firstCounter, int firstCount, int secondCount, AtomicInteger secondCounter, ProgressCallback progressCallback, double factor, AtomicInteger thirdCounter) {
        this.firstCounter = firstCounter;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.secondCounter = secondCounter;
        this.progressCallback = progressCallback;
        this.factor = factor;
        this.thirdCounter = thirdCounter;
    }

    public static Consumer create(AtomicInteger firstCounter, int firstCount, int secondCount, AtomicInteger secondCounter, ProgressCallback progressCallback, double factor, AtomicInteger thirdCounter) {
        return new SkuHandlerLambda175(firstCounter, firstCount, secondCount, secondCounter, progressCallback, factor, thirdCounter);
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        // Multiplying before dividing keeps the math in double. For example, factor 0.5 on the
        // third item of 6 gives 0.5*3/6 = 0.25. Math.max turns an expected count of 0 into 1, so
        // no division by zero occurs.
        this.progressCallback.onProgress(this.factor * this.firstCounter.incrementAndGet() / Math.max(1, this.firstCount));
    }
}
