/*
 * ProgressCallback adapter that passes each double progress value straight to a
 * SyncServerCallback's progress method.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

final class SkuHandlerLambda12 implements ProgressCallback {
    private final SkuHandler.SyncServerCallback callback;

    private SkuHandlerLambda12(SkuHandler.SyncServerCallback syncServerCallback) {
        this.callback = syncServerCallback;
    }

    public static ProgressCallback create(SkuHandler.SyncServerCallback syncServerCallback) {
        return new SkuHandlerLambda12(syncServerCallback);
    }

    @Override
    public void onProgress(double progress) {
        // No scaling, clamping or rounding happens here, so the callback receives exactly the
        // value reported, such as 0.5.
        this.callback.progress(progress);
    }
}
