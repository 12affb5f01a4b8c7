/*
 * Success Consumer for the sync path: create binds one SyncServerCallback, and accept calls its
 * onSuccess without reading the emitted value.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class LookHandlerLambda10 implements Consumer {
    /**
     * Each create call builds a new instance, because every caller supplies its own callback.
     */
    private final LookHandler.SyncServerCallback syncServerCallback;

    private LookHandlerLambda10(LookHandler.SyncServerCallback syncServerCallback) {
        this.syncServerCallback = syncServerCallback;
    }

    public static Consumer create(LookHandler.SyncServerCallback syncServerCallback) {
        return new LookHandlerLambda10(syncServerCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Throws ClassCastException if the emitted value is not a List.
        this.syncServerCallback.onSuccess();
    }
}
