/*
 * Consumer that passes each received network response, together with the sync callback and list
 * captured at creation, to ShadeFinderRecommendationHandler.saveConditionalInfo.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.RequestTask;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class ShadeFinderRecommendationHandlerLambda32 implements Consumer {
    private final RecommendationHandler.SyncServerCallback syncServerCallback;
    private final List list;

    private ShadeFinderRecommendationHandlerLambda32(RecommendationHandler.SyncServerCallback syncServerCallback, List list) {
        this.syncServerCallback = syncServerCallback;
        this.list = list;
    }

    public static Consumer create(RecommendationHandler.SyncServerCallback syncServerCallback, List list) {
        return new ShadeFinderRecommendationHandlerLambda32(syncServerCallback, list);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The value is cast to RequestTask.Response, so any other type throws ClassCastException
        // before saveConditionalInfo runs; the same captured list is used for every response.
        ShadeFinderRecommendationHandler.saveConditionalInfo(this.syncServerCallback, this.list, (RequestTask.Response) obj);
    }
}
