/*
 * Consumer that ignores the item it receives and posts a fixed progress value of 0.1 to the
 * captured callback, so the callback's progress method runs on the main thread, not on the
 * emitting thread.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.skincare.ContentUrlsResponse.ContentUrlsResult;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.common.PfCommons;

final class SkinCare3RecommendationHandlerLambda10
implements Consumer {
    private final RecommendationHandler.SyncServerCallback callback;

    private SkinCare3RecommendationHandlerLambda10(RecommendationHandler.SyncServerCallback syncServerCallback) {
        this.callback = syncServerCallback;
    }

    /**
     * Each call builds a new instance bound to its own callback.
     */
    public static Consumer create(RecommendationHandler.SyncServerCallback syncServerCallback) {
        return new SkinCare3RecommendationHandlerLambda10(syncServerCallback);
    }

    /**
     * The emitted object is never read, so every item reports the same 0.1.
     */
    @Override
    public void accept(Object object) throws Exception {
        // The cast fails with ClassCastException if anything other than a ContentUrlsResult is
        // emitted.
        PfCommons.runOnMainThread(() -> this.callback.progress(0.1));
    }
}
