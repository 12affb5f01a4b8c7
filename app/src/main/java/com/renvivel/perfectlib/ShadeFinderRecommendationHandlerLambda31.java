/*
 * Mapping function that turns each incoming List into the result of
 * ShadeFinderRecommendationHandler.requestConditionalInfo, called with the sync callback and the
 * list captured at creation.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class ShadeFinderRecommendationHandlerLambda31 implements Function {
    private final RecommendationHandler.SyncServerCallback syncServerCallback;
    private final List list;

    private ShadeFinderRecommendationHandlerLambda31(RecommendationHandler.SyncServerCallback syncServerCallback, List list) {
        this.syncServerCallback = syncServerCallback;
        this.list = list;
    }

    public static Function create(RecommendationHandler.SyncServerCallback syncServerCallback, List list) {
        return new ShadeFinderRecommendationHandlerLambda31(syncServerCallback, list);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // requestConditionalInfo receives two lists: the captured one, fixed when create was
        // called, comes before the stream's current value.
        return ShadeFinderRecommendationHandler.requestConditionalInfo(this.syncServerCallback, this.list, (List) obj);
    }
}
