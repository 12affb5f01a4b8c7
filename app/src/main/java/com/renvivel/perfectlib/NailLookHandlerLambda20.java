/*
 * Adapts a GetListCallback to an RxJava Consumer for errors: accept casts the value to Throwable
 * and passes it to onFailure as it is.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class NailLookHandlerLambda20 implements Consumer {
    private final LookHandler.GetListCallback callback;

    private NailLookHandlerLambda20(LookHandler.GetListCallback getListCallback) {
        this.callback = getListCallback;
    }

    public static Consumer create(LookHandler.GetListCallback getListCallback) {
        return new NailLookHandlerLambda20(getListCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The error is not wrapped here, unlike the error path in NailLookHandlerLambda3.
        this.callback.onFailure((Throwable) obj);
    }
}
