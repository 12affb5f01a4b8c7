/*
 * Consumer that ignores what it receives and completes the GetLookInfosWithGuidsCallback with
 * Collections.emptyList(), so the caller gets an empty result instead of the received value or an
 * error.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import java.util.Collections;

final class LookHandlerLambda48 implements Consumer {
    private final LookHandler.GetLookInfosWithGuidsCallback callback;

    private LookHandlerLambda48(LookHandler.GetLookInfosWithGuidsCallback getLookInfosWithGuidsCallback) {
        this.callback = getLookInfosWithGuidsCallback;
    }

    public static Consumer create(LookHandler.GetLookInfosWithGuidsCallback getLookInfosWithGuidsCallback) {
        return new LookHandlerLambda48(getLookInfosWithGuidsCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Collections.emptyList() is immutable, so the callback must not add to the list it gets
        // here.
        this.callback.onComplete(Collections.emptyList());
    }
}
