/*
 * Reports success to the sync callback when a reactive chain completes: create wraps the callback,
 * and run calls its onSuccess with no arguments.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class SkinCare3RecommendationHandlerLambda2
implements Action {
    private final RecommendationHandler.SyncServerCallback callback;

    private SkinCare3RecommendationHandlerLambda2(RecommendationHandler.SyncServerCallback syncServerCallback) {
        this.callback = syncServerCallback;
    }

    public static Action create(RecommendationHandler.SyncServerCallback syncServerCallback) {
        return new SkinCare3RecommendationHandlerLambda2(syncServerCallback);
    }

    @Override
    public void run() throws Exception {
        // Every run call triggers onSuccess again; this class does not limit it to one call.
        this.callback.onSuccess();
    }
}
