/*
 * Action that tells a SkuHandler.SyncServerCallback the sync succeeded by calling onSuccess each
 * time it runs.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class SkuHandlerLambda28 implements Action {
    private final SkuHandler.SyncServerCallback callback;

    private SkuHandlerLambda28(SkuHandler.SyncServerCallback syncServerCallback) {
        this.callback = syncServerCallback;
    }

    public static Action create(SkuHandler.SyncServerCallback syncServerCallback) {
        return new SkuHandlerLambda28(syncServerCallback);
    }

    @Override
    public void run() throws Exception {
        // Takes no arguments and reports nothing but success.
        this.callback.onSuccess();
    }
}
