/*
 * Completion action that tells the captured sync callback the server sync succeeded.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class SkuHandlerLambda17 implements Action {
    private final SkuHandler.SyncServerCallback syncServerCallback;

    private SkuHandlerLambda17(SkuHandler.SyncServerCallback syncServerCallback) {
        this.syncServerCallback = syncServerCallback;
    }

    public static Action create(SkuHandler.SyncServerCallback syncServerCallback) {
        return new SkuHandlerLambda17(syncServerCallback);
    }

    @Override
    public void run() throws Exception {
        // Runs only when the action is invoked; an exception from onSuccess propagates to the
        // caller of run.
        this.syncServerCallback.onSuccess();
    }
}
