/*
 * Adapts a SkuHandler.SyncServerCallback to ProgressCallback, so progress code can report straight
 * to a sync caller.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

final class SkuHandlerLambda27 implements ProgressCallback {
    private final SkuHandler.SyncServerCallback callback;

    private SkuHandlerLambda27(SkuHandler.SyncServerCallback syncServerCallback) {
        this.callback = syncServerCallback;
    }

    public static ProgressCallback create(SkuHandler.SyncServerCallback syncServerCallback) {
        return new SkuHandlerLambda27(syncServerCallback);
    }

    @Override
    public void onProgress(double d) {
        // Each fraction is passed through unchanged, with no scaling or clamping.
        this.callback.progress(d);
    }
}
