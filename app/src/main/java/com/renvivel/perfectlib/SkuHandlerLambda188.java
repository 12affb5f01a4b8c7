/*
 * Runnable that reports zero progress to the captured callback each time it runs.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

final class SkuHandlerLambda188 implements Runnable {
    private final ProgressCallback progressCallback;

    private SkuHandlerLambda188(ProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    public static Runnable create(ProgressCallback progressCallback) {
        return new SkuHandlerLambda188(progressCallback);
    }

    @Override // java.lang.Runnable
    public void run() {
        // Passes a fixed 0.0, so the callback shows the starting point no matter how far earlier
        // reports went.
        this.progressCallback.onProgress(0.0);
    }
}
