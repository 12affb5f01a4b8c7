/*
 * Consumer that delivers a stream error to GetListCallback.onFailure unchanged. Unlike
 * LookHandlerLambda3, it does not wrap the error through InternalErrorRetriever.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class LookHandlerLambda22 implements Consumer {
    private final LookHandler.GetListCallback getListCallback;

    private LookHandlerLambda22(LookHandler.GetListCallback getListCallback) {
        this.getListCallback = getListCallback;
    }

    public static Consumer create(LookHandler.GetListCallback getListCallback) {
        return new LookHandlerLambda22(getListCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The cast assumes only Throwables reach this consumer.
        this.getListCallback.onFailure((Throwable) obj);
    }
}
