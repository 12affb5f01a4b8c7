/*
 * Callable that filters a captured list through
 * ShadeFinderRecommendationHandler.filterEnabledSkuDatas and waits for the result.
 */
package com.renvivel.perfectlib;

import java.util.List;
import java.util.concurrent.Callable;

final class ShadeFinderRecommendationHandlerLambda16 implements Callable {
    private final List list;

    private ShadeFinderRecommendationHandlerLambda16(List list) {
        this.list = list;
    }

    public static Callable create(List list) {
        return new ShadeFinderRecommendationHandlerLambda16(list);
    }

    @Override
    public Object call() throws Exception {
        // blockingGet holds the calling thread until the filter result arrives, and it rethrows
        // any error the filter signals.
        return ShadeFinderRecommendationHandler.filterEnabledSkuDatas(this.list).blockingGet();
    }
}
