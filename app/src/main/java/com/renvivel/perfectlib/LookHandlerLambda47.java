/*
 * Consumer that casts the received object to List and hands it to
 * GetLookInfosWithGuidsCallback.onComplete; element types are not checked.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class LookHandlerLambda47 implements Consumer {
    private final LookHandler.GetLookInfosWithGuidsCallback callback;

    private LookHandlerLambda47(LookHandler.GetLookInfosWithGuidsCallback getLookInfosWithGuidsCallback) {
        this.callback = getLookInfosWithGuidsCallback;
    }

    public static Consumer create(LookHandler.GetLookInfosWithGuidsCallback getLookInfosWithGuidsCallback) {
        return new LookHandlerLambda47(getLookInfosWithGuidsCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The callback receives the very list instance that was emitted, not a copy.
        this.callback.onComplete((List) obj);
    }
}
