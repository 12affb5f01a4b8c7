/*
 * Forwards an error from the server sync stream to the caller's sync callback as a failure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.perfectlib.internal.InternalErrorRetriever;

final class SkuHandlerLambda18 implements Consumer {
    private final SkuHandler.SyncServerCallback callback;

    private SkuHandlerLambda18(SkuHandler.SyncServerCallback callback) {
        this.callback = callback;
    }

    public static Consumer create(SkuHandler.SyncServerCallback callback) {
        return new SkuHandlerLambda18(callback);
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        // The raw error goes through wrapNetworkError first, so the callback receives the wrapped
        // form. The cast assumes only Throwables arrive here.
        this.callback.onFailure(InternalErrorRetriever.wrapNetworkError((Throwable) obj));
    }
}
