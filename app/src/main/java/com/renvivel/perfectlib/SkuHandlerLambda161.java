/*
 * Reports progress 1.0 to the captured callback when run, marking the whole job complete.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

final class SkuHandlerLambda161 implements Runnable {
    private final ProgressCallback progressCallback;

    private SkuHandlerLambda161(ProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    public static Runnable create(ProgressCallback progressCallback) {
        return new SkuHandlerLambda161(progressCallback);
    }

    @Override
    public void run() {
        // A fixed 1.0 ignores any step counters, so it also covers the case where no steps were
        // counted.
        this.progressCallback.onProgress(1.0);
    }
}
