/*
 * Routes a reactive chain's error to the handler: accept casts the emitted item to Throwable and
 * passes it, with the captured sync callback, to SkinCare3RecommendationHandler.onSyncFailed.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class SkinCare3RecommendationHandlerLambda3
implements Consumer {
    private final RecommendationHandler.SyncServerCallback callback;

    private SkinCare3RecommendationHandlerLambda3(RecommendationHandler.SyncServerCallback syncServerCallback) {
        this.callback = syncServerCallback;
    }

    public static Consumer create(RecommendationHandler.SyncServerCallback syncServerCallback) {
        return new SkinCare3RecommendationHandlerLambda3(syncServerCallback);
    }

    @Override
    public void accept(Object object) throws Exception {
        // This class hands the callback over but never calls it directly.
        SkinCare3RecommendationHandler.onSyncFailed(this.callback, (Throwable)object);
    }
}
