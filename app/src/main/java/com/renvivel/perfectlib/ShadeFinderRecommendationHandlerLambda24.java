/*
 * Shared stateless mapping function that returns
 * ShadeFinderRecommendationHandler.filterEnabledSkuDatas applied to each incoming List.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class ShadeFinderRecommendationHandlerLambda24 implements Function {
    private static final ShadeFinderRecommendationHandlerLambda24 instance = new ShadeFinderRecommendationHandlerLambda24();

    private ShadeFinderRecommendationHandlerLambda24() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // Returns the filter's reactive result without waiting for it, unlike Lambda16, which
        // blocks on it with blockingGet.
        return ShadeFinderRecommendationHandler.filterEnabledSkuDatas((List) obj);
    }
}
