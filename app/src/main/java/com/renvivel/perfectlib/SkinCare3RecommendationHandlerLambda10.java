package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.skincare.ContentUrlsResult;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class SkinCare3RecommendationHandlerLambda10
implements Consumer {
    private final RecommendationHandler.SyncServerCallback callback;

    private SkinCare3RecommendationHandlerLambda10(RecommendationHandler.SyncServerCallback syncServerCallback) {
        this.callback = syncServerCallback;
    }

    public static Consumer create(RecommendationHandler.SyncServerCallback syncServerCallback) {
        return new SkinCare3RecommendationHandlerLambda10(syncServerCallback);
    }

    @Override
    public void accept(Object object) throws Exception {
        // The cast fails with ClassCastException if anything other than a ContentUrlsResult is
        // emitted.
        SkinCare3RecommendationHandler.access$47600(this.callback, (ContentUrlsResult)object);
    }
}
