/*
 * Consumer that delivers an emitted List to GetListCallback.onSuccess; LookHandlerLambda22 covers
 * the error side for the same callback type.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class LookHandlerLambda21 implements Consumer {
    private final LookHandler.GetListCallback getListCallback;

    private LookHandlerLambda21(LookHandler.GetListCallback getListCallback) {
        this.getListCallback = getListCallback;
    }

    public static Consumer create(LookHandler.GetListCallback getListCallback) {
        return new LookHandlerLambda21(getListCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The list is passed on as is, without copying, so the callback receives the very instance
        // that was emitted.
        this.getListCallback.onSuccess((List) obj);
    }
}
