/*
 * Adapts a GetListCallback to an RxJava Consumer. Each value passed to accept is cast to List and
 * handed to onSuccess, so a value that is not a List fails with ClassCastException.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class NailLookHandlerLambda19 implements Consumer {
    private final LookHandler.GetListCallback callback;

    private NailLookHandlerLambda19(LookHandler.GetListCallback getListCallback) {
        this.callback = getListCallback;
    }

    public static Consumer create(LookHandler.GetListCallback getListCallback) {
        return new NailLookHandlerLambda19(getListCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.callback.onSuccess((List) obj);
    }
}
