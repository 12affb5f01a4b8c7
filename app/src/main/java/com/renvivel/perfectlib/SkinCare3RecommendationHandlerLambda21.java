/*
 * Receives a map emitted by a reactive chain and hands it, with a captured list, a captured map
 * and the sync callback, to SkinCare3RecommendationHandler.collectChangedProducts.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

final class SkinCare3RecommendationHandlerLambda21
implements Consumer {
    private final List list;
    private final Map map;
    private final RecommendationHandler.SyncServerCallback callback;

    private SkinCare3RecommendationHandlerLambda21(List list, Map map, RecommendationHandler.SyncServerCallback syncServerCallback) {
        this.list = list;
        this.map = map;
        this.callback = syncServerCallback;
    }

    public static Consumer create(List list, Map map, RecommendationHandler.SyncServerCallback syncServerCallback) {
        return new SkinCare3RecommendationHandlerLambda21(list, map, syncServerCallback);
    }

    @Override
    public void accept(Object object) throws Exception {
        // The argument order matters: the captured list and map come first and the emitted map
        // comes last. Both maps share a type, so swapping them would still compile.
        SkinCare3RecommendationHandler.collectChangedProducts(this.list, this.map, this.callback, (Map)object);
    }
}
