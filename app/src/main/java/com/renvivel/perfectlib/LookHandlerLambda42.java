/*
 * RxJava error Consumer for the need-to-update check: the object it receives is cast to Throwable
 * and forwarded to the captured callback's onFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class LookHandlerLambda42 implements Consumer {
    private final LookHandler.CheckNeedToUpdateWithGuidsCallback callback;

    private LookHandlerLambda42(LookHandler.CheckNeedToUpdateWithGuidsCallback checkNeedToUpdateWithGuidsCallback) {
        this.callback = checkNeedToUpdateWithGuidsCallback;
    }

    public static Consumer create(LookHandler.CheckNeedToUpdateWithGuidsCallback checkNeedToUpdateWithGuidsCallback) {
        return new LookHandlerLambda42(checkNeedToUpdateWithGuidsCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The cast assumes only errors reach this consumer; any other object would raise
        // ClassCastException before onFailure is called.
        this.callback.onFailure((Throwable) obj);
    }
}
