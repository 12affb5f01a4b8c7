/*
 * Reports the sum of two numbers fixed at creation to the progress callback each time it runs.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

final class SkuHandlerLambda169 implements Runnable {
    private final ProgressCallback progressCallback;
    private final double value;
    private final double value2;

    private SkuHandlerLambda169(ProgressCallback progressCallback, double value, double value2) {
        this.progressCallback = progressCallback;
        this.value = value;
        this.value2 = value2;
    }

    public static Runnable create(ProgressCallback progressCallback, double value, double value2) {
        return new SkuHandlerLambda169(progressCallback, value, value2);
    }

    @Override
    public void run() {
        // The sum is not clamped: 0.6 plus 0.4 gives 1.0, but 0.7 plus 0.5 would report 1.2.
        this.progressCallback.onProgress(this.value + this.value2);
    }
}
