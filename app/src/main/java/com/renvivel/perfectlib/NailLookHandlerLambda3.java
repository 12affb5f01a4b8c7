/*
 * Adapts a CheckNeedToUpdateCallback to an RxJava Consumer for errors. The received Throwable goes
 * through InternalErrorRetriever.wrapNetworkError, and the result is delivered to onFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.perfectlib.internal.InternalErrorRetriever;

final class NailLookHandlerLambda3 implements Consumer {
    private final LookHandler.CheckNeedToUpdateCallback callback;

    private NailLookHandlerLambda3(LookHandler.CheckNeedToUpdateCallback checkNeedToUpdateCallback) {
        this.callback = checkNeedToUpdateCallback;
    }

    public static Consumer create(LookHandler.CheckNeedToUpdateCallback checkNeedToUpdateCallback) {
        return new NailLookHandlerLambda3(checkNeedToUpdateCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Unlike NailLookHandlerLambda20, the callback gets only the wrapped form here and never
        // the raw Throwable.
        this.callback.onFailure(InternalErrorRetriever.wrapNetworkError((Throwable) obj));
    }
}
