/*
 * Consumer that fails a CheckNeedToUpdateCallback with the emitted error after passing it through
 * InternalErrorRetriever.wrapNetworkError. It is the error counterpart of LookHandlerLambda2.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.perfectlib.internal.InternalErrorRetriever;

final class LookHandlerLambda3 implements Consumer {
    private final LookHandler.CheckNeedToUpdateCallback checkNeedToUpdateCallback;

    private LookHandlerLambda3(LookHandler.CheckNeedToUpdateCallback checkNeedToUpdateCallback) {
        this.checkNeedToUpdateCallback = checkNeedToUpdateCallback;
    }

    public static Consumer create(LookHandler.CheckNeedToUpdateCallback checkNeedToUpdateCallback) {
        return new LookHandlerLambda3(checkNeedToUpdateCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The raw Throwable is not passed on; the callback receives whatever wrapNetworkError
        // returns, so its type may differ from the original error.
        this.checkNeedToUpdateCallback.onFailure(InternalErrorRetriever.wrapNetworkError((Throwable) obj));
    }
}
