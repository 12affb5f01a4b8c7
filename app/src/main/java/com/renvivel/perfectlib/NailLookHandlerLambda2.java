/*
 * Adapts a CheckNeedToUpdateCallback to an RxJava Consumer whose accept casts the emitted value to
 * Boolean and reports it through onSuccess.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class NailLookHandlerLambda2 implements Consumer {
    private final LookHandler.CheckNeedToUpdateCallback callback;

    private NailLookHandlerLambda2(LookHandler.CheckNeedToUpdateCallback checkNeedToUpdateCallback) {
        this.callback = checkNeedToUpdateCallback;
    }

    public static Consumer create(LookHandler.CheckNeedToUpdateCallback checkNeedToUpdateCallback) {
        return new NailLookHandlerLambda2(checkNeedToUpdateCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A null value passes the cast and reaches onSuccess as null, while a value that is not a
        // Boolean throws ClassCastException.
        this.callback.onSuccess((Boolean) obj);
    }
}
