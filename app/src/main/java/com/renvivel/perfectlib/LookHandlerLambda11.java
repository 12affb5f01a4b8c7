/*
 * Wraps a SyncServerCallback in an error Consumer that forwards each received Throwable, together
 * with that callback, to LookHandler.onSyncFailed.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class LookHandlerLambda11 implements Consumer {
    private final LookHandler.SyncServerCallback syncServerCallback;

    private LookHandlerLambda11(LookHandler.SyncServerCallback syncServerCallback) {
        this.syncServerCallback = syncServerCallback;
    }

    public static Consumer create(LookHandler.SyncServerCallback syncServerCallback) {
        return new LookHandlerLambda11(syncServerCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The cast assumes only Throwables arrive here; any other object type raises
        // ClassCastException.
        LookHandler.onSyncFailed(this.syncServerCallback, (Throwable) obj);
    }
}
