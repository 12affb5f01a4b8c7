/*
 * Consumer that turns an error from a sync stream into the form the sync callback expects and
 * reports it as a failure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.perfectlib.internal.InternalErrorRetriever;

final class SkuHandlerLambda29 implements Consumer {
    private final SkuHandler.SyncServerCallback callback;

    private SkuHandlerLambda29(SkuHandler.SyncServerCallback syncServerCallback) {
        this.callback = syncServerCallback;
    }

    public static Consumer create(SkuHandler.SyncServerCallback syncServerCallback) {
        return new SkuHandlerLambda29(syncServerCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The raw Throwable goes through InternalErrorRetriever.wrapNetworkError first, so the
        // callback never sees the unwrapped error. A non-Throwable argument throws
        // ClassCastException.
        this.callback.onFailure(InternalErrorRetriever.wrapNetworkError((Throwable) obj));
    }
}
